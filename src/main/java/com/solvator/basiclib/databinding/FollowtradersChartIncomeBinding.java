/*
 * Exposes the five views of the follow-traders income chart layout, including a
 * CustomFollowProfitBarChart, as final fields set once by the protected constructor. Callers
 * obtain instances from the static inflate and bind methods, which pass
 * R.layout.followtraders_chart_income to the library and cast what it returns. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated counterpart.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of followtraders_chart_income, the income bar chart with its title, total and loss switch.
 */
public abstract class FollowtradersChartIncomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbLoss;

  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvTotalProfit;

  @NonNull
  public final android.widget.TextView tvTypeOfProfit;

  /**
   * Views are stored in parameter order cbLoss, chart, tvNoData, tvTotalProfit, tvTypeOfProfit,
   * which the Impl meets by passing slots 3, 4, 5, 2, 1.
   */
  protected FollowtradersChartIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbLoss, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart, android.widget.TextView tvNoData, android.widget.TextView tvTotalProfit, android.widget.TextView tvTypeOfProfit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLoss = cbLoss;
    this.chart = chart;
    this.tvNoData = tvNoData;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTypeOfProfit = tvTypeOfProfit;
  }

  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_income, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching: the caller must place the returned root itself.
    return (FollowtradersChartIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_income, null, false, bindingComponent);
  }

  public static FollowtradersChartIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartIncomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding from an existing view of this layout instead of inflating.
    return (FollowtradersChartIncomeBinding)bind(bindingComponent, view, R.layout.followtraders_chart_income);
  }
}
