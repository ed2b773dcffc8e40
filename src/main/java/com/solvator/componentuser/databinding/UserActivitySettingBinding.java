/*
 * Holds typed references to the views of the user_activity_setting layout and offers static
 * factories to create or attach the binding. Each inflate overload and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.user_activity_setting. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so a subclass must resolve the views and pass them to the protected constructor, which
 * stores each one in a final field.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

/**
 * Every public field is final and annotated non-null. Each is assigned exactly once in the
 * constructor, so callers can read the views without null checks once construction has finished.
 */
public abstract class UserActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TableViewItem clearCache;

  @NonNull
  public final TableViewSwitchItem commentPermission;

  @NonNull
  public final ConstraintLayout containerTraderSetting;

  @NonNull
  public final TableViewItem openWebView;

  @NonNull
  public final TableViewItem openWebViewNoImport;

  @NonNull
  public final TableViewItem pushSetting;

  @NonNull
  public final TableViewItem settingAbout;

  @NonNull
  public final TableViewItem settingAccountSecurity;

  @NonNull
  public final TableViewSwitchItem settingAsyncSina;

  @NonNull
  public final TableViewItem settingContactServer;

  @NonNull
  public final TableViewItem settingGotoScore;

  @NonNull
  public final HeaderView settingHeader;

  @NonNull
  public final TableViewItem settingHelperCenter;

  @NonNull
  public final TableViewItem settingLanguage;

  @NonNull
  public final Button settingLogout;

  @NonNull
  public final TableViewItem settingNormal;

  @NonNull
  public final TableViewItem settingPersonalInfo;

  @NonNull
  public final SwitchView switchQuickClose;

  @NonNull
  public final SwitchView switchQuickOrder;

  @NonNull
  public final TextView titleSocial;

  @NonNull
  public final TableViewSwitchItem traderSound;

  @NonNull
  public final TextView tvNormalTitleTips;

  @NonNull
  public final TextView tvTips01;

  @NonNull
  public final TextView tvTips02;

  @NonNull
  public final TextView tvTips03;

  @NonNull
  public final TextView tvTips04;

  @NonNull
  public final TextView tvTips05;

  @NonNull
  public final TextView tvTipsDesc01;

  @NonNull
  public final TextView tvTipsDesc02;

  @NonNull
  public final TextView tvTipsDesc03;

  @NonNull
  public final TextView tvTradeTitleTips;

  @NonNull
  public final View viewLineTrade01;

  @NonNull
  public final View viewLineTrade02;

  @NonNull
  public final View viewLineTrade03;

  /**
   * Views arrive by position in the parameter order, not the field declaration order. Many
   * neighbours share a type: 16 parameters are TableViewItem and 11 are TextView. Swapping two of
   * them in a caller still compiles but binds the wrong view, so callers must keep this exact
   * order.
   */
  protected UserActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableViewItem clearCache, TableViewSwitchItem commentPermission,
      ConstraintLayout containerTraderSetting, TableViewItem openWebView,
      TableViewItem openWebViewNoImport, TableViewItem pushSetting, TableViewItem settingAbout,
      TableViewItem settingAccountSecurity, TableViewSwitchItem settingAsyncSina,
      TableViewItem settingContactServer, TableViewItem settingGotoScore, HeaderView settingHeader,
      TableViewItem settingHelperCenter, TableViewItem settingLanguage, Button settingLogout,
      TableViewItem settingNormal, TableViewItem settingPersonalInfo, SwitchView switchQuickClose,
      SwitchView switchQuickOrder, TextView titleSocial, TableViewSwitchItem traderSound,
      TextView tvNormalTitleTips, TextView tvTips01, TextView tvTips02, TextView tvTips03,
      TextView tvTips04, TextView tvTips05, TextView tvTipsDesc01, TextView tvTipsDesc02,
      TextView tvTipsDesc03, TextView tvTradeTitleTips, View viewLineTrade01, View viewLineTrade02,
      View viewLineTrade03) {
    // _localFieldCount tells the base class how many observable fields to track; it must be set
    // before any field listener is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCache = clearCache;
    this.commentPermission = commentPermission;
    this.containerTraderSetting = containerTraderSetting;
    this.openWebView = openWebView;
    this.openWebViewNoImport = openWebViewNoImport;
    this.pushSetting = pushSetting;
    this.settingAbout = settingAbout;
    this.settingAccountSecurity = settingAccountSecurity;
    this.settingAsyncSina = settingAsyncSina;
    this.settingContactServer = settingContactServer;
    this.settingGotoScore = settingGotoScore;
    this.settingHeader = settingHeader;
    this.settingHelperCenter = settingHelperCenter;
    this.settingLanguage = settingLanguage;
    this.settingLogout = settingLogout;
    this.settingNormal = settingNormal;
    this.settingPersonalInfo = settingPersonalInfo;
    this.switchQuickClose = switchQuickClose;
    this.switchQuickOrder = switchQuickOrder;
    this.titleSocial = titleSocial;
    this.traderSound = traderSound;
    this.tvNormalTitleTips = tvNormalTitleTips;
    this.tvTips01 = tvTips01;
    this.tvTips02 = tvTips02;
    this.tvTips03 = tvTips03;
    this.tvTips04 = tvTips04;
    this.tvTips05 = tvTips05;
    this.tvTipsDesc01 = tvTipsDesc01;
    this.tvTipsDesc02 = tvTipsDesc02;
    this.tvTipsDesc03 = tvTipsDesc03;
    this.tvTradeTitleTips = tvTradeTitleTips;
    this.viewLineTrade01 = viewLineTrade01;
    this.viewLineTrade02 = viewLineTrade02;
    this.viewLineTrade03 = viewLineTrade03;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never have to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root. With
    // root null, the layout params in the XML have no parent to resolve against.
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits an activity calling
    // setContentView with the binding's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root is detached, and its layout params come from
    // whatever container later receives it.
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, null, false, component);
  }

  public static UserActivitySettingBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check that the view came from user_activity_setting before
    // building the binding. The cast narrows the general ViewDataBinding it returns.
    return (UserActivitySettingBinding)bind(component, view, R.layout.user_activity_setting);
  }
}
