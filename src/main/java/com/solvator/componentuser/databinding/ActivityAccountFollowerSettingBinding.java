/*
 * Gives typed access to the 21 views of the activity_account_follower_setting layout: ten
 * TextViews, one ImageView, five DividerLines, three ConstraintLayouts, one SwitchView and one
 * plain View. The subclass locates each view and passes it to the protected constructor, which
 * stores it in a final public field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The default component from DataBindingUtil is used when none is given.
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

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.componentuser.R;

/**
 * The class is abstract, so callers get instances from the static inflate and bind methods.
 */
public abstract class ActivityAccountFollowerSettingBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so the reference never changes
   * for this binding.
   */
  @NonNull
  public final TextView accountGeneSettingSubtitle;

  @NonNull
  public final TextView accountGeneSettingTitle;

  @NonNull
  public final ImageView accountImageBack;

  @NonNull
  public final TextView brokerToDeposit;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final DividerLine dividerLine2;

  @NonNull
  public final DividerLine dividerLine5;

  @NonNull
  public final DividerLine dividerLine6;

  @NonNull
  public final TextView hidePositionSubtitle;

  @NonNull
  public final TextView hidePositionTitle;

  @NonNull
  public final TextView itemAccountNormalTitle;

  @NonNull
  public final TextView itemEconomistName;

  @NonNull
  public final ConstraintLayout quickCloseParent;

  /**
   * tableview2 is typed as SwitchView, the only switch widget in this layout.
   */
  @NonNull
  public final SwitchView tableview2;

  @NonNull
  public final TextView transPassError;

  @NonNull
  public final ConstraintLayout transPassParent;

  @NonNull
  public final ConstraintLayout unbindAccountParent;

  @NonNull
  public final TextView untiedAccountSubtitle;

  @NonNull
  public final TextView untiedAccountTitle;

  /**
   * viewError is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewError;

  /**
   * Views arrive by position from the subclass, so this parameter order must match the casts there
   * exactly. A swap between two parameters of the same type would compile but mix up the fields.
   */
  protected ActivityAccountFollowerSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountGeneSettingSubtitle, TextView accountGeneSettingTitle,
      ImageView accountImageBack, TextView brokerToDeposit, DividerLine dividerLine,
      DividerLine dividerLine1, DividerLine dividerLine2, DividerLine dividerLine5,
      DividerLine dividerLine6, TextView hidePositionSubtitle, TextView hidePositionTitle,
      TextView itemAccountNormalTitle, TextView itemEconomistName,
      ConstraintLayout quickCloseParent, SwitchView tableview2, TextView transPassError,
      ConstraintLayout transPassParent, ConstraintLayout unbindAccountParent,
      TextView untiedAccountSubtitle, TextView untiedAccountTitle, View viewError) {
    // The superclass records the component, the root view and the observed-field count before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountGeneSettingSubtitle = accountGeneSettingSubtitle;
    this.accountGeneSettingTitle = accountGeneSettingTitle;
    this.accountImageBack = accountImageBack;
    this.brokerToDeposit = brokerToDeposit;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.hidePositionSubtitle = hidePositionSubtitle;
    this.hidePositionTitle = hidePositionTitle;
    this.itemAccountNormalTitle = itemAccountNormalTitle;
    this.itemEconomistName = itemEconomistName;
    this.quickCloseParent = quickCloseParent;
    this.tableview2 = tableview2;
    this.transPassError = transPassError;
    this.transPassParent = transPassParent;
    this.unbindAccountParent = unbindAccountParent;
    this.untiedAccountSubtitle = untiedAccountSubtitle;
    this.untiedAccountTitle = untiedAccountTitle;
    this.viewError = viewError;
  }

  /**
   * Goes through the two-argument overload with the default component, so the layout is inflated
   * without a parent.
   */
  @NonNull
  public static ActivityAccountFollowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent root, LayoutInflater applies the layout's root params from it, and attachToRoot
   * decides whether the view is added right away.
   */
  @NonNull
  public static ActivityAccountFollowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountFollowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, inflating this layout id and returning its binding as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_follower_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountFollowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the view detached, and the XML root's layout params are not
    // applied.
    return ViewDataBinding.<ActivityAccountFollowerSettingBinding>inflateInternal(inflater, R.layout.activity_account_follower_setting, null, false, component);
  }

  public static ActivityAccountFollowerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountFollowerSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account_follower_setting, the layout id
    // passed to the superclass bind.
    return (ActivityAccountFollowerSettingBinding)bind(component, view, R.layout.activity_account_follower_setting);
  }
}
