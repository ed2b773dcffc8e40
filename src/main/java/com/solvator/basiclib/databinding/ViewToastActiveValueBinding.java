/*
 * Declares the binding for the view_toast_active_value layout, exposing its text view and the
 * linear layout that holds the toast, plus the static ways to obtain one. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. Those overloads hand the layout id to ViewDataBinding, which creates the
 * concrete subclass and returns it cast to this type.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of view_toast_active_value, the active-value toast; its root is retagged by the caller.
 */
public abstract class ViewToastActiveValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout toastView;

  /**
   * The generated subclass calls this with views it has already found, and passes 0 as the field
   * count because it observes no fields.
   */
  protected ViewToastActiveValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, LinearLayout toastView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.toastView = toastView;
  }

  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent and is not attached, so no parent's layout params are
    // applied to the root.
    return (ViewToastActiveValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toast_active_value, null, false, bindingComponent);
  }

  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToastActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    return (ViewToastActiveValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toast_active_value, root, attachToRoot, bindingComponent);
  }

  public static ViewToastActiveValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToastActiveValueBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class to build for the given view, and the result is
    // then cast to this type.
    return (ViewToastActiveValueBinding)bind(bindingComponent, view, R.layout.view_toast_active_value);
  }
}
