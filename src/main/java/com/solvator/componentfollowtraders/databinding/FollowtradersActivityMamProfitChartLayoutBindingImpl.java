/*
 * Builds the concrete binding for followtraders_activity_mam_profit_chart_layout. mapBindings
 * collects the root LinearLayout and seven identified views into an eight-slot array, and the
 * private constructor casts each slot into the parent's fields. The layout has no variables or
 * observed fields, so invalidateAll only sets bit 0 of the dirty flags and executeBindings only
 * clears it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_activity_mam_profit_chart_layout to the base class.
 */
public class FollowtradersActivityMamProfitChartLayoutBindingImpl extends FollowtradersActivityMamProfitChartLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are registered in the same order the parent's constructor reads them, so
        // my_product_view gets slot 1 and right_bottom_view slot 7.
        sViewsWithIds.put(R.id.my_product_view, 1);
        sViewsWithIds.put(R.id.one_product_view, 2);
        sViewsWithIds.put(R.id.head_view, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.tv_profit_curve_desc, 5);
        sViewsWithIds.put(R.id.left_bottom_view, 6);
        sViewsWithIds.put(R.id.right_bottom_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersActivityMamProfitChartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root and slots 1 to 7 for the registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowtradersActivityMamProfitChartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the next slot, so the first MPLineChart cast uses bindings[1] and
        // the last TextView bindings[7]; a view whose type changes in the layout makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.chart.lineChart.MPLineChart) bindings[1]
            , (com.solvator.basiclib.widget.chart.lineChart.MPLineChart) bindings[2]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root container once mapping is done, before setRootTag
        // ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0 of the dirty flags set and schedules a rebind.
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
            // No view takes a bound value, so a rebind only resets the flags and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
