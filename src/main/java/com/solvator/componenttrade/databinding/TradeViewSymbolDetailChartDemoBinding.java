/*
 * Gives typed access to the 14 id-bearing views of the trade_view_symbol_detail_chart_demo layout,
 * and the static ways to get a binding for it. Of these views, 12 are TextViews, one is an
 * ImageView and one is a KChartWithToolView. The inflate overloads create the view tree from the
 * layout resource, and bind wraps one that already exists. Each overload without a component
 * argument passes DataBindingUtil's default component on to its component-taking twin, which calls
 * into ViewDataBinding. The fields are final and assigned once in the constructor.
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
 * Views of trade_view_symbol_detail_chart_demo that have ids, one final field each.
 */
public abstract class TradeViewSymbolDetailChartDemoBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order of name, so fiftyMinute comes before fiveMinute and fourHour,
   * and this order differs from the slot order the Impl uses.
   */
  @NonNull
  public final android.widget.TextView accessTextV;

  @NonNull
  public final android.widget.TextView currentSymbolPrice;

  @NonNull
  public final android.widget.TextView fiftyMinute;

  @NonNull
  public final android.widget.TextView fiveMinute;

  @NonNull
  public final android.widget.TextView fourHour;

  /**
   * fullScreenImageV is the single ImageView among the fields.
   */
  @NonNull
  public final android.widget.ImageView fullScreenImageV;

  /**
   * kChart has the same KChartWithToolView type that the detail chart layout uses for its chart.
   */
  @NonNull
  public final com.solvator.componenttrade.widget.kchart.KChartWithToolView kChart;

  @NonNull
  public final android.widget.TextView oneDay;

  @NonNull
  public final android.widget.TextView oneHour;

  @NonNull
  public final android.widget.TextView oneMinute;

  @NonNull
  public final android.widget.TextView oneMonth;

  @NonNull
  public final android.widget.TextView oneWeek;

  @NonNull
  public final android.widget.TextView thirdtyMinute;

  @NonNull
  public final android.widget.TextView tvTradeChartDemo;

  /**
   * Parameters follow field order, and the Impl passes its casts by position. Two TextView
   * parameters in swapped order would still compile, but each view would then land in the other
   * field.
   */
  protected TradeViewSymbolDetailChartDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accessTextV,
      android.widget.TextView currentSymbolPrice,
      android.widget.TextView fiftyMinute,
      android.widget.TextView fiveMinute,
      android.widget.TextView fourHour,
      android.widget.ImageView fullScreenImageV,
      com.solvator.componenttrade.widget.kchart.KChartWithToolView kChart,
      android.widget.TextView oneDay,
      android.widget.TextView oneHour,
      android.widget.TextView oneMinute,
      android.widget.TextView oneMonth,
      android.widget.TextView oneWeek,
      android.widget.TextView thirdtyMinute,
      android.widget.TextView tvTradeChartDemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessTextV = accessTextV;
    this.currentSymbolPrice = currentSymbolPrice;
    this.fiftyMinute = fiftyMinute;
    this.fiveMinute = fiveMinute;
    this.fourHour = fourHour;
    this.fullScreenImageV = fullScreenImageV;
    this.kChart = kChart;
    this.oneDay = oneDay;
    this.oneHour = oneHour;
    this.oneMinute = oneMinute;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.thirdtyMinute = thirdtyMinute;
    this.tvTradeChartDemo = tvTradeChartDemo;
  }

  @NonNull
  public static TradeViewSymbolDetailChartDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeViewSymbolDetailChartDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only lends layout parameters, so the caller still has to
    // add the returned view to a parent.
    return ViewDataBinding.<TradeViewSymbolDetailChartDemoBinding>inflateInternal(inflater, R.layout.trade_view_symbol_detail_chart_demo, root, attachToRoot, component);
  }

  @NonNull
  public static TradeViewSymbolDetailChartDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeViewSymbolDetailChartDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeViewSymbolDetailChartDemoBinding>inflateInternal(inflater, R.layout.trade_view_symbol_detail_chart_demo, null, false, component);
  }

  public static TradeViewSymbolDetailChartDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeViewSymbolDetailChartDemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeViewSymbolDetailChartDemoBinding)bind(component, view, R.layout.trade_view_symbol_detail_chart_demo);
  }
}
