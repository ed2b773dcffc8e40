/*
 * Wraps an inflated social_view_blog_image_view_single layout and exposes two image views and one
 * text view from it as public final fields. A caller gets an instance either by inflating the
 * layout through one of the inflate overloads or by attaching to a view that is already inflated
 * through bind. Each overload without a component argument fills it in from
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * The concrete subclass finds the views and passes them up to the protected constructor.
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
 * Views of social_view_blog_image_view_single.
 */
public abstract class SocialViewBlogImageViewSingleBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, by the constructor, from whatever the subclass
   * looked up; it is never reassigned afterwards.
   */
  @NonNull
  public final android.widget.ImageView blogImage;

  @NonNull
  public final android.widget.TextView blogImageRightTag;

  @NonNull
  public final android.widget.ImageView blogImageTag;

  /**
   * The views arrive in parameter order, so a subclass must cast its lookup slots in that same
   * order. _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 here.
   */
  protected SocialViewBlogImageViewSingleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blogImage, android.widget.TextView blogImageRightTag, android.widget.ImageView blogImageTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogImage = blogImage;
    this.blogImageRightTag = blogImageRightTag;
    this.blogImageTag = blogImageTag;
  }

  @NonNull
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the new hierarchy unattached, so the root's
    // layout attributes are not resolved against any parent.
    return (SocialViewBlogImageViewSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_image_view_single, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogImageViewSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged, so attaching follows the usual LayoutInflater
    // rules.
    return (SocialViewBlogImageViewSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_image_view_single, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBlogImageViewSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewSingleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from social_view_blog_image_view_single, because the
    // library picks the binding from the layout id passed here.
    return (SocialViewBlogImageViewSingleBinding)bind(bindingComponent, view, R.layout.social_view_blog_image_view_single);
  }
}
