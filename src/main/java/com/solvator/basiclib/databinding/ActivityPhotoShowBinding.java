/*
 * Gives typed access to the views of activity_photo_show. The static inflate methods inflate that
 * layout, and the bind methods wrap a view inflated from it, each through ViewDataBinding with a
 * cast to this type. The forms without a component use DataBindingUtil's default component. The
 * five public view fields are final and set once in the constructor; the root view is not one of
 * them.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of activity_photo_show: the photo pager, its header and the bottom check bar.
 */
public abstract class ActivityPhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox bottomCheckBox;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.TextView bottomNumberText;

  @NonNull
  public final com.solvator.basiclib.widget.titlebar.HeaderView headerView;

  @NonNull
  public final androidx.viewpager.widget.ViewPager photoPager;

  /**
   * Assigns the five views once; a subclass must supply them already cast and in this parameter
   * order.
   */
  protected ActivityPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox bottomCheckBox, android.widget.LinearLayout bottomLayout, android.widget.TextView bottomNumberText, com.solvator.basiclib.widget.titlebar.HeaderView headerView, androidx.viewpager.widget.ViewPager photoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCheckBox = bottomCheckBox;
    this.bottomLayout = bottomLayout;
    this.bottomNumberText = bottomNumberText;
    this.headerView = headerView;
    this.photoPager = photoPager;
  }

  @NonNull
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityPhotoShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_show, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityPhotoShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_show, root, attachToRoot, bindingComponent);
  }

  public static ActivityPhotoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoShowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the ViewDataBinding returned for activity_photo_show to this type.
    return (ActivityPhotoShowBinding)bind(bindingComponent, view, R.layout.activity_photo_show);
  }
}
