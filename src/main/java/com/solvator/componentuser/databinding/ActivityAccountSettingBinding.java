/*
 * Gives typed access to the 13 views of the activity_account_setting layout: seven TextViews, two
 * ImageViews, one LinearLayout and three plain Views. The protected constructor stores the views
 * it receives from the subclass in final public fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind, both using DataBindingUtil's default component when none is passed.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

/**
 * The class is abstract, so instances come from the static inflate and bind methods.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout accountIconContainer;

  @NonNull
  public final ImageView ivAccountRedPoint;

  @NonNull
  public final TextView tvAccountIndex;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountManage;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvSetCurrentAccount;

  @NonNull
  public final TextView tvSubscribeManage;

  @NonNull
  public final TextView tvSubscribeRiskManage;

  @NonNull
  public final ImageView viewHeaderImageBack;

  /**
   * viewLine01, viewLine02 and viewLineAccount are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewLine01;

  @NonNull
  public final View viewLine02;

  @NonNull
  public final View viewLineAccount;

  /**
   * The subclass fills these parameters by position, so any reordering must be matched there.
   * Otherwise two views of the same type would silently trade fields.
   */
  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountIconContainer, ImageView ivAccountRedPoint, TextView tvAccountIndex,
      TextView tvAccountInfo, TextView tvAccountManage, TextView tvAccountName,
      TextView tvSetCurrentAccount, TextView tvSubscribeManage, TextView tvSubscribeRiskManage,
      ImageView viewHeaderImageBack, View viewLine01, View viewLine02, View viewLineAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIconContainer = accountIconContainer;
    this.ivAccountRedPoint = ivAccountRedPoint;
    this.tvAccountIndex = tvAccountIndex;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountManage = tvAccountManage;
    this.tvAccountName = tvAccountName;
    this.tvSetCurrentAccount = tvSetCurrentAccount;
    this.tvSubscribeManage = tvSubscribeManage;
    this.tvSubscribeRiskManage = tvSubscribeRiskManage;
    this.viewHeaderImageBack = viewHeaderImageBack;
    this.viewLine01 = viewLine01;
    this.viewLine02 = viewLine02;
    this.viewLineAccount = viewLineAccount;
  }

  /**
   * Goes through the two-argument overload with the default component, so no parent is used.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Given a parent, LayoutInflater applies the root's layout params from it, and attachToRoot
   * decides whether the view is added immediately.
   */
  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached, and the XML root's layout params are not
    // applied.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account_setting, the layout id given to
    // the superclass bind.
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
