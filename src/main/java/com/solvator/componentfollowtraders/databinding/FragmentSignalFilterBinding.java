/*
 * Holds typed references to the views of the signal filter layout, and static factories that
 * either inflate that layout or wrap a view that is already inflated. Each factory without a
 * component argument fetches DataBindingUtil's default component and calls its deprecated twin.
 * That twin passes R.layout.fragment_signal_filter to the ViewDataBinding helpers and casts the
 * result. The eight view fields are final and are filled once through the protected constructor,
 * which FragmentSignalFilterBindingImpl calls with views picked from its bindings array, so they
 * never change afterwards.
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
 * Views of fragment_signal_filter.
 */
public abstract class FragmentSignalFilterBinding extends ViewDataBinding {
  /**
   * Each view field holds the view whose id matches its name in the layout, for example
   * tv_filter_total becomes tvFilterTotal, and is the handle a fragment uses instead of calling
   * findViewById.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clResultParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView horizontalRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView tvArrangement;

  @NonNull
  public final android.widget.TextView tvBroker;

  @NonNull
  public final android.widget.TextView tvFilterTotal;

  @NonNull
  public final android.widget.TextView tvViewTradeChangeAccountGuide;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * FragmentSignalFilterBindingImpl passes 0. Because every view is stored under its parameter
   * name, a caller that swaps two arguments of the same type, such as the two RecyclerViews, would
   * silently bind the wrong view.
   */
  protected FragmentSignalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clResultParent, androidx.recyclerview.widget.RecyclerView horizontalRecyclerView, androidx.recyclerview.widget.RecyclerView recyclerview, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, android.widget.TextView tvArrangement, android.widget.TextView tvBroker, android.widget.TextView tvFilterTotal, android.widget.TextView tvViewTradeChangeAccountGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clResultParent = clResultParent;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvArrangement = tvArrangement;
    this.tvBroker = tvBroker;
    this.tvFilterTotal = tvFilterTotal;
    this.tvViewTradeChangeAccountGuide = tvViewTradeChangeAccountGuide;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself, which is the usual case inside a fragment's onCreateView.
   */
  @NonNull
  public static FragmentSignalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal building the binding class registered for this layout id;
    // passing a different layout id would fail here with a ClassCastException.
    return (FragmentSignalFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signal_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSignalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view has no parent until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentSignalFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signal_filter, null, false, bindingComponent);
  }

  public static FragmentSignalFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignalFilterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result in the
    // same way inflateInternal's result is cast.
    return (FragmentSignalFilterBinding)bind(bindingComponent, view, R.layout.fragment_signal_filter);
  }
}
