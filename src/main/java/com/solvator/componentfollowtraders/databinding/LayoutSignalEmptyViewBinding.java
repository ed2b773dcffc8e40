/*
 * Declares the view fields of layout_signal_empty_view, a ConstraintLayout and two TextViews, plus
 * static factories. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_signal_empty_view, and every bind overload reaches ViewDataBinding.bind with the
 * same id; each casts the result to this type. Overloads lacking a component use DataBindingUtil's
 * default.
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
 * Views of layout_signal_empty_view.
 */
public abstract class LayoutSignalEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clParent;

  @NonNull
  public final android.widget.TextView ivFollowAccount;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Stores the views a subclass found in the inflated tree; the fields are final, so these stay
   * fixed for the binding's life.
   */
  protected LayoutSignalEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clParent, android.widget.TextView ivFollowAccount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivFollowAccount = ivFollowAccount;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the new tree to root; false leaves it detached, with root used only
    // for layout params.
    return (LayoutSignalEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_signal_empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSignalEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the caller adds the returned root to a hierarchy itself.
    return (LayoutSignalEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_signal_empty_view, null, false, bindingComponent);
  }

  public static LayoutSignalEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSignalEmptyViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view is expected to be the root of an inflated layout_signal_empty_view tree, so that the
    // layout id matches.
    return (LayoutSignalEmptyViewBinding)bind(bindingComponent, view, R.layout.layout_signal_empty_view);
  }
}
