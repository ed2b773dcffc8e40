/*
 * Holds typed references to the views of the activity_account_risk_setting layout, plus static
 * factories that build a binding for it. Callers either inflate the layout through one of the
 * inflate overloads or wrap an already inflated view with bind. Every path ends in the data
 * binding library, which creates the concrete subclass and passes each located view to the
 * protected constructor. The constructor stores each view in a final field, so the fields keep
 * pointing at the same views for the life of the binding.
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
 * Views of activity_account_risk_setting, the account risk settings screen.
 */
public abstract class ActivityAccountRiskSettingBinding extends ViewDataBinding {
  /**
   * FpShadowLayout from the shared widget library; like every field here it is final and set once
   * by the constructor.
   */
  @NonNull
  public final com.solvator.basiclib.widget.FpShadowLayout chartParent;

  /**
   * Typed as FpShadowLayout, so code that treats it as another layout class needs this exact type.
   */
  @NonNull
  public final com.solvator.basiclib.widget.FpShadowLayout clActivitySetFollowFollowTypeRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInputParent;

  /**
   * Divider widget from the shared library's line package, not a plain View like the view*
   * dividers below.
   */
  @NonNull
  public final com.solvator.basiclib.widget.line.DividerLine dividerLine1;

  /**
   * The only EditText in this binding, so it is the one field here that takes typed input.
   */
  @NonNull
  public final android.widget.EditText etValue;

  @NonNull
  public final com.solvator.basiclib.widget.FpShadowLayout fpTipParent;

  /**
   * ivAdd and ivSub are plain ImageViews; any click handling is attached by the screen, not here.
   */
  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivSub;

  @NonNull
  public final android.widget.LinearLayout llSmartParent;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedscrollview;

  /**
   * Custom combined chart from the shared widget library; data must be supplied by the screen that
   * owns this binding.
   */
  @NonNull
  public final com.solvator.basiclib.widget.FmProfitCombinedChart profitChart;

  /**
   * rbGdbl, rbGdss and rbZnbl are the three RadioButtons of this layout, and rgParent is its only
   * RadioGroup.
   */
  @NonNull
  public final android.widget.RadioButton rbGdbl;

  @NonNull
  public final android.widget.RadioButton rbGdss;

  @NonNull
  public final android.widget.RadioButton rbZnbl;

  @NonNull
  public final android.widget.RadioGroup rgParent;

  @NonNull
  public final android.widget.TextView tvAccountRiskSetting;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowAgreementHint;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowChartMaxPositionHandTitle;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowFollowTypeTitle;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowMyAccount;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowMyAccountTitle;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowProfitChartAccount;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowProfitChartProfit;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowProfitChartTitle;

  @NonNull
  public final android.widget.TextView tvActivitySetFollowSubscribe;

  @NonNull
  public final android.widget.TextView tvFollowPosition;

  @NonNull
  public final android.widget.TextView tvFollowPositionTitle;

  @NonNull
  public final android.widget.TextView tvFollowTypeTip;

  @NonNull
  public final android.widget.TextView tvGsblTipFirst;

  @NonNull
  public final android.widget.TextView tvGsblTipSecond;

  @NonNull
  public final android.widget.TextView tvInputErrorTip;

  @NonNull
  public final android.widget.TextView tvMaxFollowHands;

  @NonNull
  public final android.widget.TextView tvMaxFollowHandsTitle;

  @NonNull
  public final android.widget.TextView tvMaximumPosition;

  @NonNull
  public final android.widget.TextView tvMaximumPosition2;

  @NonNull
  public final android.widget.TextView tvMaximumPosition2Title;

  @NonNull
  public final android.widget.TextView tvMaximumPosition3;

  @NonNull
  public final android.widget.TextView tvMaximumPosition3Title;

  @NonNull
  public final android.widget.TextView tvNextStep;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvProtectValue;

  @NonNull
  public final android.widget.TextView tvProtectValueTitle;

  @NonNull
  public final android.widget.TextView tvSettingModify;

  @NonNull
  public final android.widget.TextView tvZnblNew;

  /**
   * The four view* dividers are typed as plain View, so they expose only the base View API.
   */
  @NonNull
  public final android.view.View viewActivitySetFollowEnterValueDivider;

  @NonNull
  public final android.view.View viewActivitySetFollowProfitChartDivider;

  @NonNull
  public final android.view.View viewActivitySetFollowRiskControlSettingDivider;

  @NonNull
  public final android.view.View viewActivitySetFollowTypeDivider;

  /**
   * Typed as an ImageView despite the "view" prefix shared with the dividers.
   */
  @NonNull
  public final android.widget.ImageView viewHeaderImageBack;

  /**
   * Called by the generated subclass with views that are already located. The parameter order
   * follows the field names in alphabetical order rather than their order in the layout, so a
   * subclass must pass each view in exactly that position. Otherwise a view would be stored in the
   * wrong field, or a cast would fail.
   */
  protected ActivityAccountRiskSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solvator.basiclib.widget.FpShadowLayout chartParent, com.solvator.basiclib.widget.FpShadowLayout clActivitySetFollowFollowTypeRoot, androidx.constraintlayout.widget.ConstraintLayout clInputParent, com.solvator.basiclib.widget.line.DividerLine dividerLine1, android.widget.EditText etValue, com.solvator.basiclib.widget.FpShadowLayout fpTipParent, android.widget.ImageView ivAdd, android.widget.ImageView ivSub, android.widget.LinearLayout llSmartParent, androidx.core.widget.NestedScrollView nestedscrollview, com.solvator.basiclib.widget.FmProfitCombinedChart profitChart, android.widget.RadioButton rbGdbl, android.widget.RadioButton rbGdss, android.widget.RadioButton rbZnbl, android.widget.RadioGroup rgParent, android.widget.TextView tvAccountRiskSetting, android.widget.TextView tvActivitySetFollowAgreementHint, android.widget.TextView tvActivitySetFollowChartMaxPositionHandTitle, android.widget.TextView tvActivitySetFollowFollowTypeTitle, android.widget.TextView tvActivitySetFollowMyAccount, android.widget.TextView tvActivitySetFollowMyAccountTitle, android.widget.TextView tvActivitySetFollowProfitChartAccount, android.widget.TextView tvActivitySetFollowProfitChartProfit, android.widget.TextView tvActivitySetFollowProfitChartTitle, android.widget.TextView tvActivitySetFollowSubscribe, android.widget.TextView tvFollowPosition, android.widget.TextView tvFollowPositionTitle, android.widget.TextView tvFollowTypeTip, android.widget.TextView tvGsblTipFirst, android.widget.TextView tvGsblTipSecond, android.widget.TextView tvInputErrorTip, android.widget.TextView tvMaxFollowHands, android.widget.TextView tvMaxFollowHandsTitle, android.widget.TextView tvMaximumPosition, android.widget.TextView tvMaximumPosition2, android.widget.TextView tvMaximumPosition2Title, android.widget.TextView tvMaximumPosition3, android.widget.TextView tvMaximumPosition3Title, android.widget.TextView tvNextStep, android.widget.TextView tvNoData, android.widget.TextView tvPrice, android.widget.TextView tvProtectValue, android.widget.TextView tvProtectValueTitle, android.widget.TextView tvSettingModify, android.widget.TextView tvZnblNew, android.view.View viewActivitySetFollowEnterValueDivider, android.view.View viewActivitySetFollowProfitChartDivider, android.view.View viewActivitySetFollowRiskControlSettingDivider, android.view.View viewActivitySetFollowTypeDivider, android.widget.ImageView viewHeaderImageBack) {
    // _localFieldCount passes through unchanged to the base class, which sizes its table of
    // observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments only copy references; nothing is looked up or checked here, so the fields
    // hold whatever the subclass passed in.
    this.chartParent = chartParent;
    this.clActivitySetFollowFollowTypeRoot = clActivitySetFollowFollowTypeRoot;
    this.clInputParent = clInputParent;
    this.dividerLine1 = dividerLine1;
    this.etValue = etValue;
    this.fpTipParent = fpTipParent;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llSmartParent = llSmartParent;
    this.nestedscrollview = nestedscrollview;
    this.profitChart = profitChart;
    this.rbGdbl = rbGdbl;
    this.rbGdss = rbGdss;
    this.rbZnbl = rbZnbl;
    this.rgParent = rgParent;
    this.tvAccountRiskSetting = tvAccountRiskSetting;
    this.tvActivitySetFollowAgreementHint = tvActivitySetFollowAgreementHint;
    this.tvActivitySetFollowChartMaxPositionHandTitle = tvActivitySetFollowChartMaxPositionHandTitle;
    this.tvActivitySetFollowFollowTypeTitle = tvActivitySetFollowFollowTypeTitle;
    this.tvActivitySetFollowMyAccount = tvActivitySetFollowMyAccount;
    this.tvActivitySetFollowMyAccountTitle = tvActivitySetFollowMyAccountTitle;
    this.tvActivitySetFollowProfitChartAccount = tvActivitySetFollowProfitChartAccount;
    this.tvActivitySetFollowProfitChartProfit = tvActivitySetFollowProfitChartProfit;
    this.tvActivitySetFollowProfitChartTitle = tvActivitySetFollowProfitChartTitle;
    this.tvActivitySetFollowSubscribe = tvActivitySetFollowSubscribe;
    this.tvFollowPosition = tvFollowPosition;
    this.tvFollowPositionTitle = tvFollowPositionTitle;
    this.tvFollowTypeTip = tvFollowTypeTip;
    this.tvGsblTipFirst = tvGsblTipFirst;
    this.tvGsblTipSecond = tvGsblTipSecond;
    this.tvInputErrorTip = tvInputErrorTip;
    this.tvMaxFollowHands = tvMaxFollowHands;
    this.tvMaxFollowHandsTitle = tvMaxFollowHandsTitle;
    this.tvMaximumPosition = tvMaximumPosition;
    this.tvMaximumPosition2 = tvMaximumPosition2;
    this.tvMaximumPosition2Title = tvMaximumPosition2Title;
    this.tvMaximumPosition3 = tvMaximumPosition3;
    this.tvMaximumPosition3Title = tvMaximumPosition3Title;
    this.tvNextStep = tvNextStep;
    this.tvNoData = tvNoData;
    this.tvPrice = tvPrice;
    this.tvProtectValue = tvProtectValue;
    this.tvProtectValueTitle = tvProtectValueTitle;
    this.tvSettingModify = tvSettingModify;
    this.tvZnblNew = tvZnblNew;
    this.viewActivitySetFollowEnterValueDivider = viewActivitySetFollowEnterValueDivider;
    this.viewActivitySetFollowProfitChartDivider = viewActivitySetFollowProfitChartDivider;
    this.viewActivitySetFollowRiskControlSettingDivider = viewActivitySetFollowRiskControlSettingDivider;
    this.viewActivitySetFollowTypeDivider = viewActivitySetFollowTypeDivider;
    this.viewHeaderImageBack = viewHeaderImageBack;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so a
   * component set globally through DataBindingUtil also applies here.
   */
  @NonNull
  public static ActivityAccountRiskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant for callers that supply their own binding component as an Object; it is marked
   * deprecated.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountRiskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_account_risk_setting, attaching it to root only
    // when attachToRoot is true. The cast holds because the library builds the binding class
    // generated for this layout.
    return (ActivityAccountRiskSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_risk_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * Single-argument form for when there is no parent to inflate into.
   */
  @NonNull
  public static ActivityAccountRiskSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountRiskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent. The caller must add getRoot() to a window or container itself.
    return (ActivityAccountRiskSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_risk_setting, null, false, bindingComponent);
  }

  /**
   * Wraps a view that has already been inflated from activity_account_risk_setting instead of
   * inflating the layout again.
   */
  public static ActivityAccountRiskSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountRiskSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which generated binding to build around view.
    return (ActivityAccountRiskSettingBinding)bind(bindingComponent, view, R.layout.activity_account_risk_setting);
  }
}
