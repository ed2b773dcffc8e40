/*
 * Declares the binding type for the trade volume chart layout, with one CustomFollowProfitBarChart
 * and three TextView fields, all final and set once by the protected constructor from views the
 * Impl cast out of its slots. The static inflate and bind methods are how callers get an instance,
 * each naming R.layout.followtraders_chart_trade_volume. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated forms that make the library call.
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
 * Views of followtraders_chart_trade_volume, the trade volume bar chart with its labels.
 */
public abstract class FollowtradersChartTradeVolumeBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart b;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView i;

  /**
   * Parameters arrive as b, f, g, i; the Impl supplies slots 3, 4, 2 and 1 in that order, so slot
   * position does not follow field order.
   */
  protected FollowtradersChartTradeVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart b, android.widget.TextView f, android.widget.TextView g, android.widget.TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.f = f;
    this.g = g;
    this.i = i;
  }

  @NonNull
  public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartTradeVolumeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_trade_volume, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartTradeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return (FollowtradersChartTradeVolumeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_trade_volume, null, false, bindingComponent);
  }

  public static FollowtradersChartTradeVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartTradeVolumeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from this layout.
    return (FollowtradersChartTradeVolumeBinding)bind(bindingComponent, view, R.layout.followtraders_chart_trade_volume);
  }
}
