/*
 * Connects the reset-password layout's views to the fields of UserActivityResetPwdBinding.
 * mapBindings gathers the root and seven id-mapped views into an 8-slot array, and the constructor
 * passes them to the superclass by position. There are no variables or observed fields, so
 * invalidateAll only raises the dirty flag and requests a rebind, and executeBindings only clears
 * it. mDirtyFlags is guarded by the instance lock in every method that touches it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityResetPwdBindingImpl extends UserActivityResetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 7 to the named views. Slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reset_pwd_title, 1);
        sViewsWithIds.put(R.id.reset_pwd_desc, 2);
        sViewsWithIds.put(R.id.reset_pwd_bg, 3);
        sViewsWithIds.put(R.id.reset_pwd_code, 4);
        sViewsWithIds.put(R.id.reset_pwd_pwd, 5);
        sViewsWithIds.put(R.id.reset_pwd_button, 6);
        sViewsWithIds.put(R.id.reset_pwd_bottom_line, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserActivityResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserActivityResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers. For example, slot 3
        // (reset_pwd_bg) comes first as background, and slot 1 (reset_pwd_title) comes last as
        // title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.solvator.widget.Button) bindings[6]
            , (com.solvator.widget.input.InputView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.solvator.widget.input.InputView) bindings[5]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping, then lets setRootTag record this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that its writers use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
