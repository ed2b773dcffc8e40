package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Views of user_activity_account_security: one TableViewItem row for each sign-in method, a
 * QMUIRoundButton beside each third-party row, a header and a tips text.
 */
public abstract class UserActivityAccountSecurityBinding extends ViewDataBinding {

  @NonNull
  public final TableViewItem emailItem;

  @NonNull
  public final TableViewItem facebookItem;

  @NonNull
  public final QMUIRoundButton facebookButton;

  @NonNull
  public final TableViewItem googleItem;

  @NonNull
  public final QMUIRoundButton googleButton;

  @NonNull
  public final TableViewItem passwordItem;

  @NonNull
  public final TableViewItem phoneItem;

  @NonNull
  public final TableViewItem qqItem;

  @NonNull
  public final QMUIRoundButton qqButton;

  @NonNull
  public final TableViewItem sinaItem;

  @NonNull
  public final QMUIRoundButton sinaButton;

  @NonNull
  public final HeaderView titleHeader;

  @NonNull
  public final TableViewItem wechatItem;

  @NonNull
  public final QMUIRoundButton wechatButton;

  @NonNull
  public final TextView tipsText;

  /**
   * Eight TableViewItem parameters and five QMUIRoundButton parameters sit side by side.
   * Reordering them still compiles but wires rows to the wrong fields, so keep this order in step
   * with the subclass's super call.
   */
  protected UserActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableViewItem emailItem, TableViewItem facebookItem,
      QMUIRoundButton facebookButton, TableViewItem googleItem, QMUIRoundButton googleButton,
      TableViewItem passwordItem, TableViewItem phoneItem, TableViewItem qqItem,
      QMUIRoundButton qqButton, TableViewItem sinaItem, QMUIRoundButton sinaButton,
      HeaderView titleHeader, TableViewItem wechatItem, QMUIRoundButton wechatButton,
      TextView tipsText) {
    // _localFieldCount is the number of observable fields the subclass tracks. For this layout it
    // is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailItem = emailItem;
    this.facebookItem = facebookItem;
    this.facebookButton = facebookButton;
    this.googleItem = googleItem;
    this.googleButton = googleButton;
    this.passwordItem = passwordItem;
    this.phoneItem = phoneItem;
    this.qqItem = qqItem;
    this.qqButton = qqButton;
    this.sinaItem = sinaItem;
    this.sinaButton = sinaButton;
    this.titleHeader = titleHeader;
    this.wechatItem = wechatItem;
    this.wechatButton = wechatButton;
    this.tipsText = tipsText;
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only lends its layout params.
    return ViewDataBinding.<UserActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.user_activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the XML root stay unused until the view is
    // attached.
    return ViewDataBinding.<UserActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.user_activity_account_security, null, false, component);
  }

  public static UserActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of user_activity_account_security, or the cast fails.
    return (UserActivityAccountSecurityBinding)bind(component, view, R.layout.user_activity_account_security);
  }
}
