/*
 * Exposes the six views of the followtraders_chart_subscribe_count_line layout as public final
 * fields: a CheckBox, an FMLineChart and four TextViews. Every inflate and bind overload finally
 * passes R.layout.followtraders_chart_subscribe_count_line to the data binding library, which
 * builds the concrete subclass and hands the views to the protected constructor. The overloads
 * lacking a component argument take DataBindingUtil's default one. Since no binding variables are
 * declared, callers write to the views through these fields.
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
 * Views of followtraders_chart_subscribe_count_line.
 */
public abstract class FollowtradersChartSubscribeCountLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbProfit;

  /**
   * FMLineChart from basiclib, exposed with its own type so no cast is needed.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.FMLineChart chart;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in field order; four of the arguments are TextViews, so a subclass that mixes up
   * tvContent, tvNoData, tvSelectorTime and tvTitle would still compile.
   */
  protected FollowtradersChartSubscribeCountLineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbProfit, com.solvator.basiclib.widget.chart.FMLineChart chart, android.widget.TextView tvContent, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime, android.widget.TextView tvTitle) {
    // The base keeps the root view and component; _localFieldCount is the number of observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.tvContent = tvContent;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  /**
   * With a non-null root and attachToRoot true, the tree is added to root; with false, root only
   * shapes the layout parameters.
   */
  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast expects the library to build this type for this layout id; a different type would
    // fail with ClassCastException.
    return (FollowtradersChartSubscribeCountLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_count_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, then the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartSubscribeCountLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartSubscribeCountLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_subscribe_count_line, null, false, bindingComponent);
  }

  /**
   * The view should be the root of a tree inflated from followtraders_chart_subscribe_count_line,
   * the layout id this call binds against.
   */
  public static FollowtradersChartSubscribeCountLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartSubscribeCountLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartSubscribeCountLineBinding)bind(bindingComponent, view, R.layout.followtraders_chart_subscribe_count_line);
  }
}
