/*
 * Gives the theme-and-attention layout a binding type that holds no view fields, created through
 * the inflate and bind factories below. Each convenience overload passes DataBindingUtil's default
 * component to its deprecated twin, which calls the library with this layout's id and casts the
 * result.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of activity_theme_and_attention, a bare container: the page itself is shown in a popup.
 */
public abstract class ActivityThemeAndAttentionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ActivityThemeAndAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parent is null and attachToRoot false, so the inflated root gets no layout params from a
    // parent and is not attached to anything.
    return (ActivityThemeAndAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_theme_and_attention, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeAndAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityThemeAndAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_theme_and_attention, root, attachToRoot, bindingComponent);
  }

  public static ActivityThemeAndAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeAndAttentionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating; the cast relies on the
    // library returning this layout's binding for the given id.
    return (ActivityThemeAndAttentionBinding)bind(bindingComponent, view, R.layout.activity_theme_and_attention);
  }
}
