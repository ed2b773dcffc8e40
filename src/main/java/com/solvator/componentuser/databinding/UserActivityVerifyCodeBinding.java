/*
 * Typed holder for the ten views of the verify code layout, including the code input, the error
 * hint view and the countdown text. It also has static factories that inflate that layout or
 * attach to an existing view of it. The shorter overloads fill in the DataBindingUtil default
 * component, or no parent without attaching, and pass on to the longer ones. Those end at
 * inflateInternal or the inherited bind keyed by R.layout.user_activity_verify_code, which return
 * an object that passes its views into the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.LoginErrorHintView;
import com.solvator.widget.input.VerifyCodeInputView;

public abstract class UserActivityVerifyCodeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView countDown;

  /**
   * Custom view in the user component, filled from the view whose ID is lv_error_hint, so its ID
   * and field name differ.
   */
  @NonNull
  public final LoginErrorHintView errorHintView;

  @NonNull
  public final TextView sendVoiceCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView verifyAccount;

  @NonNull
  public final ImageView verifyBack;

  /**
   * Code entry view from the shared widget package; its behaviour is defined outside this binding.
   */
  @NonNull
  public final VerifyCodeInputView verifyInput;

  @NonNull
  public final TextView verifyTitle;

  /**
   * Typed as plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Only stores the views. The caller must pass all ten in this alphabetical field order, which
   * differs from their order in the layout.
   */
  protected UserActivityVerifyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, TextView countDown,
      LoginErrorHintView errorHintView, TextView sendVoiceCode, TextView tvLogin,
      TextView verifyAccount, ImageView verifyBack, VerifyCodeInputView verifyInput,
      TextView verifyTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.countDown = countDown;
    this.errorHintView = errorHintView;
    this.sendVoiceCode = sendVoiceCode;
    this.tvLogin = tvLogin;
    this.verifyAccount = verifyAccount;
    this.verifyBack = verifyBack;
    this.verifyInput = verifyInput;
    this.verifyTitle = verifyTitle;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static UserActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root is unattached, so the caller must place it in a hierarchy.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because the binding built for this layout ID is a subclass of this type.
    return (UserActivityVerifyCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_verify_code, root, attachToRoot, bindingComponent);
  }

  public static UserActivityVerifyCodeBinding bind(@NonNull View view) {
    // Only valid for a view inflated from this layout, since the lookup uses its ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityVerifyCodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited bind takes the component first, the reverse of this method's parameters.
    return (UserActivityVerifyCodeBinding)bind(bindingComponent, view, R.layout.user_activity_verify_code);
  }
}
