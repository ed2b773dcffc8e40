/*
 * Exposes the seven named views of followtraders_activity_mam_profit_chart_layout as final fields
 * of a ViewDataBinding: two MPLineChart views, a HeaderView and four TextViews. Callers obtain an
 * instance from an inflate overload, which builds the tree from the layout resource, or from bind,
 * which wraps an existing tree. The overloads lacking a component argument forward to deprecated
 * twins with DataBindingUtil.getDefaultComponent(). The concrete subclass assigns every field
 * through the protected constructor.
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
 * Views of followtraders_activity_mam_profit_chart_layout.
 */
public abstract class FollowtradersActivityMamProfitChartLayoutBinding extends ViewDataBinding {
  /**
   * myProductView and oneProductView share the MPLineChart type from basiclib, so only the slot
   * each is read from tells them apart.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.lineChart.MPLineChart myProductView;

  @NonNull
  public final com.solvator.basiclib.widget.chart.lineChart.MPLineChart oneProductView;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.HeaderView headView;

  /**
   * tvNoData, tvProfitCurveDesc, leftBottomView and rightBottomView are all plain TextViews.
   */
  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvProfitCurveDesc;

  @NonNull
  public final android.widget.TextView leftBottomView;

  @NonNull
  public final android.widget.TextView rightBottomView;

  /**
   * Unlike alphabetical order, these parameters follow the subclass's slot order 1 to 7; swapping
   * the two charts or any of the four TextViews would still compile and point fields at the wrong
   * views.
   */
  protected FollowtradersActivityMamProfitChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.chart.lineChart.MPLineChart myProductView, com.solvator.basiclib.widget.chart.lineChart.MPLineChart oneProductView, com.solvator.basiclib.widget.titlebar.HeaderView headView, android.widget.TextView tvNoData, android.widget.TextView tvProfitCurveDesc, android.widget.TextView leftBottomView, android.widget.TextView rightBottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myProductView = myProductView;
    this.oneProductView = oneProductView;
    this.headView = headView;
    this.tvNoData = tvNoData;
    this.tvProfitCurveDesc = tvProfitCurveDesc;
    this.leftBottomView = leftBottomView;
    this.rightBottomView = rightBottomView;
  }

  @NonNull
  public static FollowtradersActivityMamProfitChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityMamProfitChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the tree is added to root; with false root only provides layout
    // parameters for the top view.
    return (FollowtradersActivityMamProfitChartLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_mam_profit_chart_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivityMamProfitChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityMamProfitChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The inflated tree has no parent, so the caller must attach the returned root.
    return (FollowtradersActivityMamProfitChartLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_mam_profit_chart_layout, null, false, bindingComponent);
  }

  public static FollowtradersActivityMamProfitChartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityMamProfitChartLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id picks the binding the base class builds, and the cast presumes the view came
    // from this layout.
    return (FollowtradersActivityMamProfitChartLayoutBinding)bind(bindingComponent, view, R.layout.followtraders_activity_mam_profit_chart_layout);
  }
}
