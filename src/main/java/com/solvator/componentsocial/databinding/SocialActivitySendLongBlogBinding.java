/*
 * Gives typed access to ten views of social_activity_send_long_blog and builds instances by
 * inflating that layout or by attaching to a view already inflated from it. Each inflate and bind
 * overload ends in one ViewDataBinding call carrying R.layout.social_activity_send_long_blog. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent(), which is
 * null unless a default was set. A subclass finds and casts the views and passes them to the
 * protected constructor, which stores each in a final field.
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
 * Views of social_activity_send_long_blog.
 */
public abstract class SocialActivitySendLongBlogBinding extends ViewDataBinding {
  /**
   * One of three fields typed with this module's own widgets, along with keyboardToolsView and
   * webview; the other seven are platform TextViews and ImageViews.
   */
  @NonNull
  public final com.solvator.componentsocial.widget.BlogLabelsView blogLabelsView;

  @NonNull
  public final android.widget.TextView contentSize;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.solvator.componentsocial.widget.EmojiKeyBoardToolsView keyboardToolsView;

  @NonNull
  public final android.widget.TextView saveStated;

  @NonNull
  public final android.widget.TextView send;

  @NonNull
  public final android.widget.TextView tvCommentRight;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Typed as RichEditor, so callers reach its API without a cast.
   */
  @NonNull
  public final com.solvator.componentsocial.widget.richeditor.RichEditor webview;

  /**
   * Parameters follow the fields' alphabetical order. The five TextView and two ImageView
   * arguments could be swapped without a compile error, so a caller must keep this sequence.
   */
  protected SocialActivitySendLongBlogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.componentsocial.widget.BlogLabelsView blogLabelsView, android.widget.TextView contentSize, android.widget.ImageView ivAvatar, android.widget.ImageView ivBack, com.solvator.componentsocial.widget.EmojiKeyBoardToolsView keyboardToolsView, android.widget.TextView saveStated, android.widget.TextView send, android.widget.TextView tvCommentRight, android.widget.TextView tvUserName, com.solvator.componentsocial.widget.richeditor.RichEditor webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blogLabelsView = blogLabelsView;
    this.contentSize = contentSize;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.keyboardToolsView = keyboardToolsView;
    this.saveStated = saveStated;
    this.send = send;
    this.tvCommentRight = tvCommentRight;
    this.tvUserName = tvUserName;
    this.webview = webview;
  }

  @NonNull
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back detached and without its XML
    // layout params.
    return (SocialActivitySendLongBlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_send_long_blog, null, false, bindingComponent);
  }

  @NonNull
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySendLongBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (SocialActivitySendLongBlogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_send_long_blog, root, attachToRoot, bindingComponent);
  }

  public static SocialActivitySendLongBlogBinding bind(@NonNull View view) {
    // Attaches to an existing view from this layout instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySendLongBlogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (SocialActivitySendLongBlogBinding)bind(bindingComponent, view, R.layout.social_activity_send_long_blog);
  }
}
