/*
 * Typed view holder for trade_fragment_detail_bill_header: callers get an instance from one of the
 * static inflate or bind methods and then read the ten TextView fields directly. Every factory
 * passes the layout id to ViewDataBinding.inflateInternal or bind, and the library builds the
 * concrete subclass, which supplies the views in constructor order. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so a default set once elsewhere
 * is picked up here.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Views of trade_fragment_detail_bill_header that have ids, one final field each.
 */
public abstract class TradeFragmentDetailBillHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTradeAccount;

  @NonNull
  public final android.widget.TextView tvTraderBroker;

  @NonNull
  public final android.widget.TextView tvDateDay;

  @NonNull
  public final android.widget.TextView tvDateYear;

  @NonNull
  public final android.widget.TextView tvFollowWay;

  @NonNull
  public final android.widget.TextView tvFollowMoney;

  @NonNull
  public final android.widget.TextView tvFollowHand;

  @NonNull
  public final android.widget.TextView tvFollowerAccount;

  @NonNull
  public final android.widget.TextView tvFollowerBroker;

  @NonNull
  public final android.widget.TextView tvSubscribeCharge;

  /**
   * Each TextView argument is stored in the field of the same name. The subclass must pass them in
   * exactly this order: all ten share one type, so a swap would compile yet show text in the wrong
   * view.
   */
  protected TradeFragmentDetailBillHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTradeAccount,
      android.widget.TextView tvTraderBroker,
      android.widget.TextView tvDateDay,
      android.widget.TextView tvDateYear,
      android.widget.TextView tvFollowWay,
      android.widget.TextView tvFollowMoney,
      android.widget.TextView tvFollowHand,
      android.widget.TextView tvFollowerAccount,
      android.widget.TextView tvFollowerBroker,
      android.widget.TextView tvSubscribeCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTradeAccount = tvTradeAccount;
    this.tvTraderBroker = tvTraderBroker;
    this.tvDateDay = tvDateDay;
    this.tvDateYear = tvDateYear;
    this.tvFollowWay = tvFollowWay;
    this.tvFollowMoney = tvFollowMoney;
    this.tvFollowHand = tvFollowHand;
    this.tvFollowerAccount = tvFollowerAccount;
    this.tvFollowerBroker = tvFollowerBroker;
    this.tvSubscribeCharge = tvSubscribeCharge;
  }

  @NonNull
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters, as
    // with LayoutInflater; with true, the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentDetailBillHeaderBinding>inflateInternal(inflater, R.layout.trade_fragment_detail_bill_header, root, attachToRoot, component);
  }

  @NonNull
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentDetailBillHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<TradeFragmentDetailBillHeaderBinding>inflateInternal(inflater, R.layout.trade_fragment_detail_bill_header, null, false, component);
  }

  public static TradeFragmentDetailBillHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeFragmentDetailBillHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an already inflated view. The layout id tells the library which binding class to
    // build, so the view must come from this layout for the cast to hold.
    return (TradeFragmentDetailBillHeaderBinding)bind(component, view, R.layout.trade_fragment_detail_bill_header);
  }
}
