/*
 * Declares the typed view holder for the account-switch popup layout
 * view_trade_pop_change_account_root. Each public field references one view from that layout and
 * is filled once by the constructor, never reassigned. Callers get an instance from the static
 * inflate overloads, which build a new view tree, or from bind, which wraps a tree that already
 * exists. Both routes go through the data binding library, which creates the concrete subclass and
 * hands it the views. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one.
 */
package com.solvator.componenttrade.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.CustomSheetLayout;
import com.solvator.componenttrade.widget.DailyProfitView;
import com.solvator.componenttrade.widget.DownArrowView;

/**
 * Abstract because the data binding library creates a concrete subclass that resolves the views;
 * callers should hold this type rather than the subclass.
 */
public abstract class ViewTradePopChangeAccountRootBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clMoreData;

    @NonNull
    public final DownArrowView downArrow;

    @NonNull
    public final ImageView ivMoreData;

    @NonNull
    public final ImageView ivRefreshing;

    @NonNull
    public final LinearLayout llAddAccount;

    @NonNull
    public final LinearLayout llOtherAccount;

    @NonNull
    public final MaxHeightRecyclerView rvAccount;

    @NonNull
    public final CustomSheetLayout sheetLayout;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAddAccount;

    @NonNull
    public final TextView tvAddHint;

    @NonNull
    public final PriceTextView tvAvailableDeposit;

    @NonNull
    public final TextView tvAvailableDepositTitle;

    @NonNull
    public final TextView tvBrokerName;

    @NonNull
    public final TextView tvDailyProfitTitle;

    @NonNull
    public final PriceTextView tvDepositRate;

    @NonNull
    public final TextView tvDepositRateTitle;

    @NonNull
    public final PriceTextView tvFloatingProfit;

    @NonNull
    public final TextView tvFloatingProfitTitle;

    @NonNull
    public final PriceTextView tvNetWorth;

    @NonNull
    public final TextView tvNetWorthTitle;

    @NonNull
    public final TextView tvPasswordError;

    @NonNull
    public final PriceTextView tvUsedDeposit;

    @NonNull
    public final TextView tvUsedDepositTitle;

    @NonNull
    public final DailyProfitView viewDailyProfit;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, and each view argument is stored in the
     * final field of the same name, so a subclass must pass the views in exactly this order.
     */
    protected ViewTradePopChangeAccountRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clMoreData, DownArrowView downArrow, ImageView ivMoreData, ImageView ivRefreshing,
            LinearLayout llAddAccount, LinearLayout llOtherAccount, MaxHeightRecyclerView rvAccount,
            CustomSheetLayout sheetLayout, TextView tvAccount, TextView tvAddAccount, TextView tvAddHint,
            PriceTextView tvAvailableDeposit, TextView tvAvailableDepositTitle, TextView tvBrokerName,
            TextView tvDailyProfitTitle, PriceTextView tvDepositRate, TextView tvDepositRateTitle,
            PriceTextView tvFloatingProfit, TextView tvFloatingProfitTitle, PriceTextView tvNetWorth,
            TextView tvNetWorthTitle, TextView tvPasswordError, PriceTextView tvUsedDeposit,
            TextView tvUsedDepositTitle, DailyProfitView viewDailyProfit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMoreData = clMoreData;
        this.downArrow = downArrow;
        this.ivMoreData = ivMoreData;
        this.ivRefreshing = ivRefreshing;
        this.llAddAccount = llAddAccount;
        this.llOtherAccount = llOtherAccount;
        this.rvAccount = rvAccount;
        this.sheetLayout = sheetLayout;
        this.tvAccount = tvAccount;
        this.tvAddAccount = tvAddAccount;
        this.tvAddHint = tvAddHint;
        this.tvAvailableDeposit = tvAvailableDeposit;
        this.tvAvailableDepositTitle = tvAvailableDepositTitle;
        this.tvBrokerName = tvBrokerName;
        this.tvDailyProfitTitle = tvDailyProfitTitle;
        this.tvDepositRate = tvDepositRate;
        this.tvDepositRateTitle = tvDepositRateTitle;
        this.tvFloatingProfit = tvFloatingProfit;
        this.tvFloatingProfitTitle = tvFloatingProfitTitle;
        this.tvNetWorth = tvNetWorth;
        this.tvNetWorthTitle = tvNetWorthTitle;
        this.tvPasswordError = tvPasswordError;
        this.tvUsedDeposit = tvUsedDeposit;
        this.tvUsedDepositTitle = tvUsedDepositTitle;
        this.viewDailyProfit = viewDailyProfit;
    }

    /**
     * Inflates a fresh tree and returns its binding. With attachToRoot false the root only
     * supplies layout parameters; with true the new tree is added to root, following
     * LayoutInflater's rules.
     */
    @NonNull
    public static ViewTradePopChangeAccountRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTradePopChangeAccountRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by id and returns the binding created for it, and
        // the explicit type argument fixes the return type so no cast is needed here.
        return ViewDataBinding.<ViewTradePopChangeAccountRootBinding>inflateInternal(inflater,
                R.layout.view_trade_pop_change_account_root, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the returned root carries no layout
     * parameters until a container adds it.
     */
    @NonNull
    public static ViewTradePopChangeAccountRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTradePopChangeAccountRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewTradePopChangeAccountRootBinding>inflateInternal(inflater,
                R.layout.view_trade_pop_change_account_root, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view tree instead of inflating one; the view should be the root of this
     * layout.
     */
    public static ViewTradePopChangeAccountRootBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTradePopChangeAccountRootBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The protected ViewDataBinding.bind returns the base type, so the cast narrows it, and
        // the layout id tells the library which binding class to create for the view.
        return (ViewTradePopChangeAccountRootBinding) bind(bindingComponent, view, R.layout.view_trade_pop_change_account_root);
    }
}
