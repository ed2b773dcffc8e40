/*
 * Concrete binding for activity_subscribe_risk_control. It finds every identified view once, casts
 * each into the parent's typed fields, and keeps the root ConstraintLayout itself. The public
 * constructor calls mapBindings with 67 slots: slot 0 holds the root and slots 1 to 66 come from
 * the id table in the static block. The private constructor then passes the slots to the
 * superclass in parameter order. The dirty-flag long only records whether a pass is pending,
 * because executeBindings clears it and updates no view.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.solvator.componentuser.R;

public class ActivitySubscribeRiskControlBindingImpl extends ActivitySubscribeRiskControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts carry their own bindings, so mapBindings gets null for includes.
        sIncludes = null;
        // Maps each R.id to the slot where mapBindings stores that view. Slots must be unique and
        // below the count passed to mapBindings. For example, R.id.tv_no_data goes to slot 33,
        // which the private constructor casts to TextView for the tvNoData parameter.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is never listed here; the private constructor reads it as the root layout.
        sViewsWithIds.put(R.id.account_image_back, 1);
        sViewsWithIds.put(R.id.item_account_normal_title, 2);
        sViewsWithIds.put(R.id.item_economist_name, 3);
        sViewsWithIds.put(R.id.divider_line, 4);
        sViewsWithIds.put(R.id.nestedscrollview, 5);
        sViewsWithIds.put(R.id.trader_cl_parent, 6);
        sViewsWithIds.put(R.id.quick_close_parent, 7);
        sViewsWithIds.put(R.id.tableview1, 8);
        sViewsWithIds.put(R.id.divider_line1, 9);
        sViewsWithIds.put(R.id.divider_line2, 10);
        sViewsWithIds.put(R.id.activity_tv_follow_type, 11);
        sViewsWithIds.put(R.id.layout_btn_save, 12);
        sViewsWithIds.put(R.id.cl_follow_type_parent, 13);
        sViewsWithIds.put(R.id.tv_znbl_new, 14);
        sViewsWithIds.put(R.id.rg_parent, 15);
        sViewsWithIds.put(R.id.rb_znbl, 16);
        sViewsWithIds.put(R.id.rb_fixed_ratio, 17);
        sViewsWithIds.put(R.id.rb_fixed_lot, 18);
        sViewsWithIds.put(R.id.divider_line3, 19);
        sViewsWithIds.put(R.id.ll_smart_parent, 20);
        sViewsWithIds.put(R.id.cl_input_parent, 21);
        sViewsWithIds.put(R.id.iv_sub, 22);
        sViewsWithIds.put(R.id.et_value, 23);
        sViewsWithIds.put(R.id.iv_add, 24);
        // The id name differs from the field: this slot, 25, becomes the plain View
        // viewEnterValueDivider.
        sViewsWithIds.put(R.id.view_activity_set_follow_enter_value_divider, 25);
        sViewsWithIds.put(R.id.tv_input_error_tip, 26);
        sViewsWithIds.put(R.id.tv_follow_type_tip, 27);
        sViewsWithIds.put(R.id.user_income_chart, 28);
        sViewsWithIds.put(R.id.fp_profit_chart_parent, 29);
        sViewsWithIds.put(R.id.tv_earnings_trend, 30);
        sViewsWithIds.put(R.id.tv_chart_tile, 31);
        sViewsWithIds.put(R.id.profit_chart, 32);
        sViewsWithIds.put(R.id.tv_no_data, 33);
        sViewsWithIds.put(R.id.divider_line10, 34);
        sViewsWithIds.put(R.id.tv_title_1, 35);
        sViewsWithIds.put(R.id.tv_maximum_position, 36);
        sViewsWithIds.put(R.id.tv_title_2, 37);
        sViewsWithIds.put(R.id.tv_maximum_position2, 38);
        sViewsWithIds.put(R.id.tv_title_3, 39);
        sViewsWithIds.put(R.id.tv_maximum_position3, 40);
        sViewsWithIds.put(R.id.divider_line4, 41);
        sViewsWithIds.put(R.id.trans_pass_parent, 42);
        sViewsWithIds.put(R.id.account_gene_setting_title, 43);
        sViewsWithIds.put(R.id.account_gene_setting_subtitle, 44);
        sViewsWithIds.put(R.id.trans_pass_error, 45);
        sViewsWithIds.put(R.id.divider_line5, 46);
        sViewsWithIds.put(R.id.max_hand_cl_parent, 47);
        sViewsWithIds.put(R.id.max_hand_title, 48);
        sViewsWithIds.put(R.id.max_hand_subtitle, 49);
        sViewsWithIds.put(R.id.max_hand_tv_value, 50);
        sViewsWithIds.put(R.id.divider_line6, 51);
        sViewsWithIds.put(R.id.follow_reverse_parent, 52);
        sViewsWithIds.put(R.id.tableview2, 53);
        sViewsWithIds.put(R.id.divider_line7, 54);
        sViewsWithIds.put(R.id.symbol_high_set_cl_parent, 55);
        sViewsWithIds.put(R.id.high_set_title, 56);
        sViewsWithIds.put(R.id.high_set_subtitle, 57);
        sViewsWithIds.put(R.id.high_set_tv_value, 58);
        sViewsWithIds.put(R.id.divider_line8, 59);
        sViewsWithIds.put(R.id.group_of_symbol, 60);
        sViewsWithIds.put(R.id.trading_time_cl_parent, 61);
        sViewsWithIds.put(R.id.trading_time_title, 62);
        sViewsWithIds.put(R.id.trading_time_subtitle, 63);
        sViewsWithIds.put(R.id.trading_time_tv_value, 64);
        sViewsWithIds.put(R.id.divider_line9, 65);
        // Slot 66 is the highest. A new id would take slot 67 and require raising the 67 passed to
        // mapBindings to 68.
        sViewsWithIds.put(R.id.follow_risk, 66);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks root's view hierarchy once and fills a 67-element array by id. The private
     * constructor then reads that array.
     */
    public ActivitySubscribeRiskControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields. Slots are read in the parent's parameter order, not slot order:
     * the first argument is slot 44 (accountGeneSettingSubtitle) and the second is slot 43
     * (accountGeneSettingTitle).
     */
    private ActivitySubscribeRiskControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.solvator.basiclib.widget.FpShadowLayout) bindings[13]
            , (ConstraintLayout) bindings[21]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[34]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[19]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[41]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[46]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[51]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[54]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[59]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[65]
            , (android.widget.EditText) bindings[23]
            , (ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[66]
            , (com.solvator.basiclib.widget.FpShadowLayout) bindings[29]
            , (Group) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (NestedScrollView) bindings[5]
            , (com.solvator.basiclib.widget.FmProfitCombinedChart) bindings[32]
            , (ConstraintLayout) bindings[7]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[15]
            , (ConstraintLayout) bindings[55]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[8]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[53]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[45]
            , (ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[25]
            );
        // The parent has no field for the root, so it is kept here from slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on root, so looking
        // the binding up from the root view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the pass it schedules sees a fully built object. The
        // flag field starts as all ones and is narrowed here to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag and stands for a full
                // refresh.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass through ViewDataBinding instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under. Any set
        // bit, including the initial all-ones value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The superclass was told there are 0 observable fields, so no field change can require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a request arriving during the pass sets
        // fresh bits for the next pass. No view update follows, because the layout binds no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
