/*
 * Walks the inflated user chart view tree once and collects the nine views that have ids plus the
 * root LinearLayout into a ten-slot array. It then hands the views to the parent's final fields in
 * the parent's parameter order. The layout has no variables, so the binding cycle only moves one
 * dirty bit. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reports whether that clearing has happened.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of fragment_user_chart to the base class.
 */
public class FragmentUserChartBindingImpl extends FragmentUserChartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id a slot in the bindings array, starting at 1 because slot 0 holds the
        // root. The private constructor reads these same indices, so changing a slot here requires
        // the matching change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_balance_equity, 1);
        sViewsWithIds.put(R.id.chart_tlps, 2);
        sViewsWithIds.put(R.id.chart_position, 3);
        sViewsWithIds.put(R.id.chart_pie_lot, 4);
        sViewsWithIds.put(R.id.chart_position_time, 5);
        sViewsWithIds.put(R.id.chart_monthly_income, 6);
        sViewsWithIds.put(R.id.chart_month_return, 7);
        sViewsWithIds.put(R.id.user_statistics_view, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root slot plus the highest slot number, 9, used for
        // scroll_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUserChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order; for example
        // chartMonthReturn is read from bindings[7] and scrollView from bindings[9].
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeBalanceChartWrapperNew) bindings[1]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.MonthlyChartWrapper) bindings[7]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartProfitWrapper) bindings[6]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper) bindings[4]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.WeeklyChartWrapper) bindings[3]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.PositionTimeWrapper) bindings[5]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLotsChartWrapper) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (com.solvator.componentfollowtraders.widget.usershow.UserOverviewWrapperView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag; setRootTag then attaches this binding to the root so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must stay after the field assignments; it replaces the all-ones starting flags with 0x1
        // and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the flag reads in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, which includes the state straight after
            // construction.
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
