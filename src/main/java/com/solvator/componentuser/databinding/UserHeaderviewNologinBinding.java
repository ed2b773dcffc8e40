/*
 * Exposes the five views of user_headerview_nologin as public fields and offers static inflate and
 * bind methods for that layout. inflate creates a new view tree from
 * R.layout.user_headerview_nologin, while bind wraps a tree inflated from it earlier. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.imageview.CircleImageView;
import com.solvator.basiclib.widget.imageview.CustomerIconView;
import com.solvator.componentuser.R;

public abstract class UserHeaderviewNologinBinding extends ViewDataBinding {
  @NonNull
  public final CustomerIconView customerIcon;

  /**
   * Field names differ from their layout ids: nologinImage comes from nologin_imageV and
   * settingButton from setting_ImageB, so searching for one name will not find the other.
   */
  @NonNull
  public final CircleImageView nologinImage;

  @NonNull
  public final ImageButton settingButton;

  /**
   * Typed as a plain View, so only base View methods such as setVisibility or setLayoutParams are
   * available without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tologinText;

  /**
   * The subclass must supply the five views in this order. Swapping views of unrelated types fails
   * with a ClassCastException in the subclass's casts, while statusBarView accepts any View.
   */
  protected UserHeaderviewNologinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomerIconView customerIcon, CircleImageView nologinImage,
      ImageButton settingButton, View statusBarView, TextView tologinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerIcon = customerIcon;
    this.nologinImage = nologinImage;
    this.settingButton = settingButton;
    this.statusBarView = statusBarView;
    this.tologinText = tologinText;
  }

  @NonNull
  public static UserHeaderviewNologinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeaderviewNologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserHeaderviewNologinBinding>inflateInternal(inflater, R.layout.user_headerview_nologin, null, false, component);
  }

  @NonNull
  public static UserHeaderviewNologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserHeaderviewNologinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UserHeaderviewNologinBinding>inflateInternal(inflater, R.layout.user_headerview_nologin, parent, attachToParent, component);
  }

  public static UserHeaderviewNologinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserHeaderviewNologinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from user_headerview_nologin.
    return (UserHeaderviewNologinBinding)bind(component, view, R.layout.user_headerview_nologin);
  }
}
