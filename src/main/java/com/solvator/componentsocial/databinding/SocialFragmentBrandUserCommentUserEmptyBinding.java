/*
 * Exposes the single ImageView of social_fragment_brand_user_comment_user_empty and provides
 * static factories that inflate the layout or wrap a view already inflated from it. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with the layout id, so the library picks the
 * concrete binding. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

public abstract class SocialFragmentBrandUserCommentUserEmptyBinding extends ViewDataBinding {
  /**
   * The only view the layout exposes by field; other views are reached through getRoot().
   */
  @NonNull
  public final ImageView emptyImage;

  /**
   * Only copies the ImageView it is handed; the component, root and observed-field count go to the
   * base.
   */
  protected SocialFragmentBrandUserCommentUserEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
  }

  /**
   * With a parent, the XML root's layout params are resolved against it; attachToRoot true also
   * adds the inflated tree to it.
   */
  @NonNull
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The type argument stands in for a cast of the binding the library creates for this layout
    // id.
    return ViewDataBinding.<SocialFragmentBrandUserCommentUserEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_user_comment_user_empty, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialFragmentBrandUserCommentUserEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attachToRoot false leave placement of getRoot() to the caller.
    return ViewDataBinding.<SocialFragmentBrandUserCommentUserEmptyBinding>inflateInternal(inflater, R.layout.social_fragment_brand_user_comment_user_empty, null, false, component);
  }

  /**
   * Only a view inflated from social_fragment_brand_user_comment_user_empty fits, because the
   * layout id selects the binding.
   */
  public static SocialFragmentBrandUserCommentUserEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandUserCommentUserEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first, matching the library's bind(Object, View, int) signature.
    return (SocialFragmentBrandUserCommentUserEmptyBinding)bind(component, view, R.layout.social_fragment_brand_user_comment_user_empty);
  }
}
