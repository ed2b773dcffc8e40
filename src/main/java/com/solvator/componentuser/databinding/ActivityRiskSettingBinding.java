/*
 * Declares typed handles for the risk-setting layout's button, divider, two text views and header.
 * It routes every inflate and bind overload to ViewDataBinding with
 * R.layout.activity_risk_setting. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the five final fields through
 * the protected constructor.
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
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityRiskSettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAddAccount;

  @NonNull
  public final DividerLine rsDiv;

  @NonNull
  public final TextView knowMore;

  @NonNull
  public final TextView textview;

  @NonNull
  public final HeaderView titleview;

  /**
   * A subclass must pass the views in exactly this order. knowMore and textview are both TextView,
   * so swapping them would still compile but would bind each field to the other view.
   */
  protected ActivityRiskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnAddAccount, DividerLine rsDiv, TextView knowMore, TextView textview,
      HeaderView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAccount = btnAddAccount;
    this.rsDiv = rsDiv;
    this.knowMore = knowMore;
    this.textview = textview;
    this.titleview = titleview;
  }

  @NonNull
  public static ActivityRiskSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the new view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRiskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRiskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityRiskSettingBinding>inflateInternal(inflater, R.layout.activity_risk_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRiskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityRiskSettingBinding>inflateInternal(inflater, R.layout.activity_risk_setting, root, attachToRoot, component);
  }

  public static ActivityRiskSettingBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRiskSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_risk_setting.
    return (ActivityRiskSettingBinding)bind(component, view, R.layout.activity_risk_setting);
  }
}
