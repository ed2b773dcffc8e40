/*
 * Exposes the FrameLayout container and the HeaderView of
 * followtraders_activity_mam_history_order_layout as final fields of a ViewDataBinding. An
 * instance comes from an inflate overload, which builds the tree from the layout resource, or from
 * bind, which wraps an existing tree. Overloads without a component delegate to deprecated twins
 * using DataBindingUtil.getDefaultComponent(), and the subclass passes both views to the protected
 * constructor.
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
 * Views of followtraders_activity_mam_history_order_layout.
 */
public abstract class FollowtradersActivityMamHistoryOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.HeaderView titleBar;

  /**
   * Takes the views in alphabetical order of field name, container then titleBar; both fields are
   * final and set only here.
   */
  protected FollowtradersActivityMamHistoryOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, com.solvator.basiclib.widget.titlebar.HeaderView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FollowtradersActivityMamHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityMamHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false only uses root for the top view's
    // layout parameters.
    return (FollowtradersActivityMamHistoryOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_mam_history_order_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivityMamHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivityMamHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and does not attach, so the caller must place the returned root view
    // itself.
    return (FollowtradersActivityMamHistoryOrderLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_mam_history_order_layout, null, false, bindingComponent);
  }

  public static FollowtradersActivityMamHistoryOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityMamHistoryOrderLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding that the base class chose from the layout id; this holds only for views
    // inflated from this layout.
    return (FollowtradersActivityMamHistoryOrderLayoutBinding)bind(bindingComponent, view, R.layout.followtraders_activity_mam_history_order_layout);
  }
}
