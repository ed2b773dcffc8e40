/*
 * Concrete binding for the logged-out layout: a root ConstraintLayout holding the included
 * user_headerview_nologin header, a register text view and a login button found by id.
 * Construction maps four slots, passes the typed ones up, clears the root's tag and invalidates
 * everything. It evaluates no expressions of its own: bit 0x1 marks a header change and 0x2 a full
 * invalidation. Invalidation, pending checks, the lifecycle owner and execution are each forwarded
 * to headerBinding.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.BR;
import com.solvator.componentuser.R;

public class UserFragmentMineNologinBindingImpl extends UserFragmentMineNologinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0; in this class it is only used to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The include sits inside slot 0 and its binding fills slot 1, for four slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"user_headerview_nologin"},
            new int[] {1},
            new int[] {R.layout.user_headerview_nologin});
        // Id lookups fill slot 2 (register_text) and slot 3 (login_button).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_text, 2);
        sViewsWithIds.put(R.id.login_button, 3);
    }

    public UserFragmentMineNologinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserFragmentMineNologinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the login button, is passed first to match the superclass parameters; the 1 is
        // the local field count for the header.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.solvator.componentuser.databinding.UserHeaderviewNologinBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, because invalidateAll dereferences headerBinding.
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
                return onChangeHeader((com.solvator.componentuser.databinding.UserHeaderviewNologinBinding) _m, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 and accepts the change only when fieldId is BR._all; other ids return false.
     */
    private boolean onChangeHeader(com.solvator.componentuser.databinding.UserHeaderviewNologinBinding HeaderBinding, int fieldId) {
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
