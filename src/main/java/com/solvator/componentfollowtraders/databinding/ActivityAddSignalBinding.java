/*
 * Typed references to the four views of activity_add_signal: a RecyclerView, a SwipeRefreshLayout
 * and two TextViews. Static factories either inflate the layout or bind a view that is already
 * inflated. Each path goes through the data binding library, which builds the concrete subclass
 * and hands the views to the protected constructor.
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
 * Views of activity_add_signal.
 */
public abstract class ActivityAddSignalBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView tvShowResult;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameter order is recyclerview, swipeRefreshLayout, tvShowResult, tvTitle, alphabetical by
   * field name. The subclass relies on this order when it passes its mapped slots.
   */
  protected ActivityAddSignalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerview, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView tvShowResult, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvShowResult = tvShowResult;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so a globally set component is honored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.activity_add_signal into root, attaching it only when attachToRoot is
    // true, and casts the binding the library builds for that layout.
    return (ActivityAddSignalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_signal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false leave the root detached; the caller has to add getRoot() to its
    // container.
    return (ActivityAddSignalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_signal, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_add_signal; no second inflation takes place.
   */
  public static ActivityAddSignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSignalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAddSignalBinding)bind(bindingComponent, view, R.layout.activity_add_signal);
  }
}
