/*
 * Holds final references to the FrameLayout, the picture and the close icon of layout_main_ad and
 * offers static ways to inflate or attach it. Each overload without a component forwards
 * DataBindingUtil's default component to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the result.
 * The subclass supplies all three views once through the protected constructor.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of layout_main_ad, the home ad banner with its close icon; hidden until an ad is shown.
 */
public abstract class LayoutMainAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  /**
   * In the subclass this is slot 0, the root view of the layout itself, not a child.
   */
  @NonNull
  public final FrameLayout flAdParent;

  @NonNull
  public final ImageView picImage;

  /**
   * Parameters are in alphabetical field order, closeIcon, flAdParent, picImage; since two are
   * ImageView, a swapped argument would still compile.
   */
  protected LayoutMainAdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIcon, FrameLayout flAdParent, ImageView picImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.flAdParent = flAdParent;
    this.picImage = picImage;
  }

  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root detached and without container-based
    // layout params; the caller adds it.
    return (LayoutMainAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_ad, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root's layout params be resolved against it; attachToRoot true also adds
    // it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutMainAdBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_main_ad, root, attachToRoot, bindingComponent);
  }

  public static LayoutMainAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainAdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only when view is the root of an inflated layout_main_ad; the id selects the matching
    // binding class.
    return (LayoutMainAdBinding)bind(bindingComponent, view, R.layout.layout_main_ad);
  }
}
