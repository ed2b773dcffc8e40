/*
 * Declares six views of the social_activity_brief_history layout, among them a WebView, as final
 * fields. It offers inflate and bind entry points that resolve to that layout id. The fields are
 * set only by the protected constructor, which a concrete subclass calls once it has located the
 * views. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to their deprecated twins.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialActivityBriefHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views by position with no checks. rootLayout and contentLayout share a type, so
   * swapping them at a call site would still compile and bind the wrong views.
   */
  protected SocialActivityBriefHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView image,
      ConstraintLayout contentLayout, TextView textView, View divider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.divider = divider;
    this.webView = webView;
  }

  /**
   * root may be null, and then attachToRoot has no effect and the view comes back unattached.
   */
  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.social_activity_brief_history, and the explicit type
    // argument gives the return type without a cast.
    return ViewDataBinding.<SocialActivityBriefHistoryBinding>inflateInternal(inflater, R.layout.social_activity_brief_history, root, attachToRoot, component);
  }

  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the result stands alone until the caller adds its root view
   * somewhere.
   */
  @Deprecated
  @NonNull
  public static SocialActivityBriefHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SocialActivityBriefHistoryBinding>inflateInternal(inflater, R.layout.social_activity_brief_history, null, false, component);
  }

  public static SocialActivityBriefHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for this layout id to this type.
   */
  @Deprecated
  public static SocialActivityBriefHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialActivityBriefHistoryBinding)bind(component, view, R.layout.social_activity_brief_history);
  }
}
