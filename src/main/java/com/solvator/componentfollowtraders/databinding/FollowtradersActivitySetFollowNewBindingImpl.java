/*
 * Collects the 29 named views of the set-follow layout into the superclass fields and binds no
 * data. The id table assigns each view a slot, mapBindings fills a 30-slot array from the inflated
 * tree, and the private constructor casts the slots in the superclass parameter order. It then
 * tags the root and requests one rebind. The dirty flag, guarded by the object's lock, records
 * whether that rebind is still pending.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_activity_set_follow_new to the base class.
 */
public class FollowtradersActivitySetFollowNewBindingImpl extends FollowtradersActivitySetFollowNewBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot; slot 0 is the root, and the values here run from 1 to 29.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_activity_set_follow_my_account, 1);
        sViewsWithIds.put(R.id.tv_next_step, 2);
        sViewsWithIds.put(R.id.tv_protect_value_error, 3);
        sViewsWithIds.put(R.id.tv_equity_protect_unit, 4);
        sViewsWithIds.put(R.id.et_equity_protect, 5);
        sViewsWithIds.put(R.id.tv_protect_value_no_set, 6);
        sViewsWithIds.put(R.id.et_follow_position, 7);
        sViewsWithIds.put(R.id.tv_risk_tip_two, 8);
        sViewsWithIds.put(R.id.et_max_follow_hands, 9);
        sViewsWithIds.put(R.id.tv_risk_tip_three, 10);
        sViewsWithIds.put(R.id.tv_risk_tip_one, 11);
        sViewsWithIds.put(R.id.tv_account_equity, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.iv_account_risk_tip, 14);
        sViewsWithIds.put(R.id.group_one, 15);
        sViewsWithIds.put(R.id.cl_error_one, 16);
        sViewsWithIds.put(R.id.tv_equity_fail_tip, 17);
        sViewsWithIds.put(R.id.tv_protecting, 18);
        sViewsWithIds.put(R.id.group_two, 19);
        sViewsWithIds.put(R.id.group_three, 20);
        sViewsWithIds.put(R.id.cl_error_two, 21);
        sViewsWithIds.put(R.id.cl_error_three, 22);
        sViewsWithIds.put(R.id.tv_activity_set_follow_subscribe, 23);
        sViewsWithIds.put(R.id.tv_error_two, 24);
        sViewsWithIds.put(R.id.tv_error_three, 25);
        sViewsWithIds.put(R.id.divider_line1, 26);
        sViewsWithIds.put(R.id.view_line_one, 27);
        sViewsWithIds.put(R.id.view_line_two, 28);
        // The highest slot is 29, so the array needs 30 entries.
        sViewsWithIds.put(R.id.view_line_three, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersActivitySetFollowNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 is the 29 id slots plus root slot 0; a new id in the table needs a slot below
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FollowtradersActivitySetFollowNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The arguments follow the superclass parameter names,
        // not slot numbers: clErrorOne takes bindings[16] (cl_error_one), then clErrorThree takes
        // bindings[22] and clErrorTwo takes bindings[21]. Each cast must match the view class in
        // the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[26]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[27]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[29]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[28]
            );
        // Slot 0 is the root, a LinearLayout here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings; the binding itself is stored
        // by setRootTag.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding and bind on this root return this instance.
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read in hasPendingBindings and the clear in
        // executeBindings; requestRebind is called outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; true is returned for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so clearing the flag completes the rebind.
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
