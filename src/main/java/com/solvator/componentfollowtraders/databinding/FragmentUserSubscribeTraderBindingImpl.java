/*
 * Builds the binding for fragment_user_subscribe_trader. mapBindings walks the root's tree into a
 * seven-slot array guided by sViewsWithIds. The private constructor casts slots 1 to 6 into the
 * six base fields and keeps slot 0, the root LinearLayout, in a private field. The layout has no
 * variables, so the rebind cycle carries no data: invalidateAll marks bit 0 and requests a rebind,
 * and executeBindings just resets the flags.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * No variables: the constructor only hands the views of fragment_user_subscribe_trader to the base class.
 */
public class FragmentUserSubscribeTraderBindingImpl extends FragmentUserSubscribeTraderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.sub_count_chart, 3);
        sViewsWithIds.put(R.id.follow_fund_chart, 4);
        sViewsWithIds.put(R.id.profit_chart, 5);
        // Slot numbers run from 1 to 6, so mapBindings is called with 7 to leave slot 0 for the
        // root.
        sViewsWithIds.put(R.id.scroll_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserSubscribeTraderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUserSubscribeTraderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, scroll_view is slot 6 yet
        // scrollView is the fourth view argument, so each cast must name the right slot.
        super(bindingComponent, root, 0
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartFollowFundWrapper) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.FollowProfitBarChartWrapper) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubCountWrapper) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports the variable as set for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed for the change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags change; none of the bound views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
