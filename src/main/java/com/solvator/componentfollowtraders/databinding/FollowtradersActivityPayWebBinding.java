/*
 * Typed holder for the followtraders_activity_pay_web layout: a HeaderView, a WebView and the root
 * ConstraintLayout. Every static factory resolves to inflateInternal or bind with this layout's
 * id, and the short forms supply DataBindingUtil's default component. The concrete subclass looks
 * up the three views and passes them through the protected constructor, and the final fields are
 * never reassigned after that.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

public abstract class FollowtradersActivityPayWebBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView header;

  /**
   * This is the layout's root view, not a child; the subclass fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order (header, webView, rootLayout) differs from the field declaration order,
   * but each argument still goes to its same-named field.
   */
  protected FollowtradersActivityPayWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderView header, WebView webView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.webView = webView;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking form with the
   * default component.
   */
  @NonNull
  public static FollowtradersActivityPayWebBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Passes parent and attachToParent through with the default component. A non-null parent gives
   * the root its layout parameters even when attachToParent is false.
   */
  @NonNull
  public static FollowtradersActivityPayWebBinding inflateLayoutWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateLayoutWithParentComponent(inflater, parent, attachToParent, DataBindingUtil
          .getDefaultComponent());
  }

  /**
   * Component-taking form reached by inflateLayoutWithParent; component may be null.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityPayWebBinding inflateLayoutWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityPayWebBinding>inflateInternal(inflater, R.layout.followtraders_activity_pay_web, parent, attachToParent, component);
  }

  /**
   * Component-taking form behind inflateLayout, with null parent and attach false fixed.
   */
  @Deprecated
  @NonNull
  public static FollowtradersActivityPayWebBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowtradersActivityPayWebBinding>inflateInternal(inflater, R.layout.followtraders_activity_pay_web, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout instead of inflating one.
   */
  public static FollowtradersActivityPayWebBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil
          .getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivityPayWebBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from followtraders_activity_pay_web.
    return (FollowtradersActivityPayWebBinding)bind(component, view, R.layout.followtraders_activity_pay_web);
  }
}
