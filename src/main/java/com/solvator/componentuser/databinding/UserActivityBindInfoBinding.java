/*
 * Exposes twenty-two views of the bind-info screen, the layout root among them as rootLayout, so
 * callers read the phone and email inputs, the country code, the error texts and the next-step and
 * switch-email actions directly. Factories inflate R.layout.user_activity_bind_info or attach to a
 * view inflated from it. Every path reaches ViewDataBinding.inflateInternal or the inherited bind,
 * and the concrete subclass then hands each view to the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;

public abstract class UserActivityBindInfoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout loginTopContainer;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as AutoCompleteTextView while etPhone is a plain EditText, so only the email field can
   * take a suggestions adapter without a cast.
   */
  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView ivEmailDelete;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivPhoneDelete;

  @NonNull
  public final LinearLayout llCountryCode;

  /**
   * A LoginErrorHintView from this component's widget package, not a platform view.
   */
  @NonNull
  public final LoginErrorHintView errorHintView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView emailTitleText;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final TextView tvSwitchEmail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, as is phoneDivider, so only generic View methods are available on both
   * without a cast.
   */
  @NonNull
  public final View emailDivider;

  @NonNull
  public final View phoneDivider;

  /**
   * The twenty-two views are positional; many share TextView or ConstraintLayout, so a subclass
   * that swaps two of them, such as tvEmailError and phoneErrorText, compiles and silently crosses
   * the fields.
   */
  protected UserActivityBindInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmail, ConstraintLayout loginTopContainer,
      ConstraintLayout clPhone, ConstraintLayout rootLayout,
      AutoCompleteTextView etEmail, EditText etPhone, TextView phoneTitleText,
      ImageView closeIcon, ImageView ivEmailDelete, AppCompatImageView ivLogo,
      ImageView ivPhoneDelete, LinearLayout llCountryCode, LoginErrorHintView errorHintView,
      TextView tvCountryCode, TextView tvEmailError, TextView emailTitleText,
      TextView tvNextStep, TextView phoneErrorText, TextView tvSwitchEmail, TextView tvTitle,
      View emailDivider, View phoneDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmail = clEmail;
    this.loginTopContainer = loginTopContainer;
    this.clPhone = clPhone;
    this.rootLayout = rootLayout;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.phoneTitleText = phoneTitleText;
    this.closeIcon = closeIcon;
    this.ivEmailDelete = ivEmailDelete;
    this.ivLogo = ivLogo;
    this.ivPhoneDelete = ivPhoneDelete;
    this.llCountryCode = llCountryCode;
    this.errorHintView = errorHintView;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailError = tvEmailError;
    this.emailTitleText = emailTitleText;
    this.tvNextStep = tvNextStep;
    this.phoneErrorText = phoneErrorText;
    this.tvSwitchEmail = tvSwitchEmail;
    this.tvTitle = tvTitle;
    this.emailDivider = emailDivider;
    this.phoneDivider = phoneDivider;
  }

  @NonNull
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the root comes back
    // detached and its layout_ attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityBindInfoBinding>inflateInternal(inflater, R.layout.user_activity_bind_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as every other factory here; changing it in one overload only would make the
    // factories build different trees.
    return ViewDataBinding.<UserActivityBindInfoBinding>inflateInternal(inflater, R.layout.user_activity_bind_info, null, false, component);
  }

  public static UserActivityBindInfoBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout and uses the default component read at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityBindInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityBindInfoBinding)bind(component, view, R.layout.user_activity_bind_info);
  }
}
