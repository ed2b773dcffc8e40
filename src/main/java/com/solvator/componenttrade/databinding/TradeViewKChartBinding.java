/*
 * Gives typed access to the chart and the progress bar of the trade_view_k_chart layout, and the
 * static ways to get a binding for it. The inflate overloads create the views from the layout
 * resource, and bind wraps a view that was already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component on to its component-taking twin,
 * which reaches ViewDataBinding. Both view fields are final and set once, in the constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Views of trade_view_k_chart that have ids, one final field each.
 */
public abstract class TradeViewKChartBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.chart.kchart.KIndexChart kIndexChart;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Parameters come in the same order as the fields, after the three values for the superclass;
   * the Impl supplies them from its slot array.
   */
  protected TradeViewKChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.solvator.basiclib.widget.chart.kchart.KIndexChart kIndexChart,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kIndexChart = kIndexChart;
    this.progressBar = progressBar;
  }

  @NonNull
  public static TradeViewKChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeViewKChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeViewKChartBinding>inflateInternal(inflater, R.layout.trade_view_k_chart, root, attachToRoot, component);
  }

  @NonNull
  public static TradeViewKChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeViewKChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters from a container and is not
    // attached to one.
    return ViewDataBinding.<TradeViewKChartBinding>inflateInternal(inflater, R.layout.trade_view_k_chart, null, false, component);
  }

  public static TradeViewKChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeViewKChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeViewKChartBinding)bind(component, view, R.layout.trade_view_k_chart);
  }
}
