/*
 * Concrete binding for the brand quote layout. The static table assigns slots 1 to 9 to the id'd
 * views, mapBindings fills a ten-slot array from the root, and the private constructor casts each
 * slot into the matching base field. With no variables or observables, the dirty-flag methods only
 * set, test and clear one bit under the instance lock, so a rebind does no view work.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public class SocialFragmentBrandQuoteBindingImpl extends SocialFragmentBrandQuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the layout's order. For example, tv_fee_title gets 4, and the
        // constructor passes bindings[4] as tvFeeTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_quote_title, 1);
        sViewsWithIds.put(R.id.tv_quote_title, 2);
        sViewsWithIds.put(R.id.tv_spread_title, 3);
        sViewsWithIds.put(R.id.tv_fee_title, 4);
        sViewsWithIds.put(R.id.rv_symbol, 5);
        sViewsWithIds.put(R.id.tv_broker_name, 6);
        sViewsWithIds.put(R.id.chart_spread, 7);
        sViewsWithIds.put(R.id.chart_swap, 8);
        sViewsWithIds.put(R.id.bind, 9);
    }

    public SocialFragmentBrandQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root NestedScrollView at 0 plus nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBrandQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order: bind comes first but reads slot 9.
        super(bindingComponent, root, 0
            , (com.solvator.componentsocial.widget.chart.QuoteChartWrapper) bindings[9]
            , (com.solvator.componentsocial.widget.chart.SpreadChartWrapper) bindings[7]
            , (com.solvator.componentsocial.widget.chart.SwapChartWrapper) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through scrollView. Clearing its tag after mapping and then calling
        // setRootTag ties this binding to that view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to schedule a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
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
            // Clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
