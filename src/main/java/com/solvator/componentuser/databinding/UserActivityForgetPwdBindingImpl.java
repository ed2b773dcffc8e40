/*
 * Builds the forget-password binding. A static table assigns the eight view ids slots 1 to 8,
 * mapBindings fills a nine-slot array from the root, and the constructor casts each slot into the
 * parent's fields. Slot 0, the root, becomes rootLayout. No variables are bound, so the dirty
 * flags only mark and clear one pending rebind.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class UserActivityForgetPwdBindingImpl extends UserActivityForgetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.forget_guide_line maps to 6, so bindings[6] is cast to Guideline and
        // becomes forgetGuideLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forget_back, 1);
        sViewsWithIds.put(R.id.forget_title, 2);
        sViewsWithIds.put(R.id.forget_input_account, 3);
        sViewsWithIds.put(R.id.psw_strength, 4);
        sViewsWithIds.put(R.id.forget_input_verity_code, 5);
        sViewsWithIds.put(R.id.forget_guide_line, 6);
        sViewsWithIds.put(R.id.forget_next, 7);
        sViewsWithIds.put(R.id.forget_other_way, 8);
    }
    /**
     * Every bit is set at start, so hasPendingBindings is true before the first execute.
     */
    private long dirtyFlags = -1L;

    public UserActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: highest slot 8 plus one for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserActivityForgetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. The casts follow the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.solvator.widget.input.InputView) bindings[3]
            , (com.solvator.widget.input.InputView) bindings[5]
            , (com.solvator.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.solvator.basiclib.widget.thirdlogin.PswStrengthView) bindings[4]
            );
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
