/*
 * Builds the concrete binding for the follower-setting layout. A static table assigns slots 1 to
 * 21 to the views with ids, and mapBindings fills a 22-slot array with the root view at slot 0.
 * The private constructor casts each slot and passes it to the abstract parent. There are no
 * variables or observed fields, so one synchronized dirty-flag long is the only binding state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings checks it.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityAccountFollowerSettingBindingImpl extends ActivityAccountFollowerSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so numbering starts at 1. For example,
        // account_image_back maps to 1, so bindings[1] becomes accountImageBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_image_back, 1);
        sViewsWithIds.put(R.id.item_account_normal_title, 2);
        sViewsWithIds.put(R.id.item_economist_name, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.trans_pass_parent, 5);
        sViewsWithIds.put(R.id.account_gene_setting_title, 6);
        sViewsWithIds.put(R.id.account_gene_setting_subtitle, 7);
        sViewsWithIds.put(R.id.trans_pass_error, 8);
        sViewsWithIds.put(R.id.divider_line1, 9);
        sViewsWithIds.put(R.id.quick_close_parent, 10);
        sViewsWithIds.put(R.id.hide_position_title, 11);
        sViewsWithIds.put(R.id.hide_position_subtitle, 12);
        sViewsWithIds.put(R.id.tableview2, 13);
        sViewsWithIds.put(R.id.divider_line2, 14);
        sViewsWithIds.put(R.id.broker_to_deposit, 15);
        sViewsWithIds.put(R.id.divider_line5, 16);
        sViewsWithIds.put(R.id.unbind_account_parent, 17);
        sViewsWithIds.put(R.id.untied_account_title, 18);
        sViewsWithIds.put(R.id.untied_account_subtitle, 19);
        sViewsWithIds.put(R.id.divider_line6, 20);
        sViewsWithIds.put(R.id.view_error, 21);
    }
    /**
     * Holds the root ConstraintLayout from slot 0, which has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountFollowerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 ids; it has to exceed the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAccountFollowerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, each reading the slot its id
        // maps to. For example, brokerToDeposit comes from slot 15 because broker_to_deposit maps
        // to 15.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[14]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[16]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after the views have been mapped.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit in place of the all-ones starting value, under the
                // same lock the readers use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set but stores nothing, because this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed change triggers a rebind, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, running the bindings just clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
