/*
 * Gives typed access to the six views with ids in the activity_history_order layout, along with
 * the static entry points that create such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_history_order. Every bind overload ends
 * in ViewDataBinding.bind with the same layout id. Either way the caller gets an instance of a
 * concrete subclass, and that subclass sets these final fields once in its constructor. The fields
 * never change after construction.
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
 * Views of activity_history_order that have ids, one final field each.
 */
public abstract class ActivityHistoryOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivShareOrder;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTypeOfProfit;

  @NonNull
  public final android.widget.TextView tvTypeOfTradeVolume;

  /**
   * Only subclasses call this. They pass views already found in the inflated tree, and
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityHistoryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivShareOrder,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTypeOfProfit,
      android.widget.TextView tvTypeOfTradeVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareOrder = ivShareOrder;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
    this.tvTypeOfProfit = tvTypeOfProfit;
    this.tvTypeOfTradeVolume = tvTypeOfTradeVolume;
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root and attachToRoot false, the view comes back detached. A non-null root with
    // attachToRoot false only supplies layout parameters, following the LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_history_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_history_order, null, false, component);
  }

  public static ActivityHistoryOrderBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated activity_history_order layout, and uses whatever
    // default component DataBindingUtil holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryOrderBinding)bind(component, view, R.layout.activity_history_order);
  }
}
