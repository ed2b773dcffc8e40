/*
 * Gives typed access to the views of the social_activity_set_brand layout: two ConstraintLayout
 * rows, the ImageView icon in each row, and a HeaderView. Callers either inflate the layout
 * through the static inflate overloads or wrap an already inflated view with bind. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds the views and hands them to the constructor, which stores them in public
 * final fields.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentsocial.R;

public abstract class SocialActivitySetBrandBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout introLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView introIcon;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final HeaderView settingHeader;

  /**
   * Subclasses pass in views they have already found in the inflated tree. _localFieldCount goes
   * to ViewDataBinding and sizes its table of observed fields; SocialActivitySetBrandBindingImpl
   * passes 0.
   */
  protected SocialActivitySetBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout introLayout, ConstraintLayout itemLayout, ImageView introIcon,
      ImageView itemIcon, HeaderView settingHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introLayout = introLayout;
    this.itemLayout = itemLayout;
    this.introIcon = introIcon;
    this.itemIcon = itemIcon;
    this.settingHeader = settingHeader;
  }

  @NonNull
  public static SocialActivitySetBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
    // parent. The cast holds because inflateInternal builds the binding registered for this layout
    // resource.
    return (SocialActivitySetBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_brand, null, false, component);
  }

  @NonNull
  public static SocialActivitySetBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialActivitySetBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SocialActivitySetBrandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.social_activity_set_brand, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated social_activity_set_brand layout; bind looks the
   * binding class up by that layout resource.
   */
  public static SocialActivitySetBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialActivitySetBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialActivitySetBrandBinding)bind(component, view, R.layout.social_activity_set_brand);
  }
}
