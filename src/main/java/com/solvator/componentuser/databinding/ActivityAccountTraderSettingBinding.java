/*
 * Holds typed references to the views of the activity_account_trader_setting layout, so callers
 * reach each title, subtitle, switch, container and divider through a final field instead of
 * looking views up by id. The static inflateView overloads inflate that layout resource, and the
 * bindView overloads attach to a view tree already inflated from it. Every overload returns this
 * abstract type, and a concrete subclass decides how the views are found. The constructor is the
 * only place the fields are assigned, so each reference stays fixed for the life of the binding.
 * No binding variables or observable fields are declared, so the class carries views only.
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
 * Abstract so that a subclass decides how the views are located; this type only declares where
 * they are stored and how the layout is inflated or bound.
 */
public abstract class ActivityAccountTraderSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountGeneSettingSubtitle;

  @NonNull
  public final TextView accountGeneSettingTitle;

  /**
   * The only ImageView in the binding; every other field is a TextView, ConstraintLayout,
   * SwitchView, DividerLine or plain View.
   */
  @NonNull
  public final ImageView accountImageBack;

  @NonNull
  public final TextView brokerToDeposit;

  @NonNull
  public final ConstraintLayout clPositionToSubscribers;

  @NonNull
  public final TextView closePositionSubtitle;

  @NonNull
  public final ConstraintLayout contactFollowerParent;

  /**
   * DividerLine is a custom widget from the basic library, so divider-specific methods are
   * available on these fields without a cast.
   */
  @NonNull
  public final DividerLine dividerLine;

  @NonNull
  public final DividerLine dividerLine1;

  /**
   * Declared as a plain View, unlike most divider fields, so only View methods can be called on it
   * without a cast.
   */
  @NonNull
  public final View dividerLine10;

  @NonNull
  public final DividerLine dividerLine12;

  @NonNull
  public final DividerLine dividerLine13;

  @NonNull
  public final DividerLine dividerLine17;

  @NonNull
  public final DividerLine dividerLine2;

  @NonNull
  public final DividerLine dividerLine3;

  @NonNull
  public final DividerLine dividerLine4;

  @NonNull
  public final DividerLine dividerLine5;

  @NonNull
  public final DividerLine dividerLine7;

  @NonNull
  public final DividerLine dividerLine8;

  @NonNull
  public final DividerLine dividerLine9;

  @NonNull
  public final TextView itemAccountNormalTitle;

  @NonNull
  public final TextView itemEconomistName;

  @NonNull
  public final ConstraintLayout lowestFollowParent;

  @NonNull
  public final TextView lowestFollowSubtitle;

  @NonNull
  public final TextView lowestFollowTitle;

  @NonNull
  public final ConstraintLayout publicMicroblogParent;

  @NonNull
  public final ConstraintLayout quickCloseParent;

  /**
   * The four toggles are SwitchView widgets from the basic library, named tableview2, tableview4,
   * tableview5 and tableview6.
   */
  @NonNull
  public final SwitchView tableview2;

  @NonNull
  public final SwitchView tableview4;

  @NonNull
  public final SwitchView tableview5;

  @NonNull
  public final SwitchView tableview6;

  @NonNull
  public final ConstraintLayout traderClParent;

  @NonNull
  public final ConstraintLayout traderClPrivacyContent;

  @NonNull
  public final ConstraintLayout traderClRestrictedBroker;

  @NonNull
  public final ConstraintLayout traderClSubscrPrice;

  @NonNull
  public final ConstraintLayout traderClTradePromise;

  @NonNull
  public final ConstraintLayout traderClTraderStategy;

  @NonNull
  public final TextView traderFollowSet;

  @NonNull
  public final TextView traderSubscribeLimit;

  @NonNull
  public final TextView traderTvPrivacyContent;

  @NonNull
  public final TextView traderTvPrivacyContentTitle;

  @NonNull
  public final TextView traderTvRestrictedBroker;

  @NonNull
  public final TextView traderTvRestrictedBrokerTitle;

  @NonNull
  public final TextView traderTvSubscrPrice;

  @NonNull
  public final TextView traderTvTitle;

  @NonNull
  public final TextView traderTvTradePromise;

  @NonNull
  public final TextView traderTvTradePromiseTitle;

  @NonNull
  public final TextView traderTvTraderStategy;

  @NonNull
  public final TextView traderTvTraderStategyTitle;

  @NonNull
  public final TextView transPassError;

  @NonNull
  public final ConstraintLayout transPassParent;

  @NonNull
  public final TextView tvAllowSubscribe;

  @NonNull
  public final TextView tvAllowSubscribeSub;

  @NonNull
  public final TextView tvContactSubtitle;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvLowestFollow;

  @NonNull
  public final TextView tvPositionToSubscribersSub;

  @NonNull
  public final TextView tvWeiboSubtitle;

  @NonNull
  public final TextView tvWeiboTitle;

  @NonNull
  public final ConstraintLayout unbindAccountParent;

  @NonNull
  public final TextView untiedAccountTitle;

  @NonNull
  public final TextView userDataPrivacy;

  /**
   * Declared as a plain View, like dividerLine10, so it exposes only View methods.
   */
  @NonNull
  public final View viewError;

  /**
   * Parameters arrive in the same order as the field declarations. A subclass passes them by
   * position, and many share the type TextView or ConstraintLayout, so swapping two would still
   * compile but would point a field at the wrong view.
   */
  protected ActivityAccountTraderSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountGeneSettingSubtitle, TextView accountGeneSettingTitle,
      ImageView accountImageBack, TextView brokerToDeposit,
      ConstraintLayout clPositionToSubscribers, TextView closePositionSubtitle,
      ConstraintLayout contactFollowerParent, DividerLine dividerLine, DividerLine dividerLine1,
      View dividerLine10, DividerLine dividerLine12, DividerLine dividerLine13,
      DividerLine dividerLine17, DividerLine dividerLine2, DividerLine dividerLine3,
      DividerLine dividerLine4, DividerLine dividerLine5, DividerLine dividerLine7,
      DividerLine dividerLine8, DividerLine dividerLine9, TextView itemAccountNormalTitle,
      TextView itemEconomistName, ConstraintLayout lowestFollowParent,
      TextView lowestFollowSubtitle, TextView lowestFollowTitle,
      ConstraintLayout publicMicroblogParent, ConstraintLayout quickCloseParent,
      SwitchView tableview2, SwitchView tableview4, SwitchView tableview5, SwitchView tableview6,
      ConstraintLayout traderClParent, ConstraintLayout traderClPrivacyContent,
      ConstraintLayout traderClRestrictedBroker, ConstraintLayout traderClSubscrPrice,
      ConstraintLayout traderClTradePromise, ConstraintLayout traderClTraderStategy,
      TextView traderFollowSet, TextView traderSubscribeLimit, TextView traderTvPrivacyContent,
      TextView traderTvPrivacyContentTitle, TextView traderTvRestrictedBroker,
      TextView traderTvRestrictedBrokerTitle, TextView traderTvSubscrPrice, TextView traderTvTitle,
      TextView traderTvTradePromise, TextView traderTvTradePromiseTitle,
      TextView traderTvTraderStategy, TextView traderTvTraderStategyTitle, TextView transPassError,
      ConstraintLayout transPassParent, TextView tvAllowSubscribe, TextView tvAllowSubscribeSub,
      TextView tvContactSubtitle, TextView tvContactTitle, TextView tvLowestFollow,
      TextView tvPositionToSubscribersSub, TextView tvWeiboSubtitle, TextView tvWeiboTitle,
      ConstraintLayout unbindAccountParent, TextView untiedAccountTitle, TextView userDataPrivacy,
      View viewError) {
    // ViewDataBinding records the binding component, the root view and how many observable local
    // fields the binding watches; the subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null check, so the @NonNull promise on each field
    // depends entirely on what the caller passes in.
    this.accountGeneSettingSubtitle = accountGeneSettingSubtitle;
    this.accountGeneSettingTitle = accountGeneSettingTitle;
    this.accountImageBack = accountImageBack;
    this.brokerToDeposit = brokerToDeposit;
    this.clPositionToSubscribers = clPositionToSubscribers;
    this.closePositionSubtitle = closePositionSubtitle;
    this.contactFollowerParent = contactFollowerParent;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.dividerLine10 = dividerLine10;
    this.dividerLine12 = dividerLine12;
    this.dividerLine13 = dividerLine13;
    this.dividerLine17 = dividerLine17;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerLine7 = dividerLine7;
    this.dividerLine8 = dividerLine8;
    this.dividerLine9 = dividerLine9;
    this.itemAccountNormalTitle = itemAccountNormalTitle;
    this.itemEconomistName = itemEconomistName;
    this.lowestFollowParent = lowestFollowParent;
    this.lowestFollowSubtitle = lowestFollowSubtitle;
    this.lowestFollowTitle = lowestFollowTitle;
    this.publicMicroblogParent = publicMicroblogParent;
    this.quickCloseParent = quickCloseParent;
    this.tableview2 = tableview2;
    this.tableview4 = tableview4;
    this.tableview5 = tableview5;
    this.tableview6 = tableview6;
    this.traderClParent = traderClParent;
    this.traderClPrivacyContent = traderClPrivacyContent;
    this.traderClRestrictedBroker = traderClRestrictedBroker;
    this.traderClSubscrPrice = traderClSubscrPrice;
    this.traderClTradePromise = traderClTradePromise;
    this.traderClTraderStategy = traderClTraderStategy;
    this.traderFollowSet = traderFollowSet;
    this.traderSubscribeLimit = traderSubscribeLimit;
    this.traderTvPrivacyContent = traderTvPrivacyContent;
    this.traderTvPrivacyContentTitle = traderTvPrivacyContentTitle;
    this.traderTvRestrictedBroker = traderTvRestrictedBroker;
    this.traderTvRestrictedBrokerTitle = traderTvRestrictedBrokerTitle;
    this.traderTvSubscrPrice = traderTvSubscrPrice;
    this.traderTvTitle = traderTvTitle;
    this.traderTvTradePromise = traderTvTradePromise;
    this.traderTvTradePromiseTitle = traderTvTradePromiseTitle;
    this.traderTvTraderStategy = traderTvTraderStategy;
    this.traderTvTraderStategyTitle = traderTvTraderStategyTitle;
    this.transPassError = transPassError;
    this.transPassParent = transPassParent;
    this.tvAllowSubscribe = tvAllowSubscribe;
    this.tvAllowSubscribeSub = tvAllowSubscribeSub;
    this.tvContactSubtitle = tvContactSubtitle;
    this.tvContactTitle = tvContactTitle;
    this.tvLowestFollow = tvLowestFollow;
    this.tvPositionToSubscribersSub = tvPositionToSubscribersSub;
    this.tvWeiboSubtitle = tvWeiboSubtitle;
    this.tvWeiboTitle = tvWeiboTitle;
    this.unbindAccountParent = unbindAccountParent;
    this.untiedAccountTitle = untiedAccountTitle;
    this.userDataPrivacy = userDataPrivacy;
    this.viewError = viewError;
  }

  /**
   * Inflates with the process-wide default component by forwarding to the two-argument overload,
   * which in turn calls inflateInternal with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityAccountTraderSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, LayoutInflater does not apply the root's layout_* attributes. The caller
   * must add the returned root to a container or set it as content itself.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountTraderSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAccountTraderSettingBinding)inflateInternal(inflater, R.layout.activity_account_trader_setting, null, false, component);
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout params and the caller adds the root later.
   */
  @NonNull
  public static ActivityAccountTraderSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component; the cast holds only if
   * inflateInternal returns a binding for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountTraderSettingBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAccountTraderSettingBinding)inflateInternal(inflater, R.layout.activity_account_trader_setting, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated view instead of inflating one, using the default component. The view
   * must be the root of activity_account_trader_setting, because bind looks up the binding class
   * by that layout id.
   */
  public static ActivityAccountTraderSettingBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountTraderSettingBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the one used by inflateView, or the returned binding
    // and the cast would refer to a different layout.
    return (ActivityAccountTraderSettingBinding)bind(component, view, R.layout.activity_account_trader_setting);
  }
}
