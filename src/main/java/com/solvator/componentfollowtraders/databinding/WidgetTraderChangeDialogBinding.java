/*
 * Declares the view fields of widget_trader_change_dialog: a Button, a RecyclerView, two
 * CheckBoxes, a CustomFollowProfitBarChart and nine TextViews, each final and set once by the
 * constructor. Static factories hand R.layout.widget_trader_change_dialog to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type. They
 * use DataBindingUtil's default component when none is passed.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of widget_trader_change_dialog.
 */
public abstract class WidgetTraderChangeDialogBinding extends ViewDataBinding {
  /**
   * A TextView, although its neighbours barchartCbLong and barchartCbShort are CheckBoxes, so only
   * those two hold a checked state.
   */
  @NonNull
  public final android.widget.TextView barchartCbAllprofit;

  @NonNull
  public final android.widget.TextView barchartCbDayProfit;

  @NonNull
  public final android.widget.CheckBox barchartCbLong;

  @NonNull
  public final android.widget.CheckBox barchartCbShort;

  @NonNull
  public final android.widget.Button changeAccountCancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView changeAccountRv;

  @NonNull
  public final android.widget.TextView chartCbChujin;

  @NonNull
  public final android.widget.TextView chartCbJinzhi;

  @NonNull
  public final android.widget.TextView chartCbYe;

  /**
   * A chart view from basiclib, held like any other view; nothing here feeds it data.
   */
  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chartSelectedLayout;

  @NonNull
  public final android.widget.TextView symbolMonth;

  @NonNull
  public final android.widget.TextView symbolType;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView value;

  /**
   * Takes fourteen views in the order of the fields above. Adjacent TextView parameters share a
   * type, so a swapped argument would compile yet fill the wrong field.
   */
  protected WidgetTraderChangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView barchartCbAllprofit, android.widget.TextView barchartCbDayProfit, android.widget.CheckBox barchartCbLong, android.widget.CheckBox barchartCbShort, android.widget.Button changeAccountCancel, androidx.recyclerview.widget.RecyclerView changeAccountRv, android.widget.TextView chartCbChujin, android.widget.TextView chartCbJinzhi, android.widget.TextView chartCbYe, com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart chartSelectedLayout, android.widget.TextView symbolMonth, android.widget.TextView symbolType, android.widget.TextView tvNoData, android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barchartCbAllprofit = barchartCbAllprofit;
    this.barchartCbDayProfit = barchartCbDayProfit;
    this.barchartCbLong = barchartCbLong;
    this.barchartCbShort = barchartCbShort;
    this.changeAccountCancel = changeAccountCancel;
    this.changeAccountRv = changeAccountRv;
    this.chartCbChujin = chartCbChujin;
    this.chartCbJinzhi = chartCbJinzhi;
    this.chartCbYe = chartCbYe;
    this.chartSelectedLayout = chartSelectedLayout;
    this.symbolMonth = symbolMonth;
    this.symbolType = symbolType;
    this.tvNoData = tvNoData;
    this.value = value;
  }

  @NonNull
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot true adds the new tree to root; with false it stays detached, and root only
    // gives layout params.
    return (WidgetTraderChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_trader_change_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the tree returned has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetTraderChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attach: the caller must add the returned root to a hierarchy.
    return (WidgetTraderChangeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_trader_change_dialog, null, false, bindingComponent);
  }

  public static WidgetTraderChangeDialogBinding bind(@NonNull View view) {
    // Fills in the default component; view is expected to be the root of an inflated tree of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTraderChangeDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for view.
    return (WidgetTraderChangeDialogBinding)bind(bindingComponent, view, R.layout.widget_trader_change_dialog);
  }
}
