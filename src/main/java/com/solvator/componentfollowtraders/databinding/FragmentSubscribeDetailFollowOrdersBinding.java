/*
 * Binding for the subscribe detail follow orders layout, which exposes no child views, so its only
 * role is to produce a root view together with its binding. Each factory without a component
 * argument fetches DataBindingUtil's default component and calls its deprecated twin. That twin
 * hands R.layout.fragment_subscribe_detail_follow_orders to ViewDataBinding and casts the result
 * to this type.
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
 * Views of fragment_subscribe_detail_follow_orders.
 */
public abstract class FragmentSubscribeDetailFollowOrdersBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no view in the layout has an id the binding keeps;
   * FragmentSubscribeDetailFollowOrdersBindingImpl passes 0 observable fields.
   */
  protected FragmentSubscribeDetailFollowOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only because this layout id maps to this binding class; any other id would
    // throw a ClassCastException.
    return (FragmentSubscribeDetailFollowOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_detail_follow_orders, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeDetailFollowOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentSubscribeDetailFollowOrdersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe_detail_follow_orders, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example by a fragment's own
   * inflater call.
   */
  public static FragmentSubscribeDetailFollowOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscribeDetailFollowOrdersBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSubscribeDetailFollowOrdersBinding)bind(bindingComponent, view, R.layout.fragment_subscribe_detail_follow_orders);
  }
}
