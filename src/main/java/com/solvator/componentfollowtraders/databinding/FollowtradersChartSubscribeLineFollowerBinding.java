/*
 * Gives typed access to the five views of the followtraders_chart_subscribe_line_follower layout:
 * an FMLineChart and four TextViews. All of the static inflate and bind methods finish by passing
 * R.layout.followtraders_chart_subscribe_line_follower to the data binding library. The library
 * builds the concrete subclass, which passes the found views into the protected constructor.
 * Overloads without a binding component fall back to DataBindingUtil.getDefaultComponent(). No
 * binding variables appear here, so callers update the views through these fields.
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
 * Views of followtraders_chart_subscribe_line_follower.
 */
public abstract class FollowtradersChartSubscribeLineFollowerBinding extends ViewDataBinding {
  /**
   * The basiclib FMLineChart type is kept, so callers need no cast to use it.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.FMLineChart chart;

  @NonNull
  public final android.widget.TextView tvFollowProfit;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  @NonNull
  public final android.widget.TextView tvSelfProfit;

  /**
   * Four of the views are TextViews, so a subclass passing tvFollowProfit, tvNoData,
   * tvSelectorTime and tvSelfProfit out of this order would compile and wire the wrong fields.
   */
  protected FollowtradersChartSubscribeLineFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.chart.FMLineChart chart, android.widget.TextView tvFollowProfit, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime, android.widget.TextView tvSelfProfit) {
    // The base stores the root view and the component; _localFieldCount is how many observable
    // fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tvFollowProfit = tvFollowProfit;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvSelfProfit = tvSelfProfit;
  }

  /**
   * A non-null root with attachToRoot true receives the inflated tree as a child; with false, root
   * only provides layout parameters.
   */
  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast assumes the library returns this binding type for this layout id; any other type
    // throws ClassCastException.
    return (FollowtradersChartSubscribeLineFollowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line_follower, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, then relies on the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartSubscribeLineFollowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line_follower, null, false, bindingComponent);
  }

  /**
   * The view should be the root of a followtraders_chart_subscribe_line_follower tree, since that
   * layout id is used for the bind.
   */
  public static FollowtradersChartSubscribeLineFollowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartSubscribeLineFollowerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartSubscribeLineFollowerBinding)bind(bindingComponent, view, R.layout.followtraders_chart_subscribe_line_follower);
  }
}
