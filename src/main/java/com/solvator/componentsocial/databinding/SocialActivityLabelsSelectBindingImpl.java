/*
 * Creates the label selection binding. mapBindings fills a 9-slot array from the inflated tree
 * using viewIdMap, and the private constructor casts slots 1 to 8 to the parent's view types,
 * keeping slot 0 as the root ConstraintLayout. A single dirty long, guarded by the object's lock,
 * is set on construction and cleared by executeBindings, which updates no views.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialActivityLabelsSelectBindingImpl extends SocialActivityLabelsSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The slot indices must match the casts below. For example, R.id.viewpager at 7 is cast to
     * ViewPager and passed last.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.close_imageV, 1);
        viewIdMap.put(R.id.title_textV, 2);
        viewIdMap.put(R.id.search_layout, 3);
        viewIdMap.put(R.id.search_editT, 4);
        viewIdMap.put(R.id.clear_imageV, 5);
        viewIdMap.put(R.id.magic_indicator, 6);
        viewIdMap.put(R.id.viewpager, 7);
        viewIdMap.put(R.id.recycler_view, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SocialActivityLabelsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 9 is the root slot 0 plus the eight mapped ids.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private SocialActivityLabelsSelectBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Slots are read in the parent's parameter order, so slot 5 (clear_imageV) comes first and
        // slot 1 second.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1],
            (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6],
            (androidx.recyclerview.widget.RecyclerView) bindings[8],
            (android.widget.EditText) bindings[4], (android.widget.LinearLayout) bindings[3],
            (android.widget.TextView) bindings[2],
            (androidx.viewpager.widget.ViewPager) bindings[7]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag used to find the root and stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set, though no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
