/*
 * Gives typed access to the 23 id-bearing views of the trade_view_symbol_detail_chart layout, and
 * the static ways to get a binding for it. Of these views, 20 are TextViews, 2 are ImageViews and
 * 1 is a KChartWithToolView. The inflate overloads create the view tree from the layout resource,
 * and bind wraps one that exists already. Each overload without a component argument passes
 * DataBindingUtil's default component on to its component-taking twin, which reaches
 * ViewDataBinding. Every field is final and set once by the constructor.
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
 * Views of trade_view_symbol_detail_chart that have ids, one final field each.
 */
public abstract class TradeViewSymbolDetailChartBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters run in alphabetical order of name, not in the slot order the
   * Impl uses. A new view has to be added at its alphabetical place in both lists.
   */
  @NonNull
  public final android.widget.TextView attentionTextV;

  @NonNull
  public final android.widget.TextView chartContent;

  @NonNull
  public final android.widget.TextView dayPriceDetail;

  @NonNull
  public final android.widget.TextView financeCalendarView;

  @NonNull
  public final android.widget.TextView gotoTrade;

  @NonNull
  public final android.widget.TextView headerView;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivShare;

  /**
   * This is the only field whose type is the module's own KChartWithToolView; the rest are stock
   * TextView or ImageView.
   */
  @NonNull
  public final com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartView;

  @NonNull
  public final android.widget.TextView openChartView;

  @NonNull
  public final android.widget.TextView readedStatusText;

  @NonNull
  public final android.widget.TextView symbolPrice;

  @NonNull
  public final android.widget.TextView symbolTextV;

  /**
   * The seven timeType fields are all TextViews and, like the others, stand in alphabetical order,
   * so 15Min comes before 1Hour and 1Min.
   */
  @NonNull
  public final android.widget.TextView timeType15Min;

  @NonNull
  public final android.widget.TextView timeType1Hour;

  @NonNull
  public final android.widget.TextView timeType1Min;

  @NonNull
  public final android.widget.TextView timeType5Min;

  @NonNull
  public final android.widget.TextView timeTypeDay;

  @NonNull
  public final android.widget.TextView timeTypeMonth;

  @NonNull
  public final android.widget.TextView timeTypeWeek;

  @NonNull
  public final android.widget.TextView tradeEnableText;

  @NonNull
  public final android.widget.TextView tradeTimeText;

  @NonNull
  public final android.widget.TextView writeComment;

  /**
   * Each parameter must keep the position of its field, because the Impl passes its casts
   * positionally. Swapping two TextView parameters would still compile but would put each view in
   * the wrong field.
   */
  protected TradeViewSymbolDetailChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView attentionTextV,
      android.widget.TextView chartContent,
      android.widget.TextView dayPriceDetail,
      android.widget.TextView financeCalendarView,
      android.widget.TextView gotoTrade,
      android.widget.TextView headerView,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivShare,
      com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartView,
      android.widget.TextView openChartView,
      android.widget.TextView readedStatusText,
      android.widget.TextView symbolPrice,
      android.widget.TextView symbolTextV,
      android.widget.TextView timeType15Min,
      android.widget.TextView timeType1Hour,
      android.widget.TextView timeType1Min,
      android.widget.TextView timeType5Min,
      android.widget.TextView timeTypeDay,
      android.widget.TextView timeTypeMonth,
      android.widget.TextView timeTypeWeek,
      android.widget.TextView tradeEnableText,
      android.widget.TextView tradeTimeText,
      android.widget.TextView writeComment) {
    // _localFieldCount is 0 from the Impl, so the base class tracks no observable fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionTextV = attentionTextV;
    this.chartContent = chartContent;
    this.dayPriceDetail = dayPriceDetail;
    this.financeCalendarView = financeCalendarView;
    this.gotoTrade = gotoTrade;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.kChartView = kChartView;
    this.openChartView = openChartView;
    this.readedStatusText = readedStatusText;
    this.symbolPrice = symbolPrice;
    this.symbolTextV = symbolTextV;
    this.timeType15Min = timeType15Min;
    this.timeType1Hour = timeType1Hour;
    this.timeType1Min = timeType1Min;
    this.timeType5Min = timeType5Min;
    this.timeTypeDay = timeTypeDay;
    this.timeTypeMonth = timeTypeMonth;
    this.timeTypeWeek = timeTypeWeek;
    this.tradeEnableText = tradeEnableText;
    this.tradeTimeText = tradeTimeText;
    this.writeComment = writeComment;
  }

  @NonNull
  public static TradeViewSymbolDetailChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeViewSymbolDetailChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the given root only supplies layout parameters, and the returned
    // view still has to be added to a parent.
    return ViewDataBinding.<TradeViewSymbolDetailChartBinding>inflateInternal(inflater, R.layout.trade_view_symbol_detail_chart, root, attachToRoot, component);
  }

  @NonNull
  public static TradeViewSymbolDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeViewSymbolDetailChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeViewSymbolDetailChartBinding>inflateInternal(inflater, R.layout.trade_view_symbol_detail_chart, null, false, component);
  }

  public static TradeViewSymbolDetailChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeViewSymbolDetailChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in should be the root of a
    // trade_view_symbol_detail_chart layout.
    return (TradeViewSymbolDetailChartBinding)bind(component, view, R.layout.trade_view_symbol_detail_chart);
  }
}
