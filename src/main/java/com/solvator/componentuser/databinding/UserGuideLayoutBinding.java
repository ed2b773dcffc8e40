/*
 * Exposes the two text views of user_guide_layout as public fields, with static inflate and bind
 * methods that create or recover the binding for that layout. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated ones, which call the
 * ViewDataBinding helpers with R.layout.user_guide_layout.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  /**
   * The subclass must pass the two views in this order. Both are TextView, so swapping them raises
   * no error and only mixes up the fields.
   */
  protected UserGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @NonNull
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is detached and its layout
    // parameters are not resolved against a container.
    return ViewDataBinding.<UserGuideLayoutBinding>inflateInternal(inflater, R.layout.user_guide_layout, null, false, component);
  }

  @NonNull
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserGuideLayoutBinding>inflateInternal(inflater, R.layout.user_guide_layout, parent, attachToParent, component);
  }

  public static UserGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding for user_guide_layout; a view inflated from
    // another layout does not yield this type.
    return (UserGuideLayoutBinding)bind(component, view, R.layout.user_guide_layout);
  }
}
