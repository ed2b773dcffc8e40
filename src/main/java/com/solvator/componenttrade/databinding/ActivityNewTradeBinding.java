/*
 * Gives typed access to the views of the activity_new_trade layout and builds that binding either
 * by inflating the layout or from a view that already holds it. Each public final field holds one
 * view and is set once by the protected constructor, which receives the views positionally from a
 * concrete subclass. The static overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_new_trade and
 * return the result as this type.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.widget.kchart.KChartWithToolView;

/**
 * Abstract, so every instance is a subclass that maps the inflated views onto the constructor
 * arguments, while callers only ever hold this type and its fields.
 */
public abstract class ActivityNewTradeBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id is back_imageV (slot 2 in ActivityNewTradeBindingImpl), so
   * search the layout for that id rather than for this field name.
   */
  @NonNull
  public final ImageView imageBackBack;

  @NonNull
  public final ConstraintLayout clBottomParent;

  @NonNull
  public final ConstraintLayout clChartParent;

  @NonNull
  public final PriceTextView currentSymbolPrice;

  /**
   * Bound to the view with id dividerline1.
   */
  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final TextView fiftyMinute;

  @NonNull
  public final TextView fiveMinute;

  @NonNull
  public final FrameLayout flTradeMainConnectRoot;

  @NonNull
  public final TextView fourHour;

  @NonNull
  public final ImageView fullScreenImageV;

  /**
   * A ConstraintLayout Group, so changing its visibility changes that of every view the Group
   * references in the layout, not just one view.
   */
  @NonNull
  public final Group groupAccountIndex;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivTradeMainConnecting;

  @NonNull
  public final KChartWithToolView kChartWithToolsView;

  /**
   * Bound to the view with id line_7.
   */
  @NonNull
  public final DividerLine line7;

  /**
   * Declared as ConstraintLayout, and the subclass casts slot 1 (id ll_header_parent) to that
   * class, so giving that view another class in the layout makes the cast throw ClassCastException
   * when the binding is built.
   */
  @NonNull
  public final ConstraintLayout llHeaderParent;

  @NonNull
  public final LinearLayout llTradeMainConnectFailedRoot;

  @NonNull
  public final LinearLayout llTradeMainConnectingRoot;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneHour;

  @NonNull
  public final TextView oneMinute;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneWeek;

  @NonNull
  public final PriceTextView pvFloatProfit;

  @NonNull
  public final PriceTextView pvNetValue;

  @NonNull
  public final TextView symbolTitleTextV;

  @NonNull
  public final TextView symbolTitleToDiscuss;

  /**
   * Matches the layout id thirdty_minute; renaming only the field or only the id leaves the
   * subclass's R.id reference or callers' field reference out of step.
   */
  @NonNull
  public final TextView thirdtyMinute;

  @NonNull
  public final LinearLayout timeSetLayout;

  @NonNull
  public final TextView tvAccountIndex;

  @NonNull
  public final PriceTextView tvAvailableDeposit;

  @NonNull
  public final TextView tvAvailableDepositTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final PriceTextView tvDepositRate;

  @NonNull
  public final TextView tvDepositRateTitle;

  @NonNull
  public final TextView tvFloatProfitTitle;

  @NonNull
  public final TextView tvMt4account;

  @NonNull
  public final TextView tvNetValueTitle;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final PriceTextView tvSymbolNowPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeMainConnectingBroker;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and
   * ActivityNewTradeBindingImpl passes 0. The view parameters must keep exactly this order,
   * because the subclass supplies them by position, and many share a type (TextView,
   * PriceTextView). If the order drifted, two views could swap silently with no cast error.
   */
  protected ActivityNewTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBackBack, ConstraintLayout clBottomParent, ConstraintLayout clChartParent,
      PriceTextView currentSymbolPrice, DividerLine dividerLine1, TextView fiftyMinute,
      TextView fiveMinute, FrameLayout flTradeMainConnectRoot, TextView fourHour,
      ImageView fullScreenImageV, Group groupAccountIndex, AppCompatImageView ivAvatar,
      ImageView ivTradeMainConnecting, KChartWithToolView kChartWithToolsView, DividerLine line7,
      ConstraintLayout llHeaderParent, LinearLayout llTradeMainConnectFailedRoot,
      LinearLayout llTradeMainConnectingRoot, TextView oneDay, TextView oneHour, TextView oneMinute,
      TextView oneMonth, TextView oneWeek, PriceTextView pvFloatProfit, PriceTextView pvNetValue,
      TextView symbolTitleTextV, TextView symbolTitleToDiscuss, TextView thirdtyMinute,
      LinearLayout timeSetLayout, TextView tvAccountIndex, PriceTextView tvAvailableDeposit,
      TextView tvAvailableDepositTitle, TextView tvBuy, PriceTextView tvDepositRate,
      TextView tvDepositRateTitle, TextView tvFloatProfitTitle, TextView tvMt4account,
      TextView tvNetValueTitle, TextView tvSell, TextView tvServerName,
      PriceTextView tvSymbolNowPrice, TextView tvTime, TextView tvTradeMainConnectingBroker) {
    // ViewDataBinding receives the component and root before any field is set; the fields are
    // final, so this constructor is the only place they are written.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBackBack = imageBackBack;
    this.clBottomParent = clBottomParent;
    this.clChartParent = clChartParent;
    this.currentSymbolPrice = currentSymbolPrice;
    this.dividerLine1 = dividerLine1;
    this.fiftyMinute = fiftyMinute;
    this.fiveMinute = fiveMinute;
    this.flTradeMainConnectRoot = flTradeMainConnectRoot;
    this.fourHour = fourHour;
    this.fullScreenImageV = fullScreenImageV;
    this.groupAccountIndex = groupAccountIndex;
    this.ivAvatar = ivAvatar;
    this.ivTradeMainConnecting = ivTradeMainConnecting;
    this.kChartWithToolsView = kChartWithToolsView;
    this.line7 = line7;
    this.llHeaderParent = llHeaderParent;
    this.llTradeMainConnectFailedRoot = llTradeMainConnectFailedRoot;
    this.llTradeMainConnectingRoot = llTradeMainConnectingRoot;
    this.oneDay = oneDay;
    this.oneHour = oneHour;
    this.oneMinute = oneMinute;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.pvFloatProfit = pvFloatProfit;
    this.pvNetValue = pvNetValue;
    this.symbolTitleTextV = symbolTitleTextV;
    this.symbolTitleToDiscuss = symbolTitleToDiscuss;
    this.thirdtyMinute = thirdtyMinute;
    this.timeSetLayout = timeSetLayout;
    this.tvAccountIndex = tvAccountIndex;
    this.tvAvailableDeposit = tvAvailableDeposit;
    this.tvAvailableDepositTitle = tvAvailableDepositTitle;
    this.tvBuy = tvBuy;
    this.tvDepositRate = tvDepositRate;
    this.tvDepositRateTitle = tvDepositRateTitle;
    this.tvFloatProfitTitle = tvFloatProfitTitle;
    this.tvMt4account = tvMt4account;
    this.tvNetValueTitle = tvNetValueTitle;
    this.tvSell = tvSell;
    this.tvServerName = tvServerName;
    this.tvSymbolNowPrice = tvSymbolNowPrice;
    this.tvTime = tvTime;
    this.tvTradeMainConnectingBroker = tvTradeMainConnectingBroker;
  }

  /**
   * Same as the deprecated four-argument overload given DataBindingUtil.getDefaultComponent().
   * When root is non-null, its layout parameters apply to the inflated root view, and attachToRoot
   * true also adds that view to root.
   */
  @NonNull
  public static ActivityNewTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place getRoot() itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityNewTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component goes straight to inflateInternal together with R.layout.activity_new_trade; the
   * annotation allows it to be null.
   */
  @NonNull
  @Deprecated
  public static ActivityNewTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewTradeBinding>inflateInternal(inflater, R.layout.activity_new_trade, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityNewTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewTradeBinding>inflateInternal(inflater, R.layout.activity_new_trade, null, false, component);
  }

  /**
   * For a view already inflated from activity_new_trade; it only adds the default component.
   */
  public static ActivityNewTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is told the layout id, and the cast to this type holds only while the
    // view really comes from that layout.
    return (ActivityNewTradeBinding)bind(component, view, R.layout.activity_new_trade);
  }
}
