/*
 * Concrete binding for the brand introduction layout. A static table gives each id'd view a slot,
 * mapBindings fills a twelve-slot array from the root view, and the private constructor hands
 * those slots to the base class. No variables or observables exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit under the
 * instance lock.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandIntroBindingImpl extends SocialFragmentBrandIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the layout's nesting rather than the field order. For example,
        // fl_intro gets 1, and the constructor passes bindings[1] as the flIntro argument, which
        // is third in the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_intro, 1);
        sViewsWithIds.put(R.id.cl_intro, 2);
        sViewsWithIds.put(R.id.cl_translate, 3);
        sViewsWithIds.put(R.id.tv_translate, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.ll_recycler_view, 7);
        sViewsWithIds.put(R.id.rv_intro, 8);
        sViewsWithIds.put(R.id.tv_disclaimer_title, 9);
        sViewsWithIds.put(R.id.tv_disclaimer, 10);
        sViewsWithIds.put(R.id.ll_intro_empty, 11);
    }

    public SocialFragmentBrandIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root NestedScrollView at 0 plus eleven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads its own slot. If the table changed without matching changes here, a
        // cast would throw ClassCastException at runtime.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.solvator.componentsocial.widget.richeditor.RichEditor) bindings[5]
            );
        // The root is reached through the base field scrollView rather than a separate field, and
        // its tag is cleared after mapping.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is replaced by the single bit 0x1, which is enough
                // to schedule one pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
