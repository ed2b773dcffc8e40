/*
 * Holds typed references to the two views of social_trade_view_k_chart, a ProgressBar and a
 * KIndexChart, and supplies static factories for instances. The inflate overloads build the tree
 * from the layout resource, and the bind overloads wrap a tree already inflated. Each overload
 * without a component forwards with DataBindingUtil's default one to the Deprecated variant, which
 * calls ViewDataBinding and casts the result.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of social_trade_view_k_chart.
 */
public abstract class SocialTradeViewKChartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar kChartLoading;

  @NonNull
  public final com.solvator.basiclib.widget.chart.kchart.KIndexChart kIndexChart;

  /**
   * The view parameters follow field-name order, which the subclass shown matches by passing
   * bindings slot 1 and then slot 2.
   */
  protected SocialTradeViewKChartBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar kChartLoading, com.solvator.basiclib.widget.chart.kchart.KIndexChart kIndexChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.kChartLoading = kChartLoading;
    this.kIndexChart = kIndexChart;
  }

  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SocialTradeViewKChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_trade_view_k_chart, null, false, bindingComponent);
  }

  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialTradeViewKChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialTradeViewKChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_trade_view_k_chart, root, attachToRoot, bindingComponent);
  }

  public static SocialTradeViewKChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialTradeViewKChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding class to create for the view.
    return (SocialTradeViewKChartBinding)bind(bindingComponent, view, R.layout.social_trade_view_k_chart);
  }
}
