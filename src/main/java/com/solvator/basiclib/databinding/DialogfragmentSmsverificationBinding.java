/*
 * Gives the SMS verification layout a binding type with four final view fields that callers reach
 * directly, among them a CaptchaImageView from this library's widget package. The protected
 * constructor stores the views the Impl cast from its slots, and the static inflate and bind
 * methods create or attach a binding for R.layout.dialogfragment_smsverification. The shorter
 * overloads forward DataBindingUtil's default component to the deprecated ones that make the real
 * call.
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
 * Views of dialogfragment_smsverification: close button, captcha image, error text and code field.
 */
public abstract class DialogfragmentSmsverificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  /**
   * Typed as the library's CaptchaImageView, so the layout's iv_captcha view must be that class or
   * the Impl's cast fails.
   */
  @NonNull
  public final com.solvator.basiclib.widget.imageview.CaptchaImageView ivCaptcha;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvError;

  /**
   * Parameter order etCode, ivCaptcha, ivClose, tvError must match the Impl's argument list, which
   * passes slots 1 to 4 in that order.
   */
  protected DialogfragmentSmsverificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etCode, com.solvator.basiclib.widget.imageview.CaptchaImageView ivCaptcha, android.widget.ImageView ivClose, android.widget.TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivCaptcha = ivCaptcha;
    this.ivClose = ivClose;
    this.tvError = tvError;
  }

  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false: the root is returned unattached.
    return (DialogfragmentSmsverificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogfragment_smsverification, null, false, bindingComponent);
  }

  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogfragmentSmsverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DialogfragmentSmsverificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogfragment_smsverification, root, attachToRoot, bindingComponent);
  }

  public static DialogfragmentSmsverificationBinding bind(@NonNull View view) {
    // Resolves an already inflated view through the library with this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogfragmentSmsverificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogfragmentSmsverificationBinding)bind(bindingComponent, view, R.layout.dialogfragment_smsverification);
  }
}
