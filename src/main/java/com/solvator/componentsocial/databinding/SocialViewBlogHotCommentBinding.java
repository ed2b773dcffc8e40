/*
 * Holds typed references to the eight views of social_view_blog_hot_comment: three blogHotImage
 * images, three blogViewTag images and two TextViews. The inflate overloads create the tree from
 * the layout resource, and the bind overloads wrap an existing one. The short overloads fill in
 * DataBindingUtil's default component and forward to the Deprecated variants, which call
 * ViewDataBinding and cast the result to this class.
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
 * Views of social_view_blog_hot_comment.
 */
public abstract class SocialViewBlogHotCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView blogHotImage1;

  @NonNull
  public final android.widget.ImageView blogHotImage2;

  @NonNull
  public final android.widget.ImageView blogHotImage3;

  @NonNull
  public final android.widget.ImageView blogViewTag1;

  @NonNull
  public final android.widget.ImageView blogViewTag2;

  @NonNull
  public final android.widget.ImageView blogViewTag3;

  @NonNull
  public final android.widget.TextView blogViewTagMore;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Views are taken in field-name order, and the subclass shown matches it with bindings slots 1
   * through 8: the three blogHotImage views first, then the three blogViewTag views, then
   * blogViewTagMore and title.
   */
  protected SocialViewBlogHotCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blogHotImage1, android.widget.ImageView blogHotImage2, android.widget.ImageView blogHotImage3, android.widget.ImageView blogViewTag1, android.widget.ImageView blogViewTag2, android.widget.ImageView blogViewTag3, android.widget.TextView blogViewTagMore, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogHotImage1 = blogHotImage1;
    this.blogHotImage2 = blogHotImage2;
    this.blogHotImage3 = blogHotImage3;
    this.blogViewTag1 = blogViewTag1;
    this.blogViewTag2 = blogViewTag2;
    this.blogViewTag3 = blogViewTag3;
    this.blogViewTagMore = blogViewTagMore;
    this.title = title;
  }

  @NonNull
  public static SocialViewBlogHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root receives no layout params from a container and is not attached, so
    // the caller must add it to one.
    return (SocialViewBlogHotCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_hot_comment, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBlogHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // A non-null root supplies the layout params; attachToRoot true also adds the tree to root.
    return (SocialViewBlogHotCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_hot_comment, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBlogHotCommentBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from social_view_blog_hot_comment; the layout id
    // passed on selects this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogHotCommentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialViewBlogHotCommentBinding)bind(bindingComponent, view, R.layout.social_view_blog_hot_comment);
  }
}
