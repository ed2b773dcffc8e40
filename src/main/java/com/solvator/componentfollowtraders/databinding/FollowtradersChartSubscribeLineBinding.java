/*
 * Holds the four views of the followtraders_chart_subscribe_line layout as public final fields:
 * two CheckBoxes, an FMLineChart and a TextView. Each inflate and bind method ends by handing
 * R.layout.followtraders_chart_subscribe_line to the data binding library. The library creates the
 * concrete subclass and passes the views to the protected constructor. Overloads without a
 * component argument use DataBindingUtil's default component.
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
 * Views of followtraders_chart_subscribe_line.
 */
public abstract class FollowtradersChartSubscribeLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbFollower;

  @NonNull
  public final android.widget.CheckBox cbTrader;

  /**
   * Exposed as the basiclib FMLineChart type, so callers reach its chart API directly.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.FMLineChart chart;

  @NonNull
  public final android.widget.TextView tvNoData;

  /**
   * cbFollower and cbTrader are both CheckBoxes, so passing them in swapped order would compile
   * but would give each field the other view.
   */
  protected FollowtradersChartSubscribeLineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbFollower, android.widget.CheckBox cbTrader, com.solvator.basiclib.widget.chart.FMLineChart chart, android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFollower = cbFollower;
    this.cbTrader = cbTrader;
    this.chart = chart;
    this.tvNoData = tvNoData;
  }

  /**
   * attachToRoot true with a non-null root appends the tree to root; false keeps it detached, with
   * root used only for layout parameters.
   */
  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast depends on the library creating this type for this layout id; a mismatch throws
    // ClassCastException.
    return (FollowtradersChartSubscribeLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are applied to the root view yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartSubscribeLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_line, null, false, bindingComponent);
  }

  /**
   * The view should come from followtraders_chart_subscribe_line, because that layout id is what
   * the library is asked to bind.
   */
  public static FollowtradersChartSubscribeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartSubscribeLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartSubscribeLineBinding)bind(bindingComponent, view, R.layout.followtraders_chart_subscribe_line);
  }
}
