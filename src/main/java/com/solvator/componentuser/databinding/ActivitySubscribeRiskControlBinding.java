/*
 * Holds typed references to the views of the activity_subscribe_risk_control layout, and provides
 * the static inflate and bind entry points that produce an instance of it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, with
 * the layout id fixed to R.layout.activity_subscribe_risk_control. The subclass shown,
 * ActivitySubscribeRiskControlBindingImpl, finds the views and passes them to the constructor,
 * which fills each final field once. No variable setters are declared, so callers use this type
 * only to reach views.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.basiclib.widget.FmProfitCombinedChart;
import com.solvator.basiclib.widget.FpShadowLayout;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.componentuser.R;

/**
 * Abstract because view lookup, dirty-flag handling and rebinding live in the subclass. This type
 * fixes only the public field set and the factory methods callers use.
 */
public abstract class ActivitySubscribeRiskControlBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor from a cast slot of the subclass's mapped
   * view array. This one comes from slot 44, the slot registered for
   * R.id.account_gene_setting_subtitle.
   */
  @NonNull
  public final TextView accountGeneSettingSubtitle;

  @NonNull
  public final TextView accountGeneSettingTitle;

  @NonNull
  public final ImageView accountImageBack;

  @NonNull
  public final TextView activityTvFollowType;

  /**
   * Typed as FpShadowLayout, so the subclass cast of slot 13 must match the view class used in the
   * layout. A different class there makes construction fail with ClassCastException.
   */
  @NonNull
  public final FpShadowLayout clFollowTypeParent;

  @NonNull
  public final ConstraintLayout clInputParent;

  /**
   * There are eleven DividerLine fields, ordered as strings. That puts dividerLine10 (slot 34)
   * between dividerLine1 (slot 9) and dividerLine2 (slot 10), and the constructor parameters
   * follow the same order.
   */
  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final DividerLine dividerLine10;

  @NonNull
  public final DividerLine dividerLine2;

  @NonNull
  public final DividerLine dividerLine3;

  @NonNull
  public final DividerLine dividerLine4;

  @NonNull
  public final DividerLine dividerLine5;

  @NonNull
  public final DividerLine dividerLine6;

  @NonNull
  public final DividerLine dividerLine7;

  @NonNull
  public final DividerLine dividerLine8;

  @NonNull
  public final DividerLine dividerLine9;

  /**
   * Comes from slot 23, with ivSub at slot 22 and ivAdd at slot 24. This binding attaches no
   * listeners to any of the three, so any change of the entered value has to be wired by the code
   * using the binding.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final ConstraintLayout followReverseParent;

  @NonNull
  public final TextView followRisk;

  @NonNull
  public final FpShadowLayout fpProfitChartParent;

  /**
   * A ConstraintLayout Group from slot 60. Visibility set on it is applied to the views it
   * references, so a later change on the group can replace visibility set on those views one by
   * one.
   */
  @NonNull
  public final Group groupOfSymbol;

  @NonNull
  public final TextView highSetSubtitle;

  @NonNull
  public final TextView highSetTitle;

  @NonNull
  public final TextView highSetTvValue;

  @NonNull
  public final TextView itemAccountNormalTitle;

  @NonNull
  public final TextView itemEconomistName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final Button layoutBtnSave;

  @NonNull
  public final LinearLayout llSmartParent;

  @NonNull
  public final ConstraintLayout maxHandClParent;

  @NonNull
  public final TextView maxHandSubtitle;

  @NonNull
  public final TextView maxHandTitle;

  @NonNull
  public final TextView maxHandTvValue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FmProfitCombinedChart profitChart;

  @NonNull
  public final ConstraintLayout quickCloseParent;

  /**
   * The three RadioButtons come from slots 18, 17 and 16, and their RadioGroup rgParent from slot
   * 15. The binding sets no checked state, so the initial choice is whatever the layout declares.
   */
  @NonNull
  public final RadioButton rbFixedLot;

  @NonNull
  public final RadioButton rbFixedRatio;

  @NonNull
  public final RadioButton rbZnbl;

  @NonNull
  public final RadioGroup rgParent;

  @NonNull
  public final ConstraintLayout symbolHighSetClParent;

  /**
   * Both SwitchView fields, from slots 8 and 53, start in whatever state the layout gives them,
   * since the binding changes nothing on them.
   */
  @NonNull
  public final SwitchView tableview1;

  @NonNull
  public final SwitchView tableview2;

  @NonNull
  public final ConstraintLayout traderClParent;

  @NonNull
  public final ConstraintLayout tradingTimeClParent;

  @NonNull
  public final TextView tradingTimeSubtitle;

  @NonNull
  public final TextView tradingTimeTitle;

  @NonNull
  public final TextView tradingTimeTvValue;

  @NonNull
  public final TextView transPassError;

  @NonNull
  public final ConstraintLayout transPassParent;

  @NonNull
  public final TextView tvChartTile;

  @NonNull
  public final TextView tvEarningsTrend;

  @NonNull
  public final TextView tvFollowTypeTip;

  @NonNull
  public final TextView tvInputErrorTip;

  @NonNull
  public final TextView tvMaximumPosition;

  @NonNull
  public final TextView tvMaximumPosition2;

  @NonNull
  public final TextView tvMaximumPosition3;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvZnblNew;

  @NonNull
  public final TextView userIncomeChart;

  /**
   * Declared as a plain View rather than a widget type. It is mapped from
   * R.id.view_activity_set_follow_enter_value_divider (slot 25), whose id name differs from this
   * field name.
   */
  @NonNull
  public final View viewEnterValueDivider;

  /**
   * Parameter order is a contract with the subclass's super call, which passes casts by position.
   * Swapping two parameters of the same type, such as two TextViews, still compiles but puts the
   * wrong view into a field.
   */
  protected ActivitySubscribeRiskControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountGeneSettingSubtitle, TextView accountGeneSettingTitle,
      ImageView accountImageBack, TextView activityTvFollowType,
      FpShadowLayout clFollowTypeParent, ConstraintLayout clInputParent, DividerLine dividerLine,
      DividerLine dividerLine1, DividerLine dividerLine10, DividerLine dividerLine2,
      DividerLine dividerLine3, DividerLine dividerLine4, DividerLine dividerLine5,
      DividerLine dividerLine6, DividerLine dividerLine7, DividerLine dividerLine8,
      DividerLine dividerLine9, EditText etValue, ConstraintLayout followReverseParent,
      TextView followRisk, FpShadowLayout fpProfitChartParent, Group groupOfSymbol,
      TextView highSetSubtitle, TextView highSetTitle, TextView highSetTvValue,
      TextView itemAccountNormalTitle, TextView itemEconomistName, ImageView ivAdd,
      ImageView ivSub, Button layoutBtnSave, LinearLayout llSmartParent,
      ConstraintLayout maxHandClParent, TextView maxHandSubtitle, TextView maxHandTitle,
      TextView maxHandTvValue, NestedScrollView nestedScrollView,
      FmProfitCombinedChart profitChart, ConstraintLayout quickCloseParent, RadioButton rbFixedLot,
      RadioButton rbFixedRatio, RadioButton rbZnbl, RadioGroup rgParent,
      ConstraintLayout symbolHighSetClParent, SwitchView tableview1, SwitchView tableview2,
      ConstraintLayout traderClParent, ConstraintLayout tradingTimeClParent,
      TextView tradingTimeSubtitle, TextView tradingTimeTitle, TextView tradingTimeTvValue,
      TextView transPassError, ConstraintLayout transPassParent, TextView tvChartTile,
      TextView tvEarningsTrend, TextView tvFollowTypeTip, TextView tvInputErrorTip,
      TextView tvMaximumPosition, TextView tvMaximumPosition2, TextView tvMaximumPosition3,
      TextView tvNoData, TextView tvTitle1, TextView tvTitle2, TextView tvTitle3,
      TextView tvZnblNew, TextView userIncomeChart, View viewEnterValueDivider) {
    // _localFieldCount goes straight to ViewDataBinding. The subclass passes 0, so no observable
    // field is watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountGeneSettingSubtitle = accountGeneSettingSubtitle;
    this.accountGeneSettingTitle = accountGeneSettingTitle;
    this.accountImageBack = accountImageBack;
    this.activityTvFollowType = activityTvFollowType;
    this.clFollowTypeParent = clFollowTypeParent;
    this.clInputParent = clInputParent;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.dividerLine10 = dividerLine10;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.dividerLine7 = dividerLine7;
    this.dividerLine8 = dividerLine8;
    this.dividerLine9 = dividerLine9;
    this.etValue = etValue;
    this.followReverseParent = followReverseParent;
    this.followRisk = followRisk;
    this.fpProfitChartParent = fpProfitChartParent;
    this.groupOfSymbol = groupOfSymbol;
    this.highSetSubtitle = highSetSubtitle;
    this.highSetTitle = highSetTitle;
    this.highSetTvValue = highSetTvValue;
    this.itemAccountNormalTitle = itemAccountNormalTitle;
    this.itemEconomistName = itemEconomistName;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.layoutBtnSave = layoutBtnSave;
    this.llSmartParent = llSmartParent;
    this.maxHandClParent = maxHandClParent;
    this.maxHandSubtitle = maxHandSubtitle;
    this.maxHandTitle = maxHandTitle;
    this.maxHandTvValue = maxHandTvValue;
    this.nestedScrollView = nestedScrollView;
    this.profitChart = profitChart;
    this.quickCloseParent = quickCloseParent;
    this.rbFixedLot = rbFixedLot;
    this.rbFixedRatio = rbFixedRatio;
    this.rbZnbl = rbZnbl;
    this.rgParent = rgParent;
    this.symbolHighSetClParent = symbolHighSetClParent;
    this.tableview1 = tableview1;
    this.tableview2 = tableview2;
    this.traderClParent = traderClParent;
    this.tradingTimeClParent = tradingTimeClParent;
    this.tradingTimeSubtitle = tradingTimeSubtitle;
    this.tradingTimeTitle = tradingTimeTitle;
    this.tradingTimeTvValue = tradingTimeTvValue;
    this.transPassError = transPassError;
    this.transPassParent = transPassParent;
    this.tvChartTile = tvChartTile;
    this.tvEarningsTrend = tvEarningsTrend;
    this.tvFollowTypeTip = tvFollowTypeTip;
    this.tvInputErrorTip = tvInputErrorTip;
    this.tvMaximumPosition = tvMaximumPosition;
    this.tvMaximumPosition2 = tvMaximumPosition2;
    this.tvMaximumPosition3 = tvMaximumPosition3;
    this.tvNoData = tvNoData;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvZnblNew = tvZnblNew;
    this.userIncomeChart = userIncomeChart;
    this.viewEnterValueDivider = viewEnterValueDivider;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false the new root is not added to
   * root, but a non-null root still supplies layout parameters for it.
   */
  @NonNull
  public static ActivitySubscribeRiskControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads inflate R.layout.activity_subscribe_risk_control through
   * inflateInternal, and every other inflate overload delegates here or to its sibling. The
   * bindingComponent argument is handed on unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivitySubscribeRiskControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySubscribeRiskControlBinding>inflateInternal(inflater, R.layout.activity_subscribe_risk_control, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent, so the layout's root layout attributes become LayoutParams only when the
   * returned root is later added to a parent.
   */
  @NonNull
  public static ActivitySubscribeRiskControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeRiskControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Fixes a null parent and attachToRoot false; only the component is left to the caller.
    return ViewDataBinding.<ActivitySubscribeRiskControlBinding>inflateInternal(inflater, R.layout.activity_subscribe_risk_control, null, false, bindingComponent);
  }

  public static ActivitySubscribeRiskControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscribeRiskControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // the library which binding to build for view.
    return (ActivitySubscribeRiskControlBinding)bind(bindingComponent, view, R.layout.activity_subscribe_risk_control);
  }
}
