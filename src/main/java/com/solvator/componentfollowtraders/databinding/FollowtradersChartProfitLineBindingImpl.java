/*
 * Concrete binding for followtraders_chart_profit_line that only locates views and keeps no data
 * of its own. The public constructor has mapBindings fill a twelve-slot array from the root tree
 * using the id-to-slot table in sViewsWithIds. The private constructor casts each slot to the
 * base-class field it belongs to. The methods for rebinding share mDirtyFlags, which they read and
 * write under the object's lock. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it, because there are no expressions to apply.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_chart_profit_line to the base class.
 */
public class FollowtradersChartProfitLineBindingImpl extends FollowtradersChartProfitLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the eleven ids; slot 0 is the root LinearLayout, which has no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_profit, 1);
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.tv_selector_time, 3);
        sViewsWithIds.put(R.id.cb_limit_line, 4);
        sViewsWithIds.put(R.id.tv_profit, 5);
        sViewsWithIds.put(R.id.tv_trade_lots, 6);
        sViewsWithIds.put(R.id.tv_avg_profit, 7);
        sViewsWithIds.put(R.id.tv_position_time, 8);
        sViewsWithIds.put(R.id.tv_rate_winning, 9);
        sViewsWithIds.put(R.id.tv_avg_loss, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersChartProfitLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 equals the root slot plus the eleven ids, so the highest index, bindings[11] for
        // tv_no_data, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FollowtradersChartProfitLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order; for example, tvAvgLoss takes
        // bindings[10] because sViewsWithIds put R.id.tv_avg_loss at 10, and cbLimitLine takes
        // bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (com.solvator.basiclib.widget.chart.FMLineChart) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        // Called last, after every field is set; the all-ones initial flags become 0x1 and a
        // rebind is scheduled.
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
            // True from construction until the first executeBindings, and again after any later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any variableId is reported as set without storing
        // the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given zero local fields, so no observable field can call here, and it
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, resetting the flags to 0 is all a rebind does.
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
