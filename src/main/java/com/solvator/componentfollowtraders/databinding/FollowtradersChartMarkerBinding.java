/*
 * Declares typed handles for the chart marker layout: a pie chart, a recycler view, two check
 * boxes and four text views, each set once in the protected constructor. The static inflate and
 * bind methods hand R.layout.followtraders_chart_marker to ViewDataBinding and cast the result,
 * and FollowtradersChartMarkerBindingImpl supplies the concrete instance.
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
 * Views of followtraders_chart_marker.
 */
public abstract class FollowtradersChartMarkerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbSubscriber;

  @NonNull
  public final android.widget.CheckBox cbTotal;

  /**
   * A PieChart from the MPAndroidChart library, unlike the custom chart types of the other chart
   * layouts.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.PieChart chart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvNoData;

  /**
   * A second no-data text, separate from tvNoData, with id R.id.tv_no_data2.
   */
  @NonNull
  public final android.widget.TextView tvNoData2;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * Only a subclass can call this; each argument must already be cast to its field's type.
   */
  protected FollowtradersChartMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbSubscriber, android.widget.CheckBox cbTotal, com.github.mikephil.charting.charts.PieChart chart, androidx.recyclerview.widget.RecyclerView recyclerview, android.widget.TextView tvMore, android.widget.TextView tvNoData, android.widget.TextView tvNoData2, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSubscriber = cbSubscriber;
    this.cbTotal = cbTotal;
    this.chart = chart;
    this.recyclerview = recyclerview;
    this.tvMore = tvMore;
    this.tvNoData = tvNoData;
    this.tvNoData2 = tvNoData2;
    this.tvSelectorTime = tvSelectorTime;
  }

  @NonNull
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Returns the binding created while inflating; the parent gives layout parameters and
    // attachToRoot decides whether the root is added to it.
    return (FollowtradersChartMarkerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_marker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the caller attaches the returned root.
    return (FollowtradersChartMarkerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_marker, null, false, bindingComponent);
  }

  public static FollowtradersChartMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartMarkerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding for a view tree that already exists, matched by the layout id.
    return (FollowtradersChartMarkerBinding)bind(bindingComponent, view, R.layout.followtraders_chart_marker);
  }
}
