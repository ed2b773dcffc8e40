/*
 * Declares the typed view references for followtraders_chart_trade_count and the static entry
 * points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads wrap an already inflated view; the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The generated subclass supplies
 * the views through the protected constructor, and the fields are final, so they are set once.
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
 * Views of followtraders_chart_trade_count.
 */
public abstract class FollowtradersChartTradeCountBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorSymbol;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  protected FollowtradersChartTradeCountBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart, android.widget.CheckBox checkBox, android.widget.TextView tvNoData, android.widget.TextView tvSelectorSymbol, android.widget.TextView tvSelectorTime) {
    // The local field count sizes the base class's table of observed fields; the generated
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.checkBox = checkBox;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbol = tvSelectorSymbol;
    this.tvSelectorTime = tvSelectorTime;
  }

  @NonNull
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the new tree is added to root; either way root, when given, supplies
    // the layout parameters of the inflated root.
    return (FollowtradersChartTradeCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_trade_count, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartTradeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return (FollowtradersChartTradeCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_trade_count, null, false, bindingComponent);
  }

  public static FollowtradersChartTradeCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartTradeCountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects the view to be the root of a followtraders_chart_trade_count layout.
    return (FollowtradersChartTradeCountBinding)bind(bindingComponent, view, R.layout.followtraders_chart_trade_count);
  }
}
