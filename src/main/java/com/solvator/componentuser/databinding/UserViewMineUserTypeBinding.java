/*
 * Holds typed references to the views of the user_view_mine_user_type layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The
 * one-argument inflate and bind methods pass DataBindingUtil's default binding component to the
 * overloads that take one. Those overloads hand the fixed layout id to ViewDataBinding, which
 * builds the concrete binding object and returns it cast to this type. Every view field is final
 * and is set once by the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentuser.R;
import com.solvator.componentuser.widget.BlurMaskFilterView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class UserViewMineUserTypeBinding extends ViewDataBinding {

  @NonNull
  public final TextView accountText;

  @NonNull
  public final DividerLine divider;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final QMUIRoundButton mineAccountBroker;

  @NonNull
  public final BlurMaskFilterView openNewAccount;

  @NonNull
  public final TextView openNewAccountButton;

  @NonNull
  public final BlurMaskFilterView remainMoney;

  /**
   * Receives child views that the subclass has already located, plus the local field count for the
   * superclass. The arguments arrive by position, so swapping two of the same type, such as the
   * TextView slots or the two BlurMaskFilterView slots, still compiles but wires the wrong views.
   */
  protected UserViewMineUserTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountText, DividerLine divider, TextView introTitle,
      QMUIRoundButton mineAccountBroker, BlurMaskFilterView openNewAccount,
      TextView openNewAccountButton, BlurMaskFilterView remainMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.divider = divider;
    this.introTitle = introTitle;
    this.mineAccountBroker = mineAccountBroker;
    this.openNewAccount = openNewAccount;
    this.openNewAccountButton = openNewAccountButton;
    this.remainMoney = remainMoney;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static UserViewMineUserTypeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into parent when one is given; attachToParent decides whether the root is also added
   * to it.
   */
  @NonNull
  public static UserViewMineUserTypeBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static UserViewMineUserTypeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed is this binding's own layout.
    return (UserViewMineUserTypeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.user_view_mine_user_type, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static UserViewMineUserTypeBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (UserViewMineUserTypeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.user_view_mine_user_type, parent, attachToParent, bindingComponent);
  }

  /**
   * Binds an existing view instead of inflating a new one; the view must come from
   * user_view_mine_user_type, because bind is always given that layout id.
   */
  public static UserViewMineUserTypeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserViewMineUserTypeBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (UserViewMineUserTypeBinding)bind(bindingComponent, view, R.layout.user_view_mine_user_type);
  }
}
