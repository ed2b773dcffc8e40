/*
 * Concrete binding for the MAM content layout, whose root ConstraintLayout holds the included
 * header and three lock views found by id. Construction maps five slots, passes the typed ones up,
 * clears the root's tag and invalidates everything. It evaluates no expressions of its own: dirty
 * bit 0x1 records a header change and 0x2 a full invalidation. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to headerBinding.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.BR;
import com.solvator.componentuser.R;

public class UserFragmentMineLoginMamContentBindingImpl extends UserFragmentMineLoginMamContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout taken from slot 0; in this class it is only used to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The include sits inside slot 0, the root, and its binding fills slot 1, for five slots
        // in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"user_fragment_mine_login_content_header"},
            new int[] {1},
            new int[] {R.layout.user_fragment_mine_login_content_header});
        // Id lookups fill the remaining slots: history 2, followFee 3, tradingsetting 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_LockView, 2);
        sViewsWithIds.put(R.id.followFee_LockView, 3);
        sViewsWithIds.put(R.id.tradingsetting_LockView, 4);
    }

    public UserFragmentMineLoginMamContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserFragmentMineLoginMamContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects followFee before history, so slot 3 is passed before slot 2; the
        // 1 is the local field count, covering the header.
        super(bindingComponent, root, 1
            , (com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding) bindings[1]
            , (com.solvator.componentuser.widget.MineMAMLockView) bindings[3]
            , (com.solvator.componentuser.widget.MineMAMLockView) bindings[2]
            , (com.solvator.componentuser.widget.MineMAMLockView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll dereferences headerBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _m, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding) _m, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 and accepts the change only when fieldId is BR._all.
     */
    private boolean onChangeHeader(com.solvator.componentuser.databinding.UserFragmentMineLoginContentHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
