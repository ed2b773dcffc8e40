/*
 * Wraps an inflated social_view_blog_image_view_two layout that holds two parallel sets of views.
 * Each set has an image, a text tag and an image tag, with the suffix 1 or 2 telling the sets
 * apart. Instances come from the inflate overloads, which create the hierarchy, or from bind,
 * which attaches to a view already inflated from this layout. Each overload without a component
 * argument uses DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that
 * takes one. The subclass supplies the found views to the protected constructor, and from then on
 * the six fields stay fixed.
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
 * Views of social_view_blog_image_view_two.
 */
public abstract class SocialViewBlogImageViewTwoBinding extends ViewDataBinding {
  /**
   * The six fields are filled only by the constructor; callers read them but cannot swap them.
   */
  @NonNull
  public final android.widget.ImageView blogImage1;

  @NonNull
  public final android.widget.ImageView blogImage2;

  @NonNull
  public final android.widget.TextView blogImageRightTag1;

  @NonNull
  public final android.widget.TextView blogImageRightTag2;

  @NonNull
  public final android.widget.ImageView blogImageTag1;

  @NonNull
  public final android.widget.ImageView blogImageTag2;

  /**
   * The parameter order, which puts both images first, then both text tags, then both image tags,
   * must match the order of the subclass's casts, or the wrong view lands in a field.
   * _localFieldCount is passed to ViewDataBinding as is.
   */
  protected SocialViewBlogImageViewTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blogImage1, android.widget.ImageView blogImage2, android.widget.TextView blogImageRightTag1, android.widget.TextView blogImageRightTag2, android.widget.ImageView blogImageTag1, android.widget.ImageView blogImageTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogImage1 = blogImage1;
    this.blogImage2 = blogImage2;
    this.blogImageRightTag1 = blogImageRightTag1;
    this.blogImageRightTag2 = blogImageRightTag2;
    this.blogImageTag1 = blogImageTag1;
    this.blogImageTag2 = blogImageTag2;
  }

  @NonNull
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned tree is detached, and the root's layout
    // attributes are not applied against a parent.
    return (SocialViewBlogImageViewTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_image_view_two, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogImageViewTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot pass through untouched, so the usual LayoutInflater rules decide
    // attachment.
    return (SocialViewBlogImageViewTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_image_view_two, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBlogImageViewTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogImageViewTwoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from social_view_blog_image_view_two, because the library
    // selects the binding from the layout id given here.
    return (SocialViewBlogImageViewTwoBinding)bind(bindingComponent, view, R.layout.social_view_blog_image_view_two);
  }
}
