/*
 * Holds typed references to the four id'd views of activity_search_theme, plus static factories
 * that inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_search_theme and casts the result to this type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Views of activity_search_theme.
 */
public abstract class ActivitySearchThemeBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids: container, ed_content, iv_clear and view_header_image_back.
   * The subclass maps those ids to slots.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.EditText edContent;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final android.widget.ImageView viewHeaderImageBack;

  /**
   * Called only by subclasses, which pass the views already found in the inflated tree in this
   * parameter order.
   */
  protected ActivitySearchThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.EditText edContent, android.widget.ImageView ivClear, android.widget.ImageView viewHeaderImageBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.edContent = edContent;
    this.ivClear = ivClear;
    this.viewHeaderImageBack = viewHeaderImageBack;
  }

  @NonNull
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the caller adds getRoot to a view itself.
    return (ActivitySearchThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_theme, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root as well.
    return (ActivitySearchThemeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_theme, root, attachToRoot, bindingComponent);
  }

  public static ActivitySearchThemeBinding bind(@NonNull View view) {
    // Same as the overload below, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchThemeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works on a tree that is already inflated; the view passed must be the root of an
    // activity_search_theme layout.
    return (ActivitySearchThemeBinding)bind(bindingComponent, view, R.layout.activity_search_theme);
  }
}
