/*
 * Gives typed access to the views of the social_activity_set_item layout: its root
 * ConstraintLayout and a WebView. A binding comes from the static inflate overloads, which create
 * the layout, or from bind, which wraps an existing root view. All paths call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialActivitySetItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebView webView;

  /**
   * rootLayout is the layout's root view itself, not a child, so the subclass passes the same
   * object as _root here.
   */
  protected SocialActivitySetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @NonNull
  public static SocialActivitySetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root with no parent layout params. The caller adds it to a parent or sets
    // it as content.
    return (SocialActivitySetItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_item, null, false, component);
  }

  @NonNull
  public static SocialActivitySetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SocialActivitySetItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_item, root, attachToRoot, component);
  }

  public static SocialActivitySetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a social_activity_set_item root; any other layout makes the cast fail.
    return (SocialActivitySetItemBinding)bind(component, view, R.layout.social_activity_set_item);
  }
}
