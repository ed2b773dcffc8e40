/*
 * Wraps an inflated social_view_blog_image_view_video layout and exposes two image views from it,
 * a cover image and a play image. Instances are made either by inflating through an inflate
 * overload or by attaching to a view that is already inflated through bind. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * variant that takes one. The subclass finds both views and passes them to the protected
 * constructor.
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
 * Views of social_view_blog_image_view_video.
 */
public abstract class SocialViewBlogImageViewVideoBinding extends ViewDataBinding {
  /**
   * Both fields are final and set only in the constructor, from the views the subclass looked up.
   */
  @NonNull
  public final android.widget.ImageView blogVideoCover;

  @NonNull
  public final android.widget.ImageView blogVideoPlay;

  /**
   * blogVideoCover comes before blogVideoPlay, and the subclass casts must keep that order.
   * _localFieldCount is forwarded unchanged.
   */
  protected SocialViewBlogImageViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blogVideoCover, android.widget.ImageView blogVideoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogVideoCover = blogVideoCover;
    this.blogVideoPlay = blogVideoPlay;
  }

  @NonNull
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent and attachToRoot false returns a detached tree, and no parent
    // interprets the root's layout attributes.
    return (SocialViewBlogImageViewVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_image_view_video, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogImageViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded as given, following the normal LayoutInflater attachment
    // rules.
    return (SocialViewBlogImageViewVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_image_view_video, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBlogImageViewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from social_view_blog_image_view_video, since
    // that layout id picks the binding.
    return (SocialViewBlogImageViewVideoBinding)bind(bindingComponent, view, R.layout.social_view_blog_image_view_video);
  }
}
