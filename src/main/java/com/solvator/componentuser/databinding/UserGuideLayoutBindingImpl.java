/*
 * Concrete binding for user_guide_layout: mapBindings fills a 3-slot array with the root
 * FrameLayout in slot 0 and the two text views in slots 1 and 2, and the constructor casts those
 * into fields. With no variables, the rebind cycle only sets and clears a dirty flag under the
 * instance lock.
 */
package com.solvator.componentuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentuser.R;

public class UserGuideLayoutBindingImpl extends UserGuideLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content takes slot 1 and tv_num slot 2, matching the order in which the constructor
        // reads them and the count of 3 given to mapBindings.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
    }
    // Non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    /**
     * The base class has no public field for the root, so it is kept here; it is the view taken
     * from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public UserGuideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserGuideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings resolves simply by clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Nothing in this layout is bound to data, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
