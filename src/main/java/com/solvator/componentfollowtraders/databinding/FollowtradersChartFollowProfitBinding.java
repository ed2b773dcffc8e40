/*
 * Declares typed handles for the follow-profit chart layout: a custom bar chart, two check boxes
 * and five text views, one of them a TextView field named binding. Each field is set once by the
 * protected constructor. The static inflate and bind methods pass
 * R.layout.followtraders_chart_follow_profit to ViewDataBinding and cast what comes back, with
 * FollowtradersChartFollowProfitBindingImpl as the concrete class.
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
 * Views of followtraders_chart_follow_profit.
 */
public abstract class FollowtradersChartFollowProfitBinding extends ViewDataBinding {
  /**
   * A TextView whose field name is binding, taken from the view id R.id.binding.
   */
  @NonNull
  public final android.widget.TextView binding;

  @NonNull
  public final android.widget.CheckBox cbFirst;

  @NonNull
  public final android.widget.CheckBox cbSecond;

  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments arrive in field-name order; the subclass maps each one from its slot in the inflated
   * tree.
   */
  protected FollowtradersChartFollowProfitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView binding, android.widget.CheckBox cbFirst, android.widget.CheckBox cbSecond, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chart, android.widget.TextView tvContent, android.widget.TextView tvNoData, android.widget.TextView tvSelectorTime, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binding = binding;
    this.cbFirst = cbFirst;
    this.cbSecond = cbSecond;
    this.chart = chart;
    this.tvContent = tvContent;
    this.tvNoData = tvNoData;
    this.tvSelectorTime = tvSelectorTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent gives layout parameters; attachToRoot decides whether the root is added to it.
    return (FollowtradersChartFollowProfitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_follow_profit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersChartFollowProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root's layout parameters that need a parent are not
    // resolved and the root is not attached.
    return (FollowtradersChartFollowProfitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_chart_follow_profit, null, false, bindingComponent);
  }

  public static FollowtradersChartFollowProfitBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersChartFollowProfitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersChartFollowProfitBinding)bind(bindingComponent, view, R.layout.followtraders_chart_follow_profit);
  }
}
