/*
 * Builds bindings for social_activity_add_theme, whose binding exposes no view fields, either by
 * inflating that layout or by attaching to a view already inflated from it. Every overload ends in
 * a single ViewDataBinding call with R.layout.social_activity_add_theme. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(), which is null unless a default
 * was set.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of social_activity_add_theme.
 */
public abstract class SocialActivityAddThemeBinding extends ViewDataBinding {
  /**
   * There are no fields to fill, so the constructor only forwards to ViewDataBinding.
   */
  protected SocialActivityAddThemeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SocialActivityAddThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_add_theme, null, false, bindingComponent);
  }

  @NonNull
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialActivityAddThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_add_theme, root, attachToRoot, bindingComponent);
  }

  public static SocialActivityAddThemeBinding bind(@NonNull View view) {
    // Attaches to a view that was inflated from social_activity_add_theme instead of creating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityAddThemeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialActivityAddThemeBinding)bind(bindingComponent, view, R.layout.social_activity_add_theme);
  }
}
