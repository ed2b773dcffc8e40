/*
 * Gives typed access to the 31 views of the activity_profit_and_loss layout, including its root,
 * and builds that binding by inflation or from an existing view. The protected constructor stores
 * views that a subclass passes by position into public final fields. The shorter inflate and bind
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which hand R.layout.activity_profit_and_loss to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and return this type.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public abstract class ActivityProfitAndLossBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 in ActivityProfitAndLossBindingImpl; unlike the
   * trade screen's root, it is exposed as a field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clHeaderOne;

  /**
   * Bound to the view with id cl_header_tow.
   */
  @NonNull
  public final ConstraintLayout clHeaderTow;

  @NonNull
  public final ConstraintLayout clLossResultParent;

  @NonNull
  public final ConstraintLayout clProfitResultParent;

  /**
   * Bound to the view with id dividerline1; dividerLine2 likewise uses dividerline2.
   */
  @NonNull
  public final DividerLine dividerLine1;

  @NonNull
  public final DividerLine dividerLine2;

  /**
   * The binding puts no text, filter or listener on this field, so any reading and checking of its
   * input belongs to the code holding the binding; the same holds for etTakeProfit.
   */
  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final EditText etTakeProfit;

  /**
   * A ConstraintLayout Group; its visibility is applied to every view it references in the layout.
   */
  @NonNull
  public final Group groupHeadBuzz;

  @NonNull
  public final TextView itemOrderBuyOrSell;

  @NonNull
  public final PriceTextView itemOrderLots;

  @NonNull
  public final PriceTextView itemOrderPoint;

  @NonNull
  public final PriceTextView itemOrderProfit;

  @NonNull
  public final PriceTextView itemOrderRange;

  @NonNull
  public final PriceTextView itemOrderTitle;

  /**
   * The binding attaches no listener to this switch or to svTakeProfit; their state is whatever
   * the layout and later code give them.
   */
  @NonNull
  public final SwitchButton svStopLoss;

  @NonNull
  public final SwitchButton svTakeProfit;

  @NonNull
  public final PriceTextView tvLimitProfit;

  @NonNull
  public final TextView tvLossResultTitle;

  @NonNull
  public final PriceTextView tvLossResultValue;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvProfitResultTitle;

  @NonNull
  public final PriceTextView tvProfitResultValue;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopLossTip;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTakeProfit;

  @NonNull
  public final TextView tvTakeProfitTip;

  @NonNull
  public final TextView tvTitleBack;

  /**
   * The view parameters must stay in this order, because the subclass fills them by position.
   * Several share a type, for example the PriceTextView parameters itemOrderLots through
   * itemOrderTitle, so a reordering would swap views without any cast failing.
   */
  protected ActivityProfitAndLossBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout clHeaderOne,
      ConstraintLayout clHeaderTow, ConstraintLayout clLossResultParent,
      ConstraintLayout clProfitResultParent, DividerLine dividerLine1, DividerLine dividerLine2,
      EditText etStopLoss, EditText etTakeProfit, Group groupHeadBuzz, TextView itemOrderBuyOrSell,
      PriceTextView itemOrderLots, PriceTextView itemOrderPoint, PriceTextView itemOrderProfit,
      PriceTextView itemOrderRange, PriceTextView itemOrderTitle, SwitchButton svStopLoss,
      SwitchButton svTakeProfit, PriceTextView tvLimitProfit, TextView tvLossResultTitle,
      PriceTextView tvLossResultValue, TextView tvNowPrice, TextView tvProfitResultTitle,
      PriceTextView tvProfitResultValue, TextView tvShowResult, TextView tvStopLoss,
      TextView tvStopLossTip, TextView tvSymbolName, TextView tvTakeProfit,
      TextView tvTakeProfitTip, TextView tvTitleBack) {
    // Hands the component, root and local field count to ViewDataBinding before the final fields
    // are written.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clHeaderOne = clHeaderOne;
    this.clHeaderTow = clHeaderTow;
    this.clLossResultParent = clLossResultParent;
    this.clProfitResultParent = clProfitResultParent;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.etStopLoss = etStopLoss;
    this.etTakeProfit = etTakeProfit;
    this.groupHeadBuzz = groupHeadBuzz;
    this.itemOrderBuyOrSell = itemOrderBuyOrSell;
    this.itemOrderLots = itemOrderLots;
    this.itemOrderPoint = itemOrderPoint;
    this.itemOrderProfit = itemOrderProfit;
    this.itemOrderRange = itemOrderRange;
    this.itemOrderTitle = itemOrderTitle;
    this.svStopLoss = svStopLoss;
    this.svTakeProfit = svTakeProfit;
    this.tvLimitProfit = tvLimitProfit;
    this.tvLossResultTitle = tvLossResultTitle;
    this.tvLossResultValue = tvLossResultValue;
    this.tvNowPrice = tvNowPrice;
    this.tvProfitResultTitle = tvProfitResultTitle;
    this.tvProfitResultValue = tvProfitResultValue;
    this.tvShowResult = tvShowResult;
    this.tvStopLoss = tvStopLoss;
    this.tvStopLossTip = tvStopLossTip;
    this.tvSymbolName = tvSymbolName;
    this.tvTakeProfit = tvTakeProfit;
    this.tvTakeProfitTip = tvTakeProfitTip;
    this.tvTitleBack = tvTitleBack;
  }

  /**
   * Uses the default component. A non-null root supplies layout parameters for the inflated root,
   * and attachToRoot true also adds it to root.
   */
  @NonNull
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates unattached and with no parent, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component passes through unchanged with R.layout.activity_profit_and_loss.
    return ViewDataBinding.<ActivityProfitAndLossBinding>inflateInternal(inflater, R.layout.activity_profit_and_loss, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfitAndLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityProfitAndLossBinding>inflateInternal(inflater, R.layout.activity_profit_and_loss, null, false, component);
  }

  /**
   * For a view already inflated from activity_profit_and_loss; only the default component is
   * added.
   */
  public static ActivityProfitAndLossBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfitAndLossBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only while the view comes from the layout whose id is passed
    // here.
    return (ActivityProfitAndLossBinding)bind(component, view, R.layout.activity_profit_and_loss);
  }
}
