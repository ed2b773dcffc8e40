/*
 * Gives typed access to the views of the social_activity_user_comment layout: a FrameLayout and a
 * HeaderView. A binding comes from the static inflate overloads, which create the layout, or from
 * bind, which wraps an already inflated root. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The constructor stores
 * the two views in public final fields.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;

public abstract class SocialActivityUserCommentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HeaderView headerView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
   * observed-field table. The two views must already be cast by the subclass that finds them.
   */
  protected SocialActivityUserCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, HeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.headerView = headerView;
  }

  @NonNull
  public static SocialActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SocialActivityUserCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_user_comment, null, false, component);
  }

  @NonNull
  public static SocialActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; passing true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SocialActivityUserCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_user_comment, root, attachToRoot, component);
  }

  public static SocialActivityUserCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivityUserCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is a social_activity_user_comment root, because bind
    // chooses the binding class from that layout id.
    return (SocialActivityUserCommentBinding)bind(component, view, R.layout.social_activity_user_comment);
  }
}
