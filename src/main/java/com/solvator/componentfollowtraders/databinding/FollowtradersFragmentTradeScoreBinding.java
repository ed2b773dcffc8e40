/*
 * Holds typed references to seven views of the trade score layout and supplies the static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in the library bind call, both with
 * R.layout.followtraders_fragment_trade_score, so that id appears only in those calls. Overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent(). The
 * constructor only stores views that a concrete subclass has already located, so the fields stay
 * fixed for the life of the binding.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.widget.chart.FollowProfitWrapper;
import com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper;
import com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper;
import com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper;

public abstract class FollowtradersFragmentTradeScoreBinding extends ViewDataBinding {
  @NonNull
  public final TradeBalanceChartWrapper balanceChart;

  @NonNull
  public final FollowProfitWrapper followProfitWrapper;

  @NonNull
  public final TextView lastUpdateTime;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TradeProfitChartWrapper profitChart;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TradeSymbolChartWrapper symbolChart;

  /**
   * Receives views the subclass has already located. _localFieldCount goes to ViewDataBinding,
   * which uses it to track observable fields. Each final field below is assigned exactly once.
   */
  protected FollowtradersFragmentTradeScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TradeBalanceChartWrapper balanceChart,
      FollowProfitWrapper followProfitWrapper, TextView lastUpdateTime, LinearLayout parentLayout,
      TradeProfitChartWrapper profitChart, NestedScrollView scrollView,
      TradeSymbolChartWrapper symbolChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceChart = balanceChart;
    this.followProfitWrapper = followProfitWrapper;
    this.lastUpdateTime = lastUpdateTime;
    this.parentLayout = parentLayout;
    this.profitChart = profitChart;
    this.scrollView = scrollView;
    this.symbolChart = symbolChart;
  }

  @NonNull
  public static FollowtradersFragmentTradeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowtradersFragmentTradeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. A null root means the view is
    // never attached, and layout params from the root element are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentTradeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersFragmentTradeScoreBinding>inflateInternal(inflater, R.layout.followtraders_fragment_trade_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FollowtradersFragmentTradeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowtradersFragmentTradeScoreBinding>inflateInternal(inflater, R.layout.followtraders_fragment_trade_score, null, false, component);
  }

  public static FollowtradersFragmentTradeScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentTradeScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library bind returns the general ViewDataBinding. The layout
    // id passed here is fixed, so the view must come from this layout.
    return (FollowtradersFragmentTradeScoreBinding)bind(component, view, R.layout.followtraders_fragment_trade_score);
  }
}
