/*
 * Holds references to five views of activity_subscribe_cancel_sms, among them an
 * SmsVerifyInputView, and provides the static inflate and bind entry points for that layout. The
 * shorter overloads fill in DataBindingUtil's default component. The longer ones call
 * inflateInternal or bind on the base class with this layout's id and cast the result.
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
 * Views of activity_subscribe_cancel_sms.
 */
public abstract class ActivitySubscribeCancelSmsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final com.solvator.basiclib.widget.editText.SmsVerifyInputView inputView;

  @NonNull
  public final android.widget.TextView phone;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvError;

  /**
   * Stores each view reference exactly as passed; the fields are final, so the references cannot
   * change after construction.
   */
  protected ActivitySubscribeCancelSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBack, com.solvator.basiclib.widget.editText.SmsVerifyInputView inputView, android.widget.TextView phone, android.widget.TextView tvConfirm, android.widget.TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.inputView = inputView;
    this.phone = phone;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
  }

  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivitySubscribeCancelSmsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_cancel_sms, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeCancelSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the caller must add the returned root view to a container.
    return (ActivitySubscribeCancelSmsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_cancel_sms, null, false, bindingComponent);
  }

  public static ActivitySubscribeCancelSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeCancelSmsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast expects a binding built for activity_subscribe_cancel_sms; a view from another
    // layout will not give this type.
    return (ActivitySubscribeCancelSmsBinding)bind(bindingComponent, view, R.layout.activity_subscribe_cancel_sms);
  }
}
