/*
 * Declares typed handles for the monthly chart layout: a custom bar chart, two check boxes and a
 * no-data text, each set once in the protected constructor. The static inflate and bind methods
 * pass R.layout.followtraders_chart_monthly to ViewDataBinding and cast the result;
 * FollowtradersChartMonthlyBindingImpl supplies the instance.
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
 * Views of followtraders_chart_monthly.
 */
public abstract class FollowtradersChartMonthlyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbFirst;

  @NonNull
  public final android.widget.CheckBox cbSecond;

  /**
   * Same chart type as the follow-profit layout's chart.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart;

  @NonNull
  public final android.widget.TextView tvNoData;

  /**
   * Arguments arrive in field-name order, as the subclass passes them.
   */
  protected FollowtradersChartMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbFirst, android.widget.CheckBox cbSecond, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart, android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.chart = chart;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent gives layout parameters; with attachToRoot true the root is added to it.
    return (FollowtradersChartMonthlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_monthly, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller places the root.
    return (FollowtradersChartMonthlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_monthly, null, false, bindingComponent);
  }

  public static FollowtradersChartMonthlyBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartMonthlyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated tree instead of inflating.
    return (FollowtradersChartMonthlyBinding)bind(bindingComponent, view, R.layout.followtraders_chart_monthly);
  }
}
