/*
 * Wraps an inflated view_common_widget_user_share and exposes its RecyclerView as a typed field;
 * the LinearLayout root is reached through getRoot(). Bindings come from an inflate overload or
 * from bind on an existing root. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins pass
 * R.layout.view_common_widget_user_share to ViewDataBinding and cast the result.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

/**
 * Views of view_common_widget_user_share, the row of share targets.
 */
public abstract class ViewCommonWidgetUserShareBinding extends ViewDataBinding {
  /**
   * Unlike the list in layout_recyclerview_only, this list is a child of the root rather than the
   * root itself, so getRoot() returns a different view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ViewCommonWidgetUserShareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewCommonWidgetUserShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_common_widget_user_share, null, false, bindingComponent);
  }

  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the parent during inflation; with false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCommonWidgetUserShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewCommonWidgetUserShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_common_widget_user_share, root, attachToRoot, bindingComponent);
  }

  public static ViewCommonWidgetUserShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommonWidgetUserShareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewCommonWidgetUserShareBinding)bind(bindingComponent, view, R.layout.view_common_widget_user_share);
  }
}
