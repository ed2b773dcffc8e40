/*
 * Builds the account risk setting screen's binding from an inflated layout: mapBindings finds the
 * root and the fifty listed ids in one pass, and the constructor casts each slot to its view type
 * and passes it to the parent in that class's parameter order. No variables are bound, so after
 * construction the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.solvator.componentfollowtraders.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.solvator.componentfollowtraders.R;

public class ActivityAccountRiskSettingBindingImpl extends ActivityAccountRiskSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its own slot from 1 to 50; slot 0 is kept for the root, which has no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_header_image_back, 1);
        sViewsWithIds.put(R.id.tv_activity_set_follow_subscribe, 2);
        sViewsWithIds.put(R.id.tv_activity_set_follow_my_account_title, 3);
        sViewsWithIds.put(R.id.tv_activity_set_follow_my_account, 4);
        sViewsWithIds.put(R.id.nestedscrollview, 5);
        sViewsWithIds.put(R.id.tv_account_risk_setting, 6);
        sViewsWithIds.put(R.id.tv_setting_modify, 7);
        sViewsWithIds.put(R.id.tv_protect_value_title, 8);
        sViewsWithIds.put(R.id.tv_protect_value, 9);
        sViewsWithIds.put(R.id.tv_follow_position_title, 10);
        sViewsWithIds.put(R.id.tv_follow_position, 11);
        sViewsWithIds.put(R.id.tv_max_follow_hands_title, 12);
        sViewsWithIds.put(R.id.tv_max_follow_hands, 13);
        sViewsWithIds.put(R.id.view_activity_set_follow_risk_control_setting_divider, 14);
        sViewsWithIds.put(R.id.tv_activity_set_follow_follow_type_title, 15);
        sViewsWithIds.put(R.id.cl_activity_set_follow_follow_type_root, 16);
        sViewsWithIds.put(R.id.rg_parent, 17);
        sViewsWithIds.put(R.id.rb_znbl, 18);
        sViewsWithIds.put(R.id.rb_gdbl, 19);
        sViewsWithIds.put(R.id.rb_gdss, 20);
        sViewsWithIds.put(R.id.tv_znbl_new, 21);
        sViewsWithIds.put(R.id.view_activity_set_follow_type_divider, 22);
        sViewsWithIds.put(R.id.ll_smart_parent, 23);
        sViewsWithIds.put(R.id.cl_input_parent, 24);
        sViewsWithIds.put(R.id.iv_sub, 25);
        sViewsWithIds.put(R.id.et_value, 26);
        sViewsWithIds.put(R.id.iv_add, 27);
        sViewsWithIds.put(R.id.view_activity_set_follow_enter_value_divider, 28);
        sViewsWithIds.put(R.id.tv_input_error_tip, 29);
        sViewsWithIds.put(R.id.tv_follow_type_tip, 30);
        sViewsWithIds.put(R.id.chart_parent, 31);
        sViewsWithIds.put(R.id.tv_activity_set_follow_profit_chart_title, 32);
        sViewsWithIds.put(R.id.tv_activity_set_follow_profit_chart_account, 33);
        sViewsWithIds.put(R.id.tv_activity_set_follow_profit_chart_profit, 34);
        sViewsWithIds.put(R.id.profit_chart, 35);
        sViewsWithIds.put(R.id.tv_no_data, 36);
        sViewsWithIds.put(R.id.view_activity_set_follow_profit_chart_divider, 37);
        sViewsWithIds.put(R.id.tv_activity_set_follow_chart_max_position_hand_title, 38);
        sViewsWithIds.put(R.id.tv_maximum_position, 39);
        sViewsWithIds.put(R.id.tv_maximum_position2_title, 40);
        sViewsWithIds.put(R.id.tv_maximum_position2, 41);
        sViewsWithIds.put(R.id.tv_maximum_position3_title, 42);
        sViewsWithIds.put(R.id.tv_maximum_position3, 43);
        sViewsWithIds.put(R.id.tv_activity_set_follow_agreement_hint, 44);
        sViewsWithIds.put(R.id.fp_tip_parent, 45);
        sViewsWithIds.put(R.id.tv_gsbl_tip_first, 46);
        sViewsWithIds.put(R.id.tv_gsbl_tip_second, 47);
        sViewsWithIds.put(R.id.divider_line1, 48);
        sViewsWithIds.put(R.id.tv_price, 49);
        sViewsWithIds.put(R.id.tv_next_step, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAccountRiskSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots hold the root at 0 and the fifty ids; an id added above at slot 51 would need
        // this size raised, or the array would be too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityAccountRiskSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[31] for
        // chart_parent comes first and bindings[1] for view_header_image_back comes last. Each
        // cast must match the view class the layout uses for that id, or construction throws
        // ClassCastException, and swapping two slots of the same type, such as the three
        // RadioButtons from slots 19, 20 and 18, would give the wrong views to the parent's fields
        // with no error.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.FpShadowLayout) bindings[31]
            , (com.solvator.basiclib.widget.FpShadowLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[48]
            , (android.widget.EditText) bindings[26]
            , (com.solvator.basiclib.widget.FpShadowLayout) bindings[45]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.solvator.basiclib.widget.FmProfitCombinedChart) bindings[35]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, which this class keeps privately; clearing its tag
        // removes the marker the layout used to find it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; since nothing is bound, that pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; during construction this replaces the all-ones start value
                // set by the field initialiser.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so
        // hasPendingBindings reports true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id, and the method
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the same lock that invalidateAll takes means an invalidation
        // arriving afterwards sets the flag again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
