/*
 * Wraps an inflated simple_refreshlayout_recyclerview and exposes its list and its refresh
 * container as the typed fields recyclerView and swipeRefreshlayout. Callers get a binding by
 * inflating the layout or by calling bind on its existing root view. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() on to their deprecated counterparts. Only
 * those counterparts call ViewDataBinding with R.layout.simple_refreshlayout_recyclerview and cast
 * the result to this type.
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
 * Views of simple_refreshlayout_recyclerview, a list under pull-to-refresh.
 */
public abstract class SimpleRefreshlayoutRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root view of the layout, so it is the same view getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  /**
   * Both views arrive already found. The subclass passes 0 for _localFieldCount because it watches
   * no observable fields.
   */
  protected SimpleRefreshlayoutRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshlayout = swipeRefreshlayout;
  }

  @NonNull
  public static SimpleRefreshlayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. With a null parent the root's XML layout params are not applied, so the
    // caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleRefreshlayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SimpleRefreshlayoutRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.simple_refreshlayout_recyclerview, null, false, bindingComponent);
  }

  @NonNull
  public static SimpleRefreshlayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent during inflation; with false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleRefreshlayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SimpleRefreshlayoutRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.simple_refreshlayout_recyclerview, root, attachToRoot, bindingComponent);
  }

  public static SimpleRefreshlayoutRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleRefreshlayoutRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SimpleRefreshlayoutRecyclerviewBinding)bind(bindingComponent, view, R.layout.simple_refreshlayout_recyclerview);
  }
}
