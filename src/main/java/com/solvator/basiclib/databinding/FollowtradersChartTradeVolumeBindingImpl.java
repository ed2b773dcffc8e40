/*
 * Fills the trade volume chart binding from the inflated tree. The static table gives ids i, g, b
 * and f slots 1 to 4, mapBindings returns a five-slot array, and the private constructor casts the
 * slots into the base fields and keeps the root ConstraintLayout in a private field. With no
 * variables, the remaining methods only queue and clear a pass.
 */
package com.solvator.basiclib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * No variables: the constructor only hands the views of followtraders_chart_trade_volume to the base class.
 */
public class FollowtradersChartTradeVolumeBindingImpl extends FollowtradersChartTradeVolumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.i, 1);
        sViewsWithIds.put(R.id.g, 2);
        sViewsWithIds.put(R.id.b, 3);
        sViewsWithIds.put(R.id.f, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowtradersChartTradeVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0 and four ids; e.g. the id b sits at slot 3, which the constructor
        // casts to CustomFollowProfitBarChart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FollowtradersChartTradeVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slots 3, 4, 2, 1, matching the base constructor's b, f, g, i
        // parameters.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout marker tag so setRootTag can hold this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns false only once executeBindings has set the flag to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change requests a rebind.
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
