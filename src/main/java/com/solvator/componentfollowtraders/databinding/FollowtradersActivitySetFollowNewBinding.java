/*
 * Holds the views of the set-follow layout as final, non-null public fields: three input boxes,
 * error containers and messages, risk tips, close and tip icons, and divider lines. A subclass
 * finds the views and passes them through the protected constructor. The static inflate and bind
 * methods give callers an instance for this layout. Each of those methods ends in a
 * ViewDataBinding call with R.layout.followtraders_activity_set_follow_new and casts the result
 * back to this type. The overloads with no component use DataBindingUtil.getDefaultComponent().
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
 * Views of followtraders_activity_set_follow_new.
 */
public abstract class FollowtradersActivitySetFollowNewBinding extends ViewDataBinding {
  /**
   * Filled from bindings[16], the view registered under cl_error_one; clErrorTwo and clErrorThree
   * come from slots 21 and 22.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clErrorOne;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clErrorThree;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clErrorTwo;

  /**
   * Declared as a plain View, so any view class in that position of the layout passes the cast in
   * the subclass.
   */
  @NonNull
  public final android.view.View dividerLine1;

  /**
   * Filled from bindings[5], registered under et_equity_protect; tvEquityProtectUnit (slot 4) and
   * tvProtectValueError (slot 3) come from the slots next to it.
   */
  @NonNull
  public final android.widget.EditText etEquityProtect;

  /**
   * Filled from bindings[7], registered under et_follow_position.
   */
  @NonNull
  public final android.widget.EditText etFollowPosition;

  /**
   * Filled from bindings[9], registered under et_max_follow_hands.
   */
  @NonNull
  public final android.widget.EditText etMaxFollowHands;

  /**
   * Declared as a TextView; it is filled from bindings[15], registered under group_one.
   */
  @NonNull
  public final android.widget.TextView groupOne;

  @NonNull
  public final android.widget.TextView groupThree;

  @NonNull
  public final android.widget.TextView groupTwo;

  /**
   * Filled from bindings[14], registered under iv_account_risk_tip; ivClose comes from slot 13.
   */
  @NonNull
  public final android.widget.ImageView ivAccountRiskTip;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAccountEquity;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowMyAccount;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowSubscribe;

  @NonNull
  public final android.widget.TextView tvEquityFailTip;

  @NonNull
  public final android.widget.TextView tvEquityProtectUnit;

  @NonNull
  public final android.widget.TextView tvErrorThree;

  @NonNull
  public final android.widget.TextView tvErrorTwo;

  /**
   * Filled from bindings[2], registered under tv_next_step.
   */
  @NonNull
  public final android.widget.TextView tvNextStep;

  @NonNull
  public final android.widget.TextView tvProtectValueError;

  @NonNull
  public final android.widget.TextView tvProtectValueNoSet;

  @NonNull
  public final android.widget.TextView tvProtecting;

  @NonNull
  public final android.widget.TextView tvRiskTipOne;

  @NonNull
  public final android.widget.TextView tvRiskTipThree;

  @NonNull
  public final android.widget.TextView tvRiskTipTwo;

  /**
   * Typed as DividerLine from basiclib; the three line fields come from slots 27, 29 and 28 for
   * one, three and two.
   */
  @NonNull
  public final com.solvator.basiclib.widget.line.DividerLine viewLineOne;

  @NonNull
  public final com.solvator.basiclib.widget.line.DividerLine viewLineThree;

  @NonNull
  public final com.solvator.basiclib.widget.line.DividerLine viewLineTwo;

  /**
   * The parameters come in name order, not layout order, which puts clErrorThree before
   * clErrorTwo. A subclass must pass its views in exactly this order, because fields of the same
   * type would silently swap if two arguments were exchanged.
   */
  protected FollowtradersActivitySetFollowNewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clErrorOne, androidx.constraintlayout.widget.ConstraintLayout clErrorThree, androidx.constraintlayout.widget.ConstraintLayout clErrorTwo, android.view.View dividerLine1, android.widget.EditText etEquityProtect, android.widget.EditText etFollowPosition, android.widget.EditText etMaxFollowHands, android.widget.TextView groupOne, android.widget.TextView groupThree, android.widget.TextView groupTwo, android.widget.ImageView ivAccountRiskTip, android.widget.ImageView ivClose, android.widget.TextView tvAccountEquity, android.widget.TextView tvActivitySetFollowMyAccount, android.widget.TextView tvActivitySetFollowSubscribe, android.widget.TextView tvEquityFailTip, android.widget.TextView tvEquityProtectUnit, android.widget.TextView tvErrorThree, android.widget.TextView tvErrorTwo, android.widget.TextView tvNextStep, android.widget.TextView tvProtectValueError, android.widget.TextView tvProtectValueNoSet, android.widget.TextView tvProtecting, android.widget.TextView tvRiskTipOne, android.widget.TextView tvRiskTipThree, android.widget.TextView tvRiskTipTwo, com.solvator.basiclib.widget.line.DividerLine viewLineOne, com.solvator.basiclib.widget.line.DividerLine viewLineThree, com.solvator.basiclib.widget.line.DividerLine viewLineTwo) {
    // The superclass records the root and the count of observable fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clErrorOne = clErrorOne;
    this.clErrorThree = clErrorThree;
    this.clErrorTwo = clErrorTwo;
    this.dividerLine1 = dividerLine1;
    this.etEquityProtect = etEquityProtect;
    this.etFollowPosition = etFollowPosition;
    this.etMaxFollowHands = etMaxFollowHands;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.ivAccountRiskTip = ivAccountRiskTip;
    this.ivClose = ivClose;
    this.tvAccountEquity = tvAccountEquity;
    this.tvActivitySetFollowMyAccount = tvActivitySetFollowMyAccount;
    this.tvActivitySetFollowSubscribe = tvActivitySetFollowSubscribe;
    this.tvEquityFailTip = tvEquityFailTip;
    this.tvEquityProtectUnit = tvEquityProtectUnit;
    this.tvErrorThree = tvErrorThree;
    this.tvErrorTwo = tvErrorTwo;
    this.tvNextStep = tvNextStep;
    this.tvProtectValueError = tvProtectValueError;
    this.tvProtectValueNoSet = tvProtectValueNoSet;
    this.tvProtecting = tvProtecting;
    this.tvRiskTipOne = tvRiskTipOne;
    this.tvRiskTipThree = tvRiskTipThree;
    this.tvRiskTipTwo = tvRiskTipTwo;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  @NonNull
  public static FollowtradersActivitySetFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivitySetFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and casts the
    // returned binding to this type.
    return (FollowtradersActivitySetFollowNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_set_follow_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersActivitySetFollowNewBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersActivitySetFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the new root detached and without parent layout params; the
    // caller adds getRoot() where it is needed.
    return (FollowtradersActivitySetFollowNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_activity_set_follow_new, null, false, bindingComponent);
  }

  public static FollowtradersActivitySetFollowNewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersActivitySetFollowNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is expected to be the root of followtraders_activity_set_follow_new, since this
    // layout id selects the binding class that is returned.
    return (FollowtradersActivitySetFollowNewBinding)bind(bindingComponent, view, R.layout.followtraders_activity_set_follow_new);
  }
}
