/*
 * Holds typed references to the six views of the social_view_brand_share_pop layout, plus static
 * entry points that either inflate that layout or attach to a copy that is already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and that twin calls ViewDataBinding with R.layout.social_view_brand_share_pop.
 * The concrete subclass finds the views and hands them to the protected constructor, which sets
 * the final fields once.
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
 * Views of social_view_brand_share_pop.
 */
public abstract class SocialViewBrandSharePopBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.componentsocial.widget.BrandShareView brandShareView;

  @NonNull
  public final android.widget.ImageView cancelShareImage;

  @NonNull
  public final android.widget.TextView fsShadow;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.solvator.componentsocial.widget.BrandShareWidget shareWidget;

  /**
   * Each view argument is stored unchanged in the field of the same name. Because the fields are
   * final, pointing one at another view means building a new binding.
   */
  protected SocialViewBrandSharePopBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentsocial.widget.BrandShareView brandShareView, android.widget.ImageView cancelShareImage, android.widget.TextView fsShadow, android.widget.ImageView ivShare, android.widget.ScrollView scrollView, com.solvator.componentsocial.widget.BrandShareWidget shareWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandShareView = brandShareView;
    this.cancelShareImage = cancelShareImage;
    this.fsShadow = fsShadow;
    this.ivShare = ivShare;
    this.scrollView = scrollView;
    this.shareWidget = shareWidget;
  }

  @NonNull
  public static SocialViewBrandSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBrandSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means the caller must add getRoot() to a parent itself.
    return (SocialViewBrandSharePopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_brand_share_pop, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBrandSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root at once. With
    // null and false this behaves like the one-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBrandSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialViewBrandSharePopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_brand_share_pop, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBrandSharePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBrandSharePopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated social_view_brand_share_pop, otherwise the binding
    // found for it is not of this type and the cast fails.
    return (SocialViewBrandSharePopBinding)bind(bindingComponent, view, R.layout.social_view_brand_share_pop);
  }
}
