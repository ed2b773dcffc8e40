/*
 * Builds the main fragment binding. The inflated tree is scanned once into a six-slot array, and
 * each slot is cast to the type of the matching field in the parent. No variables are bound, so
 * its rebind cycle only sets and clears one dirty flag.
 */
package com.solvator.followme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

public class ActivityMainFragmentBindingImpl extends ActivityMainFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 5 in the mapped array; slot 0 holds the layout root, which becomes
        // viewRoot.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.bottomTabLayout, 3);
        sViewsWithIds.put(R.id.rfal, 4);
        sViewsWithIds.put(R.id.rfab, 5);
    }

    public ActivityMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.bottomlayout.BottomTabLayout) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[2]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton) bindings[5]
            , (com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager) bindings[1]
            );
        // viewRoot is slot 0, the layout root, so this clears the root's tag once mapping is done.
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From here on the flags read 0x1 instead of the all-ones start value, and
                // hasPendingBindings returns true until executeBindings zeroes them.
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
            // There is nothing to write to the views, so clearing the flag ends the pending
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
