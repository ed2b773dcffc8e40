/*
 * Holds non-null references to eighteen views of the user_activity_set_password layout:
 * containers, the password and confirmation inputs, their hide icons and error texts, hint, titles
 * and dividers. Static factories inflate that layout or bind an inflated view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which hand R.layout.user_activity_set_password to ViewDataBinding to build the
 * concrete binding. The protected constructor is the only place these final fields are set.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

public abstract class UserActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clPasswordConfirm;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * etPassword and etPasswordConfirm are separate inputs, each with its own hide icon and error
   * text field further down.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView ivPswConfirmHide;

  @NonNull
  public final ImageView ivPswHide;

  /**
   * Typed as the project's LoginErrorHintView, so the view in this position must be of that class.
   */
  @NonNull
  public final LoginErrorHintView errorHintView;

  @NonNull
  public final TextView setPasswordTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPwdConfirmError;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * View arguments are positional. Several share a type (two EditTexts, two ImageViews after
   * firstIcon, six TextViews, two Views), so a reordered call still compiles but wires the wrong
   * view. _localFieldCount is the number of observed fields.
   */
  protected UserActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPassword, ConstraintLayout clPasswordConfirm, ConstraintLayout clTop, EditText etPassword,
      EditText etPasswordConfirm, TextView titleView, TextView subtitleView, ImageView firstIcon,
      ImageView ivPswConfirmHide, ImageView ivPswHide, LoginErrorHintView errorHintView, TextView setPasswordTitle,
      TextView tvLogin, TextView tvPasswordHint, TextView tvPwdConfirmError, TextView tvPwdError,
      View firstDivider, View secondDivider) {
    // super receives the binding component, root and field count before any view field is set.
    // Each final field is then assigned once, from its matching argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPassword = clPassword;
    this.clPasswordConfirm = clPasswordConfirm;
    this.clTop = clTop;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstIcon = firstIcon;
    this.ivPswConfirmHide = ivPswConfirmHide;
    this.ivPswHide = ivPswHide;
    this.errorHintView = errorHintView;
    this.setPasswordTitle = setPasswordTitle;
    this.tvLogin = tvLogin;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPwdConfirmError = tvPwdConfirmError;
    this.tvPwdError = tvPwdError;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout becomes a child of root. A null root gives it no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through to inflateInternal together with this layout id.
    return ViewDataBinding.<UserActivitySetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_set_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<UserActivitySetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_set_password, null, false, component);
  }

  public static UserActivitySetPasswordBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an inflated user_activity_set_password
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id, and the result is cast to the
    // abstract type.
    return (UserActivitySetPasswordBinding)bind(component, view, R.layout.user_activity_set_password);
  }
}
