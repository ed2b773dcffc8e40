/*
 * Exposes the twelve id-bearing views of trade_activity_symbol_chart_landscape as final typed
 * fields. They include a KChartWithToolView, a TransactionChangeView, four image views and several
 * text views. The static inflate overloads create the view tree from that layout, and the bind
 * overloads wrap a tree already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate, so each route reaches the same base-class
 * call with R.layout.trade_activity_symbol_chart_landscape.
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
 * Views of trade_activity_symbol_chart_landscape that have ids, one final field each.
 */
public abstract class TradeActivitySymbolChartLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chooseTimeRange;

  @NonNull
  public final android.widget.ImageView imgChartDiy;

  @NonNull
  public final android.widget.ImageView imgScreenStatus;

  @NonNull
  public final android.widget.ImageView imgType;

  @NonNull
  public final android.widget.LinearLayout infoLayout;

  /**
   * This field is typed as the app's own chart widget, so the layout must declare exactly this
   * class for this id, or the subclass's cast fails when the binding is built.
   */
  @NonNull
  public final com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartWithToolsView;

  @NonNull
  public final android.widget.TextView shareBtn;

  @NonNull
  public final android.widget.TextView symbolChinaText;

  @NonNull
  public final com.solvator.componenttrade.widget.TransactionChangeView symbolPriceView;

  @NonNull
  public final android.widget.TextView symbolText;

  @NonNull
  public final android.widget.TextView timeRangeText;

  @NonNull
  public final android.widget.ImageView viewHeaderImageBack;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. Nine of the
   * arguments are TextViews or ImageViews, and swapping two of the same type would still compile,
   * so keep the subclass call in step with this list.
   */
  protected TradeActivitySymbolChartLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chooseTimeRange,
      android.widget.ImageView imgChartDiy,
      android.widget.ImageView imgScreenStatus,
      android.widget.ImageView imgType,
      android.widget.LinearLayout infoLayout,
      com.solvator.componenttrade.widget.kchart.KChartWithToolView kChartWithToolsView,
      android.widget.TextView shareBtn,
      android.widget.TextView symbolChinaText,
      com.solvator.componenttrade.widget.TransactionChangeView symbolPriceView,
      android.widget.TextView symbolText,
      android.widget.TextView timeRangeText,
      android.widget.ImageView viewHeaderImageBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseTimeRange = chooseTimeRange;
    this.imgChartDiy = imgChartDiy;
    this.imgScreenStatus = imgScreenStatus;
    this.imgType = imgType;
    this.infoLayout = infoLayout;
    this.kChartWithToolsView = kChartWithToolsView;
    this.shareBtn = shareBtn;
    this.symbolChinaText = symbolChinaText;
    this.symbolPriceView = symbolPriceView;
    this.symbolText = symbolText;
    this.timeRangeText = timeRangeText;
    this.viewHeaderImageBack = viewHeaderImageBack;
  }

  @NonNull
  public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If a parent is passed with attachToRoot false, it is still used to build LayoutParams for
    // the root view; with attachToRoot true the tree is also added to it.
    return ViewDataBinding.<TradeActivitySymbolChartLandscapeBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_chart_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolChartLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root view are not applied until a caller
    // adds the view to a parent.
    return ViewDataBinding.<TradeActivitySymbolChartLandscapeBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_chart_landscape, null, false, component);
  }

  public static TradeActivitySymbolChartLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeActivitySymbolChartLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base class builds for this layout id is of this type.
    return (TradeActivitySymbolChartLandscapeBinding)bind(component, view, R.layout.trade_activity_symbol_chart_landscape);
  }
}
