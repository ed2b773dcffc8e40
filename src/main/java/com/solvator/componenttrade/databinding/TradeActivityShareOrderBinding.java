/*
 * Holds typed references to the seven id-bearing views of trade_activity_share_order, including
 * text views, a chooser LinearLayout, a RecyclerView and a SwipeRefreshLayout. Instances come from
 * the static inflate overloads, which inflate the layout, or from bind, which attaches to a view
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. The views are fixed at
 * construction and the fields are final, so callers read them directly instead of looking them up
 * by id.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Views of trade_activity_share_order that have ids, one final field each.
 */
public abstract class TradeActivityShareOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountTextV;

  @NonNull
  public final android.widget.TextView backBtn;

  @NonNull
  public final android.widget.LinearLayout chooseAccountLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView sendTextV;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView tvUtc;

  /**
   * The subclass passes views in this parameter order, which follows the field names
   * alphabetically rather than their place in the layout. Four of the arguments are TextViews, so
   * swapping two of them would still compile but would store the wrong view in each field.
   */
  protected TradeActivityShareOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accountTextV,
      android.widget.TextView backBtn,
      android.widget.LinearLayout chooseAccountLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView sendTextV,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView tvUtc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTextV = accountTextV;
    this.backBtn = backBtn;
    this.chooseAccountLayout = chooseAccountLayout;
    this.recyclerView = recyclerView;
    this.sendTextV = sendTextV;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUtc = tvUtc;
  }

  @NonNull
  public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // LayoutParams for the inflated root view.
    return ViewDataBinding.<TradeActivityShareOrderBinding>inflateInternal(inflater, R.layout.trade_activity_share_order, root, attachToRoot, component);
  }

  @NonNull
  public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivityShareOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root view take effect only once the caller
    // adds it to a parent.
    return ViewDataBinding.<TradeActivityShareOrderBinding>inflateInternal(inflater, R.layout.trade_activity_share_order, null, false, component);
  }

  public static TradeActivityShareOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeActivityShareOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the cast assumes the
    // result is of this type.
    return (TradeActivityShareOrderBinding)bind(component, view, R.layout.trade_activity_share_order);
  }
}
