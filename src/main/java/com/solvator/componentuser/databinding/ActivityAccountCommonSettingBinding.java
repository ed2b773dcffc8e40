/*
 * Gives typed access to the 35 views of the activity_account_common_setting layout: eleven
 * TextViews, one ImageView, five ConstraintLayouts, three RadioGroups, six RadioButtons, two
 * SwitchViews, six DividerLines and one plain View. The subclass finds each view and passes it to
 * the protected constructor, which stores it in a final public field. Callers read those fields
 * after creating the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding.bind. When no component is
 * given, both use DataBindingUtil's default component.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * The class is abstract, so callers get instances from the static inflate and bind methods rather
 * than by constructing one.
 */
public abstract class ActivityAccountCommonSettingBinding extends ViewDataBinding {

  @NonNull
  public final TextView accountGeneSettingSubtitle;

  @NonNull
  public final TextView accountGeneSettingTitle;

  @NonNull
  public final ImageView accountImageBack;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ConstraintLayout closePositionParent;

  @NonNull
  public final RadioGroup closePositionRadioGroup;

  @NonNull
  public final TextView closePositionSubtitle;

  @NonNull
  public final TextView closePositionTitle;

  @NonNull
  public final RadioButton closepositionroundLeft;

  @NonNull
  public final RadioButton closepositionroundRight;

  @NonNull
  public final TextView commonDisclaimer;

  @NonNull
  public final TextView commonSettingTip;

  /**
   * divider3 is typed as a plain View, unlike the DividerLine fields, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final DividerLine dividerLine4;

  @NonNull
  public final DividerLine dividerLine5;

  @NonNull
  public final DividerLine dividerLine6;

  @NonNull
  public final DividerLine dividerLine9;

  @NonNull
  public final RadioButton minlotlimitsettingLeft;

  @NonNull
  public final RadioButton minlotlimitsettingRight;

  @NonNull
  public final ConstraintLayout openPositionParent;

  @NonNull
  public final RadioGroup openPositionRadioGroup;

  @NonNull
  public final TextView openPositionSubtitle;

  @NonNull
  public final TextView openPositionTitle;

  @NonNull
  public final RadioButton openpositionroundLeft;

  @NonNull
  public final RadioButton openpositionroundRight;

  @NonNull
  public final ConstraintLayout placesLimitParent;

  @NonNull
  public final RadioGroup placesLimitRadioGroup;

  @NonNull
  public final TextView placesLimitSubtitle;

  @NonNull
  public final TextView placesLimitTitle;

  @NonNull
  public final ConstraintLayout quickCloseParent;

  @NonNull
  public final ConstraintLayout quickOrderParent;

  /**
   * tableview1 and tableview2 are typed as SwitchView from the shared basic library, so their
   * state is read through that widget's own API.
   */
  @NonNull
  public final SwitchView tableview1;

  @NonNull
  public final SwitchView tableview2;

  /**
   * The subclass passes views by position, so the parameters after _localFieldCount must keep this
   * exact order. Swapping two of the same type would still compile but silently store the wrong
   * view in each field.
   */
  protected ActivityAccountCommonSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountGeneSettingSubtitle, TextView accountGeneSettingTitle,
      ImageView accountImageBack, TextView accountTitle, ConstraintLayout closePositionParent,
      RadioGroup closePositionRadioGroup, TextView closePositionSubtitle,
      TextView closePositionTitle, RadioButton closepositionroundLeft,
      RadioButton closepositionroundRight, TextView commonDisclaimer, TextView commonSettingTip,
      View divider3, DividerLine dividerLine, DividerLine dividerLine1, DividerLine dividerLine4,
      DividerLine dividerLine5, DividerLine dividerLine6, DividerLine dividerLine9,
      RadioButton minlotlimitsettingLeft, RadioButton minlotlimitsettingRight,
      ConstraintLayout openPositionParent, RadioGroup openPositionRadioGroup,
      TextView openPositionSubtitle, TextView openPositionTitle, RadioButton openpositionroundLeft,
      RadioButton openpositionroundRight, ConstraintLayout placesLimitParent,
      RadioGroup placesLimitRadioGroup, TextView placesLimitSubtitle, TextView placesLimitTitle,
      ConstraintLayout quickCloseParent, ConstraintLayout quickOrderParent, SwitchView tableview1,
      SwitchView tableview2) {
    // The superclass records the component, the root view and the number of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountGeneSettingSubtitle = accountGeneSettingSubtitle;
    this.accountGeneSettingTitle = accountGeneSettingTitle;
    this.accountImageBack = accountImageBack;
    this.accountTitle = accountTitle;
    this.closePositionParent = closePositionParent;
    this.closePositionRadioGroup = closePositionRadioGroup;
    this.closePositionSubtitle = closePositionSubtitle;
    this.closePositionTitle = closePositionTitle;
    this.closepositionroundLeft = closepositionroundLeft;
    this.closepositionroundRight = closepositionroundRight;
    this.commonDisclaimer = commonDisclaimer;
    this.commonSettingTip = commonSettingTip;
    this.divider3 = divider3;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine6 = dividerLine6;
    this.dividerLine9 = dividerLine9;
    this.minlotlimitsettingLeft = minlotlimitsettingLeft;
    this.minlotlimitsettingRight = minlotlimitsettingRight;
    this.openPositionParent = openPositionParent;
    this.openPositionRadioGroup = openPositionRadioGroup;
    this.openPositionSubtitle = openPositionSubtitle;
    this.openPositionTitle = openPositionTitle;
    this.openpositionroundLeft = openpositionroundLeft;
    this.openpositionroundRight = openpositionroundRight;
    this.placesLimitParent = placesLimitParent;
    this.placesLimitRadioGroup = placesLimitRadioGroup;
    this.placesLimitSubtitle = placesLimitSubtitle;
    this.placesLimitTitle = placesLimitTitle;
    this.quickCloseParent = quickCloseParent;
    this.quickOrderParent = quickOrderParent;
    this.tableview1 = tableview1;
    this.tableview2 = tableview2;
  }

  /**
   * This is the shortest form: it goes through the two-argument overload with the default
   * component, so the layout is inflated without a parent.
   */
  @NonNull
  public static ActivityAccountCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the view will live under a parent. With a root, LayoutInflater applies
   * the layout's root params from that parent, and attachToRoot decides whether the view is added
   * to it right away.
   */
  @NonNull
  public static ActivityAccountCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here: inflateInternal inflates the layout id and returns the binding
    // made for it, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_common_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent, so the layout params on the root
    // element of the XML are not applied.
    return ViewDataBinding.<ActivityAccountCommonSettingBinding>inflateInternal(inflater, R.layout.activity_account_common_setting, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout elsewhere; it binds with the default
   * component.
   */
  public static ActivityAccountCommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCommonSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_account_common_setting, which is the layout id
    // passed to the superclass bind.
    return (ActivityAccountCommonSettingBinding)bind(component, view, R.layout.activity_account_common_setting);
  }
}
