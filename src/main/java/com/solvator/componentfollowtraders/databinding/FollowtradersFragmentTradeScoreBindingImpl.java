/*
 * Concrete binding for the trade score layout. It maps six layout ids plus the root to slots of
 * the array that mapBindings fills, then hands those views to the base class in its parameter
 * order. It binds no variables or observable fields, so its only state is a dirty flag guarded by
 * this object's lock. The constructor marks the binding dirty and requests a rebind; once
 * executeBindings runs, the flag is zero and hasPendingBindings returns false.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

public class FollowtradersFragmentTradeScoreBindingImpl extends FollowtradersFragmentTradeScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array. Slot 0 is taken by the root, so the ids start at
        // 1 and mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_linearL, 1);
        sViewsWithIds.put(R.id.last_updata_time, 2);
        sViewsWithIds.put(R.id.profit, 3);
        sViewsWithIds.put(R.id.balance, 4);
        sViewsWithIds.put(R.id.symbol_chart, 5);
        sViewsWithIds.put(R.id.follow_profit_wrapper, 6);
    }

    public FollowtradersFragmentTradeScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FollowtradersFragmentTradeScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from sViewsWithIds: R.id.balance maps to 4, so bindings[4]
        // becomes balanceChart, and the root at bindings[0] becomes scrollView. The local field
        // count of zero matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper) bindings[4]
            , (com.solvator.componentfollowtraders.widget.chart.FollowProfitWrapper) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper) bindings[5]
            );
        // Removes the tag the root carried for mapBindings. setRootTag then records this binding
        // on the root so it can be found from the view later.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is written under the lock, and requestRebind is called
                // after the lock is released.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // There are no expressions to apply, so a rebind only resets the flag that
            // hasPendingBindings reads.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
