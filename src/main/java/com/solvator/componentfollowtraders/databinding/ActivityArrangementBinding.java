/*
 * Typed references to the two views of activity_arrangement, a CustomHeaderView and a
 * RecyclerView, with factories that inflate the layout or wrap an inflated view. Each factory goes
 * through the data binding library, which builds the concrete subclass and passes the views to the
 * protected constructor.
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
 * Views of activity_arrangement.
 */
public abstract class ActivityArrangementBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.titlebar.CustomHeaderView headerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  /**
   * Parameter order is headerView then recyclerview, alphabetical by field name; the subclass
   * passes its slots in this order.
   */
  protected ActivityArrangementBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.titlebar.CustomHeaderView headerView, androidx.recyclerview.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_arrangement, attaching it to root only when attachToRoot is true.
    return (ActivityArrangementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrangement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false give a detached root that the caller must add to a container itself.
    return (ActivityArrangementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrangement, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_arrangement without inflating again.
   */
  public static ActivityArrangementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArrangementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityArrangementBinding)bind(bindingComponent, view, R.layout.activity_arrangement);
  }
}
