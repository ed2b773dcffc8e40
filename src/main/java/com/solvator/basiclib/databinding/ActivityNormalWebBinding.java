/*
 * Gives typed access to the views of the activity_normal_web layout. The static inflate methods
 * inflate that layout, and the bind methods wrap an already inflated view, both through
 * ViewDataBinding with the result cast to this type. The overloads without a binding component
 * pass DataBindingUtil's default component. Each view field is final and assigned once by the
 * constructor, which a subclass calls with views it has already looked up.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.titlebar.HeaderView;

/**
 * Views of activity_normal_web: header, web view and the create-account button over the root.
 */
public abstract class ActivityNormalWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCreateAccount;

  @NonNull
  public final HeaderView normalWebHeader;

  @NonNull
  public final WebView normalWebView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Protected so only a subclass can build it; the views arrive already cast, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActivityNormalWebBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCreateAccount, HeaderView normalWebHeader, WebView normalWebView, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreateAccount = ivCreateAccount;
    this.normalWebHeader = normalWebHeader;
    this.normalWebView = normalWebView;
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityNormalWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_normal_web, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNormalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityNormalWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_normal_web, root, attachToRoot, bindingComponent);
  }

  public static ActivityNormalWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalWebBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast from ViewDataBinding, so it relies on the binding created for this layout
    // being an ActivityNormalWebBinding.
    return (ActivityNormalWebBinding)bind(bindingComponent, view, R.layout.activity_normal_web);
  }
}
