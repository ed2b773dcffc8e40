/*
 * Implements the trade behaviour binding for a layout that declares no variables or expressions.
 * One mapBindings pass collects the root and the eight views listed in sViewsWithIds into a slot
 * array. The constructor casts each slot to its declared type and passes the views to the base
 * class. The dirty flag is guarded by the instance lock, and executeBindings only clears it.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of followtraders_fragment_trade_behavior to the base class.
 */
public class FollowtradersFragmentTradeBehaviorBindingImpl extends FollowtradersFragmentTradeBehaviorBinding  {

    /**
     * Null, since no other bound layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the mapBindings result, with slot 0 reserved for the root
        // LinearLayout. For example, scroll_view gets slot 1 and becomes scrollView, and
        // last_updata_time gets slot 8 and becomes lastUpdataTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.balance, 2);
        sViewsWithIds.put(R.id.symbol, 3);
        sViewsWithIds.put(R.id.profit_loss, 4);
        sViewsWithIds.put(R.id.position_time, 5);
        sViewsWithIds.put(R.id.profit, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.last_updata_time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FollowtradersFragmentTradeBehaviorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight id entries. Adding an id without raising
        // this number would give it a slot beyond the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FollowtradersFragmentTradeBehaviorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field declaration order, not slot order: slot 2 (balance) is passed
        // first and slot 1 (scrollView) is passed seventh.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.solvator.componentfollowtraders.widget.chart.PostionTimeWrapper) bindings[5]
            , (com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper) bindings[6]
            , (com.solvator.componentfollowtraders.widget.chart.ProfitLossAnalysisWrapper) bindings[4]
            , (android.widget.ScrollView) bindings[1]
            , (com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root, so lookups for that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings returns true until executeBindings runs for
        // the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with 0x1L. The field
                // initializer has already run before the constructor body calls this method.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind only schedules the executeBindings pass.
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
        // No variable ids exist for this layout: nothing is stored, and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, because the local field count is 0, so this never
        // sees a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, and the views are left untouched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
