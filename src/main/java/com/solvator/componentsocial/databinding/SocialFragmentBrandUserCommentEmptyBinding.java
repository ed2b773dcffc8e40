/*
 * Gives social_fragment_brand_user_comment_empty a binding type with no view fields, so callers
 * reach its views only through getRoot(). Static factories inflate the layout, with or without a
 * parent, or wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SocialFragmentBrandUserCommentEmptyBinding extends ViewDataBinding {
  /**
   * There are no views to store; only the component, root and observed-field count go to the base.
   */
  protected SocialFragmentBrandUserCommentEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With a parent, the XML root's layout params are resolved against it; attachToRoot true also
   * adds the inflated tree to it.
   */
  @NonNull
  public static SocialFragmentBrandUserCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandUserCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandUserCommentEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_user_comment_empty, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static SocialFragmentBrandUserCommentEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandUserCommentEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandUserCommentEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_user_comment_empty, null, false, component);
  }

  /**
   * The view must be inflated from this layout, because the layout id selects the binding.
   */
  public static SocialFragmentBrandUserCommentEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandUserCommentEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SocialFragmentBrandUserCommentEmptyBinding)bind(component, view, R.layout.social_fragment_brand_user_comment_empty);
  }
}
