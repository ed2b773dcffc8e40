/*
 * Typed holder for the image view and WebView of the verify web layout, plus static factories that
 * inflate that layout or attach to an existing view of it. Shorter overloads supply the
 * DataBindingUtil default component, or no parent without attaching, and delegate to longer ones.
 * Those end at inflateInternal or the inherited bind keyed by R.layout.user_activity_verify_web.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserActivityVerifyWebBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView webView;

  /**
   * Only stores the two views; the caller must pass the image view before the WebView.
   */
  protected UserActivityVerifyWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webView = webView;
  }

  @NonNull
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, leading to an inflate with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root comes back unattached, so the caller adds it to a hierarchy.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityVerifyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast to this class because it is looked up by this layout's ID.
    return (UserActivityVerifyWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_verify_web, root, attachToRoot, bindingComponent);
  }

  public static UserActivityVerifyWebBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout, since the lookup is keyed by its ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityVerifyWebBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Component first for the inherited bind, the reverse of this method's parameters.
    return (UserActivityVerifyWebBinding)bind(bindingComponent, view, R.layout.user_activity_verify_web);
  }
}
