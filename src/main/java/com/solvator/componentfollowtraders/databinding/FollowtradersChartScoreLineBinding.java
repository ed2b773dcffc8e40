/*
 * Holds the four views of the followtraders_chart_score_line layout, a CheckBox, an FMLineChart
 * and two TextViews, as public final fields. Each static inflate or bind method ends by handing
 * R.layout.followtraders_chart_score_line to the data binding library, which creates the concrete
 * subclass and passes the views into the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component.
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
 * Views of followtraders_chart_score_line.
 */
public abstract class FollowtradersChartScoreLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbProfit;

  /**
   * The basiclib FMLineChart type lets callers feed chart data without casting.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.FMLineChart chart;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * A subclass must pass the views in this parameter order; tvNoData and tvSelectorTime are both
   * TextViews, so swapping them would compile yet wire the wrong views.
   */
  protected FollowtradersChartScoreLineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbProfit, com.solvator.basiclib.widget.chart.FMLineChart chart, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProfit = cbProfit;
    this.chart = chart;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
  }

  /**
   * attachToRoot true with a non-null root adds the new tree to root; false leaves it detached,
   * with root used only for layout parameters.
   */
  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning this binding type for this layout id; otherwise it
    // throws ClassCastException.
    return (FollowtradersChartScoreLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_score_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view without layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartScoreLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartScoreLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_score_line, null, false, bindingComponent);
  }

  /**
   * The view should come from followtraders_chart_score_line, since the library is asked to bind
   * it as that layout.
   */
  public static FollowtradersChartScoreLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartScoreLineBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartScoreLineBinding)bind(bindingComponent, view, R.layout.followtraders_chart_score_line);
  }
}
