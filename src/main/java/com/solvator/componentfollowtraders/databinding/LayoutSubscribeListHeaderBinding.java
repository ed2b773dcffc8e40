/*
 * Declares a binding type for layout_subscribe_list_header that holds no view fields, only the
 * root kept by the base class. The static inflate and bind overloads all pass
 * R.layout.layout_subscribe_list_header to ViewDataBinding and cast the result to this type. They
 * use DataBindingUtil's default component when none is given.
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
 * Views of layout_subscribe_list_header.
 */
public abstract class LayoutSubscribeListHeaderBinding extends ViewDataBinding {
  /**
   * There are no views to store, so the constructor only forwards its arguments.
   */
  protected LayoutSubscribeListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the tree to root; false keeps it detached, with root then only giving
    // layout params.
    return (LayoutSubscribeListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_subscribe_list_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached tree, and the caller places the root.
    return (LayoutSubscribeListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_subscribe_list_header, null, false, bindingComponent);
  }

  public static LayoutSubscribeListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscribeListHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class is built for view.
    return (LayoutSubscribeListHeaderBinding)bind(bindingComponent, view, R.layout.layout_subscribe_list_header);
  }
}
