/*
 * Gives typed handles on the six id-bearing views of fragment_user_subscribe_trader: three chart
 * wrapper views (followFundChart, profitChart, subCountChart), a MagicIndicator, a ScrollView and
 * a ViewPager. Static factories inflate that layout or bind a root that already exists. All of
 * them end in ViewDataBinding with R.layout.fragment_user_subscribe_trader, and the forms lacking
 * a component argument supply DataBindingUtil's default component. The protected constructor is
 * the only place the fields are written.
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
 * Views of fragment_user_subscribe_trader.
 */
public abstract class FragmentUserSubscribeTraderBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartFollowFundWrapper followFundChart;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.FollowProfitBarChartWrapper profitChart;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubCountWrapper subCountChart;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Takes the six views in alphabetical field order. The implementation passes its array slots in
   * exactly this sequence: bindings[4], [2], [5], [6], [3], [1].
   */
  protected FragmentUserSubscribeTraderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartFollowFundWrapper followFundChart, net.lucode.hackware.magicindicator.MagicIndicator indicator, com.solvator.componentfollowtraders.widget.chart.usershow.FollowProfitBarChartWrapper profitChart, android.widget.ScrollView scrollView, com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubCountWrapper subCountChart, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followFundChart = followFundChart;
    this.indicator = indicator;
    this.profitChart = profitChart;
    this.scrollView = scrollView;
    this.subCountChart = subCountChart;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a non-null root, the root supplies layout params; attachToRoot true additionally adds
    // the inflated tree to it.
    return (FragmentUserSubscribeTraderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_subscribe_trader, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeTraderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent, so the inflated tree gets no layout params from a container until the
    // caller adds it.
    return (FragmentUserSubscribeTraderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_subscribe_trader, null, false, bindingComponent);
  }

  public static FragmentUserSubscribeTraderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSubscribeTraderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root of fragment_user_subscribe_trader for the cast to this type to
    // hold.
    return (FragmentUserSubscribeTraderBinding)bind(bindingComponent, view, R.layout.fragment_user_subscribe_trader);
  }
}
