/*
 * Holds the register and login texts of activity_welcome_login, obtained through the static
 * inflate overloads or through bind around an already inflated view. The overloads without a
 * component forward DataBindingUtil's default component to the ones that take it.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.R;

/**
 * Views of activity_welcome_login, exposed as non-null fields and set once in the constructor.
 */
public abstract class ActivityWelcomeLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvLogin;

  /**
   * The two views come in already looked up, register first and then login; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected ActivityWelcomeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRegister,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegister = tvRegister;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // There is no parent and attachToRoot is false, so the root comes back detached.
    return (ActivityWelcomeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_login, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root supplies layout params and, when attachToRoot is true, becomes the inflated view's
    // parent.
    return (ActivityWelcomeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome_login, root, attachToRoot, bindingComponent);
  }

  public static ActivityWelcomeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an already inflated welcome-login view rather than inflating a new one.
    return (ActivityWelcomeLoginBinding) bind(bindingComponent, view, R.layout.activity_welcome_login);
  }
}
