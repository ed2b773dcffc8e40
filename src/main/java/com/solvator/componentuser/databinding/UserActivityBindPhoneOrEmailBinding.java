/*
 * Holds the views of the bind phone-or-email screen: a header, a title and description, two
 * InputView fields for the account and a verify code, and an action button from
 * com.solvator.widget. Static factories inflate R.layout.user_activity_bind_phone_or_email or wrap
 * a view already inflated from it. All of them reach ViewDataBinding.inflateInternal or the
 * inherited bind, so the concrete subclass fills these fields through the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.widget.Button;
import com.solvator.widget.input.InputView;

public abstract class UserActivityBindPhoneOrEmailBinding extends ViewDataBinding {

  /**
   * Shares the InputView type with bindPeVerifyCode, so only constructor position keeps the
   * account and code inputs apart.
   */
  @NonNull
  public final InputView bindPeAccount;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This is com.solvator.widget.Button, not android.widget.Button. Code expecting the platform
   * type will not accept it.
   */
  @NonNull
  public final Button bindPeButton;

  @NonNull
  public final TextView bindPeDesc;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final InputView bindPeVerifyCode;

  /**
   * Parameter order decides which view each field receives; bindPeAccount comes first and
   * bindPeVerifyCode last, and swapping them in a subclass would still compile.
   */
  protected UserActivityBindPhoneOrEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputView bindPeAccount, LinearLayout contentLayout, TextView titleText,
      Button bindPeButton, TextView bindPeDesc, ConstraintLayout rootLayout, HeaderView headerView,
      InputView bindPeVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPeAccount = bindPeAccount;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.bindPeButton = bindPeButton;
    this.bindPeDesc = bindPeDesc;
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.bindPeVerifyCode = bindPeVerifyCode;
  }

  @NonNull
  public static UserActivityBindPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityBindPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBindPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityBindPhoneOrEmailBinding>inflateInternal(inflater, R.layout.user_activity_bind_phone_or_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityBindPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, as in the single-argument overload that delegates here.
    return ViewDataBinding.<UserActivityBindPhoneOrEmailBinding>inflateInternal(inflater, R.layout.user_activity_bind_phone_or_email, null, false, component);
  }

  public static UserActivityBindPhoneOrEmailBinding bind(@NonNull View view) {
    // Reuses a view inflated elsewhere from this layout rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityBindPhoneOrEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityBindPhoneOrEmailBinding)bind(component, view, R.layout.user_activity_bind_phone_or_email);
  }
}
