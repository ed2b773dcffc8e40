/*
 * Wraps an inflated social_view_blog_news_video layout and exposes the one image view it holds. A
 * binding comes either from an inflate overload or from bind on a view already inflated from this
 * layout. Overloads lacking a component argument insert DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overload taking one.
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
 * Views of social_view_blog_news_video.
 */
public abstract class SocialViewBlogNewsVideoBinding extends ViewDataBinding {
  /**
   * Set exactly once, in the constructor, from the view the subclass located.
   */
  @NonNull
  public final android.widget.ImageView blogViewImage;

  /**
   * blogViewImage is stored as passed, and _localFieldCount is handed through to ViewDataBinding.
   */
  protected SocialViewBlogNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blogViewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogViewImage = blogViewImage;
  }

  @NonNull
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the returned tree stays detached, and the root's
    // layout attributes are not resolved against a parent.
    return (SocialViewBlogNewsVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_news_video, null, false, bindingComponent);
  }

  @NonNull
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialViewBlogNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot are passed through, so standard LayoutInflater rules govern
    // attachment.
    return (SocialViewBlogNewsVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_view_blog_news_video, root, attachToRoot, bindingComponent);
  }

  public static SocialViewBlogNewsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialViewBlogNewsVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a view inflated from social_view_blog_news_video, because that layout id
    // decides which binding the library returns.
    return (SocialViewBlogNewsVideoBinding)bind(bindingComponent, view, R.layout.social_view_blog_news_video);
  }
}
