/*
 * Holds the four views of the sign layout (back and clear icons, a SigntureView and a submit
 * button) as final, non-null public fields. It also provides static inflate and bind entry points.
 * Each entry point calls ViewDataBinding with R.layout.followtraders_activity_sign_layout and
 * casts the result to this type. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Views of followtraders_activity_sign_layout.
 */
public abstract class FollowtradersActivitySignLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.ImageView clearImage;

  /**
   * Typed as SigntureView from basiclib, so the view at this position in the layout must be of
   * that class.
   */
  @NonNull
  public final com.solvator.basiclib.widget.others.SigntureView signatureView;

  @NonNull
  public final android.widget.Button submitButton;

  /**
   * Called by subclasses with the views they found, in name order: backImage, clearImage,
   * signatureView, submitButton.
   */
  protected FollowtradersActivitySignLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImage, android.widget.ImageView clearImage, com.solvator.basiclib.widget.others.SigntureView signatureView, android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.signatureView = signatureView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FollowtradersActivitySignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivitySignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and casts the
    // returned binding.
    return (FollowtradersActivitySignLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_sign_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivitySignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivitySignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the new root is neither attached nor given parent layout
    // params; the caller places getRoot() itself.
    return (FollowtradersActivitySignLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_sign_layout, null, false, bindingComponent);
  }

  public static FollowtradersActivitySignLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivitySignLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view should be the root of followtraders_activity_sign_layout, since this layout id
    // selects the binding class that is returned.
    return (FollowtradersActivitySignLayoutBinding)bind(bindingComponent, view, R.layout.followtraders_activity_sign_layout);
  }
}
