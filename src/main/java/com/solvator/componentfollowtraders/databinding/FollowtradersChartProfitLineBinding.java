/*
 * Exposes the eleven views of the followtraders_chart_profit_line layout as public final fields:
 * an FMLineChart, two CheckBoxes and eight TextViews. Every inflate and bind overload ends in a
 * library call with R.layout.followtraders_chart_profit_line, and the library builds the concrete
 * subclass that supplies the views. The component-less overloads fill in
 * DataBindingUtil.getDefaultComponent(). No binding variables are declared here, so callers use
 * the fields directly to set text, check state and chart data.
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
 * Views of followtraders_chart_profit_line.
 */
public abstract class FollowtradersChartProfitLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbLimitLine;

  @NonNull
  public final android.widget.CheckBox cbProfit;

  /**
   * Typed as the FMLineChart widget from basiclib, so callers can use its chart methods without
   * casting.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.FMLineChart chart;

  @NonNull
  public final android.widget.TextView tvAvgLoss;

  @NonNull
  public final android.widget.TextView tvAvgProfit;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvPositionTime;

  @NonNull
  public final android.widget.TextView tvProfit;

  @NonNull
  public final android.widget.TextView tvRateWinning;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  @NonNull
  public final android.widget.TextView tvTradeLots;

  /**
   * Parameters come in the same order as the fields, and a subclass must pass the views in exactly
   * this order; two CheckBoxes and eight TextViews share their types, so a swapped argument would
   * still compile and wire the wrong view.
   */
  protected FollowtradersChartProfitLineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbLimitLine, android.widget.CheckBox cbProfit, com.solvator.basiclib.widget.chart.FMLineChart chart, android.widget.TextView tvAvgLoss, android.widget.TextView tvAvgProfit, android.widget.TextView tvNoData, android.widget.TextView tvPositionTime, android.widget.TextView tvProfit, android.widget.TextView tvRateWinning, android.widget.TextView tvSelectorTime, android.widget.TextView tvTradeLots) {
    // The base class keeps the root view and the binding component; _localFieldCount is how many
    // observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLimitLine = cbLimitLine;
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.tvAvgLoss = tvAvgLoss;
    this.tvAvgProfit = tvAvgProfit;
    this.tvNoData = tvNoData;
    this.tvPositionTime = tvPositionTime;
    this.tvProfit = tvProfit;
    this.tvRateWinning = tvRateWinning;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTradeLots = tvTradeLots;
  }

  /**
   * When attachToRoot is true and root is non-null, the new tree becomes a child of root;
   * otherwise root, if given, only provides layout parameters.
   */
  @NonNull
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only if the library produces this type for this layout id; a mismatch would
    // throw ClassCastException.
    return (FollowtradersChartProfitLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_profit_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the tree is inflated without a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartProfitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartProfitLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_profit_line, null, false, bindingComponent);
  }

  /**
   * Binds an existing view rather than inflating one; the view should be the root of a
   * followtraders_chart_profit_line tree, since that is the layout id handed to the library.
   */
  public static FollowtradersChartProfitLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartProfitLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartProfitLineBinding)bind(bindingComponent, view, R.layout.followtraders_chart_profit_line);
  }
}
