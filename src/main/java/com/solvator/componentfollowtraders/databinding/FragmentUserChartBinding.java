/*
 * Holds the user chart layout's scroll view, seven chart wrapper widgets and a user overview
 * widget, and static factories that inflate that layout or wrap an existing view of it. Each
 * factory without a component argument fetches DataBindingUtil's default component and calls its
 * deprecated twin. That twin passes R.layout.fragment_user_chart to the ViewDataBinding helpers
 * and casts the result. The nine final fields are set once by the protected constructor, which
 * FragmentUserChartBindingImpl feeds with views taken from its bindings array by slot number.
 * Callers then reach each chart widget directly through these fields rather than by looking up
 * ids.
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
 * Views of fragment_user_chart.
 */
public abstract class FragmentUserChartBinding extends ViewDataBinding {
  /**
   * Each field refers to the view with the matching id in the layout, for example
   * chart_balance_equity becomes chartBalanceEquity. Its declared type must match the widget class
   * used in the layout, or the cast in the subclass fails with a ClassCastException.
   */
  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeBalanceChartWrapperNew chartBalanceEquity;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.MonthlyChartWrapper chartMonthReturn;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartProfitWrapper chartMonthlyIncome;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper chartPieLot;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.WeeklyChartWrapper chartPosition;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.PositionTimeWrapper chartPositionTime;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeLotsChartWrapper chartTlps;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.usershow.UserOverviewWrapperView userStatisticsView;

  /**
   * The parameter order is fixed here, and the subclass must supply views in the same order.
   * _localFieldCount counts observable fields, and the subclass passes 0. Several parameters share
   * no common type beyond View, so a mismatch shows up only as a cast failure when the binding is
   * built.
   */
  protected FragmentUserChartBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentfollowtraders.widget.chart.usershow.TradeBalanceChartWrapperNew chartBalanceEquity, com.solvator.componentfollowtraders.widget.chart.usershow.MonthlyChartWrapper chartMonthReturn, com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartProfitWrapper chartMonthlyIncome, com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper chartPieLot, com.solvator.componentfollowtraders.widget.chart.usershow.WeeklyChartWrapper chartPosition, com.solvator.componentfollowtraders.widget.chart.usershow.PositionTimeWrapper chartPositionTime, com.solvator.componentfollowtraders.widget.chart.usershow.TradeLotsChartWrapper chartTlps, android.widget.ScrollView scrollView, com.solvator.componentfollowtraders.widget.usershow.UserOverviewWrapperView userStatisticsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartBalanceEquity = chartBalanceEquity;
    this.chartMonthReturn = chartMonthReturn;
    this.chartMonthlyIncome = chartMonthlyIncome;
    this.chartPieLot = chartPieLot;
    this.chartPosition = chartPosition;
    this.chartPositionTime = chartPositionTime;
    this.chartTlps = chartTlps;
    this.scrollView = scrollView;
    this.userStatisticsView = userStatisticsView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is set as DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding mapped to this layout id.
    return (FragmentUserChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_chart, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and false attachment mean no parent layout parameters are applied during
    // inflation.
    return (FragmentUserChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_chart, null, false, bindingComponent);
  }

  /**
   * Use this when the user chart layout was inflated elsewhere and the caller only needs the typed
   * fields.
   */
  public static FragmentUserChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding's static bind with this layout id, then casts to this binding
    // type.
    return (FragmentUserChartBinding)bind(bindingComponent, view, R.layout.fragment_user_chart);
  }
}
