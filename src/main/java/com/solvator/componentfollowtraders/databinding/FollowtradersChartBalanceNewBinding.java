/*
 * Declares typed handles for the balance chart layout: a combined marker chart, four check boxes
 * and two text views, all set once in the constructor. The static inflate and bind methods go
 * through the inflateInternal or bind of ViewDataBinding with
 * R.layout.followtraders_chart_balance_new and cast the result. Callers therefore get these fields
 * without looking views up, and FollowtradersChartBalanceNewBindingImpl supplies the concrete
 * instance.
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
 * Views of followtraders_chart_balance_new.
 */
public abstract class FollowtradersChartBalanceNewBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart chart;

  @NonNull
  public final android.widget.CheckBox chartCbChujin;

  @NonNull
  public final android.widget.CheckBox chartCbJinzhi;

  @NonNull
  public final android.widget.CheckBox chartCbRujin;

  @NonNull
  public final android.widget.CheckBox chartCbYe;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * Protected, so only a subclass such as FollowtradersChartBalanceNewBindingImpl builds it,
   * passing each view already cast from the inflated tree.
   */
  protected FollowtradersChartBalanceNewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart chart, android.widget.CheckBox chartCbChujin, android.widget.CheckBox chartCbJinzhi, android.widget.CheckBox chartCbRujin, android.widget.CheckBox chartCbYe, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.chartCbChujin = chartCbChujin;
    this.chartCbJinzhi = chartCbJinzhi;
    this.chartCbRujin = chartCbRujin;
    this.chartCbYe = chartCbYe;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
  }

  @NonNull
  public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent supplies layout parameters; when attachToRoot is true the new root is added to
    // it.
    return (FollowtradersChartBalanceNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_balance_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy itself.
    return (FollowtradersChartBalanceNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_balance_new, null, false, bindingComponent);
  }

  public static FollowtradersChartBalanceNewBinding bind(@NonNull View view) {
    // Same as the two-argument form, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartBalanceNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated tree by layout id instead of inflating a new one.
    return (FollowtradersChartBalanceNewBinding)bind(bindingComponent, view, R.layout.followtraders_chart_balance_new);
  }
}
