/*
 * Exposes the history collections screen's header, refreshing layout and list as public final
 * fields, and offers static ways to get a binding: inflate a fresh copy of the layout, or bind a
 * view already inflated from it. The non-deprecated forms fill in the library's default component
 * and call their deprecated twins, which hand the layout id to ViewDataBinding. A subclass locates
 * the three views and supplies them through the protected constructor.
 */
package com.solvator.componentchat.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentchat.R;

public abstract class ActivityHistoryCollectionsBinding extends ViewDataBinding {

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called by a subclass once it has found the views; the component, root and local field count go
   * to ViewDataBinding before the fields are set.
   */
  protected ActivityHistoryCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityHistoryCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, which then only supplies
    // layout parameters.
    return (ActivityHistoryCollectionsBinding)ViewDataBinding.<ActivityHistoryCollectionsBinding>inflateInternal(inflater, R.layout.activity_history_collections, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return (ActivityHistoryCollectionsBinding)ViewDataBinding.<ActivityHistoryCollectionsBinding>inflateInternal(inflater, R.layout.activity_history_collections, null, false, component);
  }

  public static ActivityHistoryCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryCollectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout; the layout id tells the library
    // which binding to build for it.
    return (ActivityHistoryCollectionsBinding)bind(component, view, R.layout.activity_history_collections);
  }
}
