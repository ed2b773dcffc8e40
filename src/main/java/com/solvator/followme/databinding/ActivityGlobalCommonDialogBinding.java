/*
 * Gives typed access to the activity_global_common_dialog layout and exposes its close and picture
 * ImageViews as fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap a view that is already inflated. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only forwards to
 * ViewDataBinding and stores the two views that a subclass hands it.
 */
package com.solvator.followme.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvator.followme.R;

/**
 * 全局通用弹窗
 */
public abstract class ActivityGlobalCommonDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView picImage;

  /**
   * The two views are passed in by the subclass after it maps the view tree, so this constructor
   * performs no lookups.
   */
  protected ActivityGlobalCommonDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, ImageView picImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.picImage = picImage;
  }

  /**
   * Follows LayoutInflater rules. The result is added to root only when attachToRoot is true, and
   * root may be null.
   */
  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGlobalCommonDialogBinding>inflateInternal(inflater, R.layout.activity_global_common_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, so the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGlobalCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view is never attached to a parent.
    return ViewDataBinding.<ActivityGlobalCommonDialogBinding>inflateInternal(inflater, R.layout.activity_global_common_dialog, null, false, component);
  }

  public static ActivityGlobalCommonDialogBinding bind(@NonNull View view) {
    // Uses the default component, like the matching inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlobalCommonDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is looked up by the dialog's layout id, so the cast holds only for views inflated
    // from that layout.
    return (ActivityGlobalCommonDialogBinding)bind(component, view, R.layout.activity_global_common_dialog);
  }
}
