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
 * Views of fragment_limit_order that have ids, one final field each.
 */
public abstract class FragmentLimitOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView tvUserGuide;

  /**
   * Only subclasses call this, passing views already found in the mapped tree and the count of
   * observable fields the base class must track.
   */
  protected FragmentLimitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView tvUserGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUserGuide = tvUserGuide;
  }

  @NonNull
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. With a non-null root and
    // attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLimitOrderBinding>inflateInternal(inflater, R.layout.fragment_limit_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLimitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is not attached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentLimitOrderBinding>inflateInternal(inflater, R.layout.fragment_limit_order, null, false, component);
  }

  public static FragmentLimitOrderBinding bind(@NonNull View view) {
    // Expects view to be the root of a fragment_limit_order layout, since that layout id selects
    // the binding type that is cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLimitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLimitOrderBinding)bind(component, view, R.layout.fragment_limit_order);
  }
}
