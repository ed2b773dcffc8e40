/*
 * Typed handle for trade_fragment_pending_order that exposes no view fields, so callers reach the
 * tree only through the root that the base class keeps. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which creates the concrete subclass; the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Views of trade_fragment_pending_order that have ids, one final field each.
 */
public abstract class TradeFragmentPendingOrderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass decides the local field count.
   */
  protected TradeFragmentPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TradeFragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false and a non-null root, root just
    // lends its layout parameters.
    return ViewDataBinding.<TradeFragmentPendingOrderBinding>inflateInternal(inflater, R.layout.trade_fragment_pending_order, root, attachToRoot, component);
  }

  @NonNull
  public static TradeFragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentPendingOrderBinding>inflateInternal(inflater, R.layout.trade_fragment_pending_order, null, false, component);
  }

  public static TradeFragmentPendingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeFragmentPendingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from trade_fragment_pending_order, since that layout id selects the class
    // built and cast here.
    return (TradeFragmentPendingOrderBinding)bind(component, view, R.layout.trade_fragment_pending_order);
  }
}
