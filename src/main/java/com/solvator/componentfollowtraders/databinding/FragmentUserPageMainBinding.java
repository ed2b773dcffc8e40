/*
 * Gives typed access to the one id-bearing view of fragment_user_page_main, a FrameLayout, and
 * offers static factories that either inflate the layout or attach to a root that is already
 * inflated. The inflate and bind paths all end in ViewDataBinding with this layout's resource id.
 * The forms without a component argument fill in DataBindingUtil's default component, which may be
 * null. A subclass fills the field only through the protected constructor.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of fragment_user_page_main.
 */
public abstract class FragmentUserPageMainBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array, and non-null by annotation, so the
   * layout must contain a view with id fl_container.
   */
  @NonNull
  public final android.widget.FrameLayout flContainer;

  protected FragmentUserPageMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a non-null root, the root supplies layout params; attachToRoot true also adds the
    // inflated tree to it.
    return (FragmentUserPageMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_page_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserPageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserPageMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_page_main, null, false, bindingComponent);
  }

  public static FragmentUserPageMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPageMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserPageMainBinding)bind(bindingComponent, view, R.layout.fragment_user_page_main);
  }
}
