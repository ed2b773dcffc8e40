/*
 * Holds typed references to the nine views of the social_view_home_brief layout, plus static
 * inflate and bind entry points for it. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms pass
 * R.layout.social_view_home_brief to ViewDataBinding, and the concrete subclass supplies the views
 * through the protected constructor. Two of the views are LinearLayouts, six are TextViews and one
 * is a plain View.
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
 * Views of social_view_home_brief.
 */
public abstract class SocialViewHomeBriefBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBriefContent;

  /**
   * llCompanyFullName is a LinearLayout, separate from the tvCompanyFullName TextView below.
   */
  @NonNull
  public final android.widget.LinearLayout llCompanyFullName;

  @NonNull
  public final android.widget.TextView tvBrandName;

  @NonNull
  public final android.widget.TextView tvCompanyEmail;

  @NonNull
  public final android.widget.TextView tvCompanyFullName;

  @NonNull
  public final android.widget.TextView tvCompanyWebsite;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvSimpleDesc;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View viewDevice;

  /**
   * Assigns each of the nine views unchanged to its same-named final field. _localFieldCount goes
   * straight to the base class.
   */
  protected SocialViewHomeBriefBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llBriefContent, android.widget.LinearLayout llCompanyFullName, android.widget.TextView tvBrandName, android.widget.TextView tvCompanyEmail, android.widget.TextView tvCompanyFullName, android.widget.TextView tvCompanyWebsite, android.widget.TextView tvMore, android.widget.TextView tvSimpleDesc, android.view.View viewDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBriefContent = llBriefContent;
    this.llCompanyFullName = llCompanyFullName;
    this.tvBrandName = tvBrandName;
    this.tvCompanyEmail = tvCompanyEmail;
    this.tvCompanyFullName = tvCompanyFullName;
    this.tvCompanyWebsite = tvCompanyWebsite;
    this.tvMore = tvMore;
    this.tvSimpleDesc = tvSimpleDesc;
    this.viewDevice = viewDevice;
  }

  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout parameters are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With null and false, adding getRoot() to a container is left to the caller.
    return (SocialViewHomeBriefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_home_brief, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated view to root at once. null with
    // false matches the one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewHomeBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialViewHomeBriefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_home_brief, root, attachToRoot, bindingComponent);
  }

  public static SocialViewHomeBriefBinding bind(@NonNull View view) {
    // Falls back to the default component. The view should be the root of a social_view_home_brief
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewHomeBriefBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding resolved for the view was made for this layout.
    return (SocialViewHomeBriefBinding)bind(bindingComponent, view, R.layout.social_view_home_brief);
  }
}
