/*
 * Exposes the ConstraintLayout clParent and TextView tvName of layout_add_signal_empty_view.
 * Static factories inflate that layout or bind a root that is already inflated. Each factory
 * resolves to ViewDataBinding with R.layout.layout_add_signal_empty_view, and the forms without a
 * component use DataBindingUtil's default component. No text or state is set here; callers write
 * to tvName directly.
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
 * Views of layout_add_signal_empty_view.
 */
public abstract class LayoutAddSignalEmptyViewBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 1. It is distinct from the root, which occupies slot 0 and is a
   * LinearLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParent;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Assigns the views as given, with no null checks.
   */
  protected LayoutAddSignalEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clParent, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutAddSignalEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_signal_empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the tree goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutAddSignalEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_signal_empty_view, null, false, bindingComponent);
  }

  public static LayoutAddSignalEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddSignalEmptyViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result to this abstract type, so the view must be a root of this layout.
    return (LayoutAddSignalEmptyViewBinding)bind(bindingComponent, view, R.layout.layout_add_signal_empty_view);
  }
}
