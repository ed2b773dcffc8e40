/*
 * Holds the views of the account security screen as public final fields: a header, a tips text,
 * the phone, email and password rows, and for each of five third-party accounts a TableViewItem
 * row paired with a QMUIRoundButton. Static factories inflate
 * R.layout.user_activity_account_security or bind to a view already built from it. Each path ends
 * in ViewDataBinding.inflateInternal or the inherited bind, which yields the concrete subclass
 * that fills these fields through the protected constructor.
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

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class UserActivityAccountSecurityBinding extends ViewDataBinding {

  @NonNull
  public final TableViewItem securityEmail;

  @NonNull
  public final TableViewItem securityFacebook;

  @NonNull
  public final QMUIRoundButton securityFacebookButton;

  @NonNull
  public final TableViewItem securityGoogle;

  @NonNull
  public final QMUIRoundButton securityGoogleButton;

  @NonNull
  public final TableViewItem securityPassword;

  @NonNull
  public final TableViewItem securityPhone;

  @NonNull
  public final TableViewItem securityQq;

  @NonNull
  public final QMUIRoundButton securityQqButton;

  @NonNull
  public final TableViewItem securitySina;

  @NonNull
  public final QMUIRoundButton securitySinaButton;

  @NonNull
  public final HeaderView titleHeader;

  @NonNull
  public final TableViewItem securityWechat;

  @NonNull
  public final QMUIRoundButton securityWechatButton;

  @NonNull
  public final TextView tipsText;

  /**
   * The fifteen views are taken positionally in this parameter order; many share TableViewItem or
   * QMUIRoundButton, so a subclass passing two of them in swapped positions still compiles and
   * silently crosses the fields.
   */
  protected UserActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableViewItem securityEmail, TableViewItem securityFacebook,
      QMUIRoundButton securityFacebookButton, TableViewItem securityGoogle, QMUIRoundButton securityGoogleButton,
      TableViewItem securityPassword, TableViewItem securityPhone, TableViewItem securityQq,
      QMUIRoundButton securityQqButton, TableViewItem securitySina, QMUIRoundButton securitySinaButton,
      HeaderView titleHeader, TableViewItem securityWechat, QMUIRoundButton securityWechatButton,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.securityEmail = securityEmail;
    this.securityFacebook = securityFacebook;
    this.securityFacebookButton = securityFacebookButton;
    this.securityGoogle = securityGoogle;
    this.securityGoogleButton = securityGoogleButton;
    this.securityPassword = securityPassword;
    this.securityPhone = securityPhone;
    this.securityQq = securityQq;
    this.securityQqButton = securityQqButton;
    this.securitySina = securitySina;
    this.securitySinaButton = securitySinaButton;
    this.titleHeader = titleHeader;
    this.securityWechat = securityWechat;
    this.securityWechatButton = securityWechatButton;
    this.tipsText = tipsText;
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent read at this moment, so a component set later through
    // DataBindingUtil.setDefaultComponent affects only bindings created after that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.user_activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree is created detached and the
    // caller must attach it.
    return ViewDataBinding.<UserActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.user_activity_account_security, null, false, component);
  }

  public static UserActivityAccountSecurityBinding bind(@NonNull View view) {
    // Attaches to an existing view from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAccountSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the inherited bind producing a binding for this same layout id.
    return (UserActivityAccountSecurityBinding)bind(component, view, R.layout.user_activity_account_security);
  }
}
