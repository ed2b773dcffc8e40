/*
 * Holds final references to the eight views of layout_position_time_wrapper: two
 * CustomFollowScatterBarChart views, two CheckBoxes and four TextViews. It provides static
 * factories that inflate that layout or bind to a view already inflated from it. Inflate and bind
 * overloads without a component look up DataBindingUtil.getDefaultComponent() and forward to
 * deprecated variants. Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the fixed layout id and cast the result. The concrete subclass supplies the views in the
 * order of this class's constructor.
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
 * Views of layout_position_time_wrapper.
 */
public abstract class LayoutPositionTimeWrapperBinding extends ViewDataBinding {
  /**
   * A TextView whose field name matches its view id; it is not itself a binding object.
   */
  @NonNull
  public final android.widget.TextView binding;

  /**
   * chart and scatterChart share the CustomFollowScatterBarChart type, so only the constructor's
   * argument order tells them apart.
   */
  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart chart;

  @NonNull
  public final android.widget.TextView potionTotalTime;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart scatterChart;

  @NonNull
  public final android.widget.CheckBox scatterChartCbLoss;

  @NonNull
  public final android.widget.CheckBox scatterChartCbProfit;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * Each view is assigned once. With four TextView parameters and two each of the other types, an
   * argument out of order in the subclass would compile and point a field at the wrong view.
   */
  protected LayoutPositionTimeWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView binding, com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart chart, android.widget.TextView potionTotalTime, com.solvator.componentfollowtraders.widget.chart.CustomFollowScatterBarChart scatterChart, android.widget.CheckBox scatterChartCbLoss, android.widget.CheckBox scatterChartCbProfit, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binding = binding;
    this.chart = chart;
    this.potionTotalTime = potionTotalTime;
    this.scatterChart = scatterChart;
    this.scatterChartCbLoss = scatterChartCbLoss;
    this.scatterChartCbProfit = scatterChartCbProfit;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
  }

  /**
   * With attachToRoot false, root lends only layout parameters and the caller adds the returned
   * view.
   */
  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutPositionTimeWrapperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_position_time_wrapper, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the caller's component.
   */
  @Deprecated
  @NonNull
  public static LayoutPositionTimeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutPositionTimeWrapperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_position_time_wrapper, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view of this layout using the default component.
   */
  public static LayoutPositionTimeWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPositionTimeWrapperBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutPositionTimeWrapperBinding)bind(bindingComponent, view, R.layout.layout_position_time_wrapper);
  }
}
