/*
 * Binds widget_trader_change_dialog with no variables: mapBindings collects the root and the
 * fourteen id-tagged views into a fifteen-slot array, and the private constructor casts them into
 * the base class fields. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings only clears it, so no view is written, and mDirtyFlags is accessed under the
 * instance lock.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of widget_trader_change_dialog to the base class.
 */
public class WidgetTraderChangeDialogBindingImpl extends WidgetTraderChangeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 14 in this order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.value, 1);
        sViewsWithIds.put(R.id.change_account_cancel, 2);
        sViewsWithIds.put(R.id.change_account_rv, 3);
        sViewsWithIds.put(R.id.barchart_cb_allprofit, 4);
        sViewsWithIds.put(R.id.barchart_cb_day_profit, 5);
        sViewsWithIds.put(R.id.barchart_cb_long, 6);
        sViewsWithIds.put(R.id.barchart_cb_short, 7);
        sViewsWithIds.put(R.id.chartSelectedLayout, 8);
        sViewsWithIds.put(R.id.chart_cb_chujin, 9);
        sViewsWithIds.put(R.id.chart_cb_jinzhi, 10);
        sViewsWithIds.put(R.id.chart_cb_ye, 11);
        sViewsWithIds.put(R.id.symbol_month, 12);
        sViewsWithIds.put(R.id.symbol_type, 13);
        sViewsWithIds.put(R.id.tv_no_data, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetTraderChangeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus fourteen ids; adding an id above means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WidgetTraderChangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. For example,
        // barchart_cb_allprofit sits in slot 4 and goes first, chartSelectedLayout sits in slot 8
        // and goes tenth, and value sits in slot 1 and goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout in slot 0 has its tag cleared, then setRootTag attaches this
        // binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so a plain assignment replaces the initial all-ones
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the bit.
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
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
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
