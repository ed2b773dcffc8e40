/*
 * Binds fragment_user_subscribe_follower, whose id-bearing views are a follower chart wrapper, a
 * MagicIndicator, a ScrollView and a ViewPager, each exposed as a final field. Static factories
 * inflate the layout, optionally into a parent, or bind a root that already exists. The factories
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads, which end in ViewDataBinding. The protected constructor writes the fields once, and
 * there are no setters.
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
 * Views of fragment_user_subscribe_follower.
 */
public abstract class FragmentUserSubscribeFollowerBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubscribeFollowerWrapper chart;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Argument order is chart, indicator, scrollView, viewpager. The implementation maps its own
   * slot numbers onto this order, so the two must change together.
   */
  protected FragmentUserSubscribeFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubscribeFollowerWrapper chart, net.lucode.hackware.magicindicator.MagicIndicator indicator, android.widget.ScrollView scrollView, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.indicator = indicator;
    this.scrollView = scrollView;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) takes layout params from parent but leaves the
    // tree unattached, so attaching is up to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentUserSubscribeFollowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_subscribe_follower, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserSubscribeFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserSubscribeFollowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_subscribe_follower, null, false, bindingComponent);
  }

  public static FragmentUserSubscribeFollowerBinding bind(@NonNull View view) {
    // Looks up the binding for an already inflated root through ViewDataBinding.bind with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSubscribeFollowerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserSubscribeFollowerBinding)bind(bindingComponent, view, R.layout.fragment_user_subscribe_follower);
  }
}
