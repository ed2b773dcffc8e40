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

/**
 * Base binding for the set password layout. It exposes eighteen views, each assigned once in the
 * constructor.
 */
public abstract class UserActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView et1Title;

  @NonNull
  public final TextView et2Title;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final LoginErrorHintView lvErrorHint;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final View viewDividerEmail;

  @NonNull
  public final View viewDividerPhone;

  /**
   * View arguments are positional. Several share a type (two EditTexts, two ImageViews after
   * ivAvater, six TextViews, two Views), so a reordered call still compiles but wires the wrong
   * view. _localFieldCount is the number of observed fields.
   */
  protected UserActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, EditText confirmPassword,
      EditText editText, TextView et1Title, TextView et2Title, ImageView ivAvater,
      ImageView ivDelete1, ImageView ivDelete2, LoginErrorHintView lvErrorHint, TextView tvCountryCode,
      TextView tvEmailError, TextView tvEmailTitle, TextView tvLoginTitle, TextView tvPhoneError,
      View viewDividerEmail, View viewDividerPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.confirmPassword = confirmPassword;
    this.editText = editText;
    this.et1Title = et1Title;
    this.et2Title = et2Title;
    this.ivAvater = ivAvater;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.lvErrorHint = lvErrorHint;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailError = tvEmailError;
    this.tvEmailTitle = tvEmailTitle;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhoneError = tvPhoneError;
    this.viewDividerEmail = viewDividerEmail;
    this.viewDividerPhone = viewDividerPhone;
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is returned. With attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<UserActivitySetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_set_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and has no container layout params.
    return ViewDataBinding.<UserActivitySetPasswordBinding>inflateInternal(inflater, R.layout.user_activity_set_password, null, false, component);
  }

  public static UserActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view's layout is user_activity_set_password.
    return (UserActivitySetPasswordBinding)bind(component, view, R.layout.user_activity_set_password);
  }
}
