/*
 * Declares the typed view fields of the trade agreement screen, from
 * trade_activity_trade_agreement, and the static bind and inflate entry points that return its
 * binding. The bind and inflate overloads without a component use DataBindingUtil's default and
 * end in the deprecated Object-typed overloads, which call ViewDataBinding and cast the result.
 * The final fields are set once by the protected constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public abstract class TradeActivityTradeAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * This is a WebView, so calls on it must be made on the thread that created it, normally the UI
   * thread.
   */
  @NonNull
  public final WebView agreementWebView;

  /**
   * The agreement row, its agree and close buttons (ll_trade_agreement_check, tv_trade_agreement_agree,
   * tv_trade_agreement_close), set by the Impl after the constructor.
   */
  public LinearLayout llTradeAgreementCheck;

  public TextView tvTradeAgreementAgree;

  public TextView tvTradeAgreementClose;

  /**
   * The twelve views arrive in field order, from agreeCheck to agreementWebView. firstLayout,
   * secondLayout and thirdLayout share a type, as do titleText, contentText and confirmText, and
   * the two dividers, so a swap in the subclass call would still compile.
   */
  protected TradeActivityTradeAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheck, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, ConstraintLayout rootLayout,
      TextView titleText, TextView contentText, ImageView closeImage, TextView confirmText,
      View firstDivider, View secondDivider, WebView agreementWebView) {
    // Sets up the base binding with the root view and the local field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheck = agreeCheck;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.agreementWebView = agreementWebView;
  }

  /**
   * Binds an already inflated tree of this layout with the default component.
   */
  public static TradeActivityTradeAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TradeActivityTradeAgreementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding uses the layout id to build the matching binding; the cast expects this
    // class.
    return (TradeActivityTradeAgreementBinding)bind(bindingComponent, view, R.layout.trade_activity_trade_agreement);
  }

  @NonNull
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout resource and returns the binding created for it.
    return (TradeActivityTradeAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_trade_agreement, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivityTradeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above with a null parent and attachToRoot false.
    return (TradeActivityTradeAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_trade_agreement, null, false, bindingComponent);
  }
}
