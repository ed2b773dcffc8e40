/*
 * Gives typed access to the five views of the followtraders_chart_position layout: a
 * CustomFollowProfitBarChart, two CheckBoxes and two TextViews. Callers get an instance only
 * through the static inflate and bind methods, and each of them ends by passing
 * R.layout.followtraders_chart_position to the data binding library. The library then builds the
 * concrete subclass, which fills the final fields through the protected constructor. The overloads
 * without a binding component pass DataBindingUtil's default one.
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
 * Views of followtraders_chart_position.
 */
public abstract class FollowtradersChartPositionBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so the same chart instance is returned for the
   * life of the binding.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart;

  @NonNull
  public final android.widget.CheckBox rgClosePositionProfit;

  @NonNull
  public final android.widget.CheckBox rgPositionProfit;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * Receives views already found by the subclass; _localFieldCount is the number of observable
   * fields the subclass watches and goes straight to the library base.
   */
  protected FollowtradersChartPositionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart, android.widget.CheckBox rgClosePositionProfit, android.widget.CheckBox rgPositionProfit, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.rgClosePositionProfit = rgClosePositionProfit;
    this.rgPositionProfit = rgPositionProfit;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root; with
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast assumes the library creates this type for this layout id; any other type would
    // throw ClassCastException here.
    return (FollowtradersChartPositionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_position, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the root view has no layout
    // parameters until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartPositionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_position, null, false, bindingComponent);
  }

  /**
   * The view should be the root of a tree inflated from followtraders_chart_position, because that
   * layout id is what the library binds against.
   */
  public static FollowtradersChartPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartPositionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartPositionBinding)bind(bindingComponent, view, R.layout.followtraders_chart_position);
  }
}
