/*
 * Holds non-null references to seven views of the user_activity_reset_pwd layout, with static
 * factories that inflate that layout or bind an already inflated view. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those pass the layout id to ViewDataBinding, which builds the concrete binding.
 * UserActivityResetPwdBindingImpl fills the final fields through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.widget.Button;
import com.solvator.widget.input.InputView;

public abstract class UserActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final Button resetPwdButton;

  @NonNull
  public final InputView resetPwdCode;

  @NonNull
  public final TextView resetPwdDesc;

  @NonNull
  public final InputView resetPwdPwd;

  @NonNull
  public final HeaderView title;

  /**
   * Views are matched by position. resetPwdCode and resetPwdPwd are both InputView, and bottomLine
   * and resetPwdDesc are both TextView, so swapping either pair still compiles but wires the wrong
   * view.
   */
  protected UserActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, TextView bottomLine, Button resetPwdButton, InputView resetPwdCode, TextView resetPwdDesc,
      InputView resetPwdPwd, HeaderView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomLine = bottomLine;
    this.resetPwdButton = resetPwdButton;
    this.resetPwdCode = resetPwdCode;
    this.resetPwdDesc = resetPwdDesc;
    this.resetPwdPwd = resetPwdPwd;
    this.title = title;
  }

  @NonNull
  public static UserActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root. When root is null there is
    // no parent to attach to or to take layout parameters from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityResetPwdBinding>inflateInternal(inflater, R.layout.user_activity_reset_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false make this the detached form of the four-argument inflate.
    return ViewDataBinding.<UserActivityResetPwdBinding>inflateInternal(inflater, R.layout.user_activity_reset_pwd, null, false, component);
  }

  public static UserActivityResetPwdBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of an inflated user_activity_reset_pwd layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityResetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id, and the result is cast to the
    // abstract type.
    return (UserActivityResetPwdBinding)bind(component, view, R.layout.user_activity_reset_pwd);
  }
}
