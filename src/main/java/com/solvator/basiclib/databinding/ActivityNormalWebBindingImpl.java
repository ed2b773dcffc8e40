/*
 * Binds activity_normal_web with no variables or expressions. mapBindings collects the layout's
 * views into an array using the slots in sViewsWithIds, and the private constructor casts each
 * slot to its field type. invalidateAll then requests a rebind whose executeBindings only clears
 * mDirtyFlags.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * No variables: the constructor only hands the views of activity_normal_web to the base class.
 */
public class ActivityNormalWebBindingImpl extends ActivityNormalWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root, so the views with ids use slots 1 to 3 and mapBindings is
        // asked for 4 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.normal_web_header, 1);
        sViewsWithIds.put(R.id.normal_web_view, 2);
        sViewsWithIds.put(R.id.iv_create_account, 3);
    }

    public ActivityNormalWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNormalWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The slot order here must match the ids
        // above, e.g. slot 3 is the ImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag, then setRootTag ties this binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding the lock on this, here and in the
        // other methods.
        synchronized(this) {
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
        // No variables exist, so the value is dropped and true is returned for any id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
