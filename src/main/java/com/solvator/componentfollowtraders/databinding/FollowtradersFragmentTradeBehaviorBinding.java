/*
 * Holds typed references to eight views of the followtraders_fragment_trade_behavior layout: a
 * scroll view, a content layout, a text view and five chart wrapper views. Static inflate and bind
 * overloads are the entry points. Each one finishes in ViewDataBinding, which creates the concrete
 * subclass registered for this layout id and fills the final fields in the constructor. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of followtraders_fragment_trade_behavior.
 */
public abstract class FollowtradersFragmentTradeBehaviorBinding extends ViewDataBinding {
  /**
   * balance, positionTime, profit, profitLoss and symbol are each a different chart wrapper type,
   * so every field has exactly one view type to cast to.
   */
  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper balance;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * lastUpdataTime is the only plain TextView in this binding.
   */
  @NonNull
  public final android.widget.TextView lastUpdataTime;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.PostionTimeWrapper positionTime;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper profit;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.ProfitLossAnalysisWrapper profitLoss;

  /**
   * scrollView and contentLayout are separate fields because the implementation takes them from
   * different slots, 1 and 7.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper symbol;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 0. The views arrive in field declaration order, which is alphabetical
   * here and unrelated to the slot numbers in the id table.
   */
  protected FollowtradersFragmentTradeBehaviorBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper balance, android.widget.LinearLayout contentLayout, android.widget.TextView lastUpdataTime, com.solvator.componentfollowtraders.widget.chart.PostionTimeWrapper positionTime, com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper profit, com.solvator.componentfollowtraders.widget.chart.ProfitLossAnalysisWrapper profitLoss, android.widget.ScrollView scrollView, com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.contentLayout = contentLayout;
    this.lastUpdataTime = lastUpdataTime;
    this.positionTime = positionTime;
    this.profit = profit;
    this.profitLoss = profitLoss;
    this.scrollView = scrollView;
    this.symbol = symbol;
  }

  @NonNull
  public static FollowtradersFragmentTradeBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout parameters, and the inflated views
    // are not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentTradeBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentTradeBehaviorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_trade_behavior, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentTradeBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentTradeBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent and no parent
    // layout parameters.
    return (FollowtradersFragmentTradeBehaviorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_trade_behavior, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated followtraders_fragment_trade_behavior layout. The
   * base class resolves the binding for that layout id, and the result is cast here.
   */
  public static FollowtradersFragmentTradeBehaviorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same lookup as bind(View), but with an explicit component, which may be null.
   */
  @Deprecated
  public static FollowtradersFragmentTradeBehaviorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentTradeBehaviorBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_trade_behavior);
  }
}
