/*
 * Wraps an inflated layout_recyclerview_with_refresh and exposes its RecyclerView and
 * SwipeRefreshLayout as typed fields. A binding comes from an inflate overload or from bind on an
 * existing root view. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin passes the layout id to
 * ViewDataBinding and casts the base binding it gets back.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.R;

/**
 * Views of layout_recyclerview_with_refresh, a list under pull-to-refresh.
 */
public abstract class LayoutRecyclerviewWithRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root of the layout, and so the same view getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected LayoutRecyclerviewWithRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself, and the
    // layout params of the XML root are not applied before then.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerviewWithRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recyclerview_with_refresh, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent during inflation; with false the
    // parent only lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerviewWithRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recyclerview_with_refresh, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of a layout_recyclerview_with_refresh hierarchy; the cast happens in
   * the deprecated overload.
   */
  public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecyclerviewWithRefreshBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutRecyclerviewWithRefreshBinding)bind(bindingComponent, view, R.layout.layout_recyclerview_with_refresh);
  }
}
