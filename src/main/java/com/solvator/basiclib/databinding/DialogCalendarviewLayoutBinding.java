/*
 * Exposes the three views of the calendar dialog layout as final fields, set once by the protected
 * constructor that the Impl calls with views cast from its binding slots. The static inflate and
 * bind methods are the entry points; the two-argument and four-argument inflate forms differ only
 * in whether a parent and attach choice are given, and the non-deprecated forms fill in
 * DataBindingUtil's default component.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

/**
 * Views of dialog_calendarview_layout, a date list with a confirm button; a tap outside it dismisses.
 */
public abstract class DialogCalendarviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSure;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root FrameLayout, filled from slot 0 of the Impl.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field values are stored as given with no null check; the Impl's casts decide their types.
   */
  protected DialogCalendarviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSure, RecyclerView recyclerView, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @NonNull
  public static DialogCalendarviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalendarviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return (DialogCalendarviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendarview_layout, null, false, bindingComponent);
  }

  @NonNull
  public static DialogCalendarviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCalendarviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DialogCalendarviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_calendarview_layout, root, attachToRoot, bindingComponent);
  }

  public static DialogCalendarviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCalendarviewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an existing view from this layout rather than inflating a new one.
    return (DialogCalendarviewLayoutBinding)bind(bindingComponent, view, R.layout.dialog_calendarview_layout);
  }
}
