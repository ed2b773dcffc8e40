/*
 * Holds typed references to nine views of the followtraders_fragment_mam_product_details layout: a
 * swipe-refresh container, a nested scroll view, layouts, a custom top view, two WebViews and a
 * line chart. Static inflate and bind overloads create the binding. They all end in
 * ViewDataBinding, which builds the concrete subclass for this layout id and fills every field
 * through the constructor. The overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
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
 * Views of followtraders_fragment_mam_product_details, the MAM product page (native header, chart and web parts).
 */
public abstract class FollowtradersFragmentMamProductDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so a field cannot be
   * swapped for another view later.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView lv;

  @NonNull
  public final android.widget.LinearLayout mamChartLayout;

  @NonNull
  public final android.widget.LinearLayout mamContainer;

  @NonNull
  public final com.solvator.componentfollowtraders.ui.mam.MPFollowerTradingTopView mamInfoView;

  @NonNull
  public final android.widget.FrameLayout mamNormalContain;

  /**
   * mamNormalWebView and wview2 are two separate WebView instances with their own ids, so setup
   * done on one does not apply to the other.
   */
  @NonNull
  public final android.webkit.WebView mamNormalWebView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mamRefresh;

  @NonNull
  public final android.webkit.WebView wview2;

  /**
   * lchart is declared last, after wview2, and it is also the last constructor parameter. The
   * implementation's argument list relies on this exact position.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.lineChart.MPLineChart lchart;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the
   * implementation passes 0. The nine views must be given in field declaration order, with lchart
   * last.
   */
  protected FollowtradersFragmentMamProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView lv, android.widget.LinearLayout mamChartLayout, android.widget.LinearLayout mamContainer, com.solvator.componentfollowtraders.ui.mam.MPFollowerTradingTopView mamInfoView, android.widget.FrameLayout mamNormalContain, android.webkit.WebView mamNormalWebView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout mamRefresh, android.webkit.WebView wview2, com.solvator.basiclib.widget.chart.lineChart.MPLineChart lchart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.mamChartLayout = mamChartLayout;
    this.mamContainer = mamContainer;
    this.mamInfoView = mamInfoView;
    this.mamNormalContain = mamNormalContain;
    this.mamNormalWebView = mamNormalWebView;
    this.mamRefresh = mamRefresh;
    this.wview2 = wview2;
    this.lchart = lchart;
  }

  @NonNull
  public static FollowtradersFragmentMamProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated views and
    // does not become their parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentMamProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentMamProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_mam_product_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentMamProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentMamProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root stays detached and receives
    // no parent layout parameters.
    return (FollowtradersFragmentMamProductDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_mam_product_details, null, false, bindingComponent);
  }

  /**
   * Expects the root view of an already inflated followtraders_fragment_mam_product_details
   * layout. The base class finds the binding by layout id, and the result is cast to this type.
   */
  public static FollowtradersFragmentMamProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentMamProductDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentMamProductDetailsBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_mam_product_details);
  }
}
