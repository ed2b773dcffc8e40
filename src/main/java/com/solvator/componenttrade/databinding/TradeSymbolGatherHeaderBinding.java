/*
 * Gives typed access to the single id-bearing view of the trade_symbol_gather_header layout, and
 * the static ways to get a binding for it. The inflate overloads build the views from the layout
 * resource, while bind wraps a view tree that already exists. Each overload without a component
 * argument passes DataBindingUtil's default component on to its component-taking twin, and that
 * twin hands the work to ViewDataBinding. The chart field is set once in the constructor and never
 * reassigned, so it points at the same view for the binding's whole life.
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
 * Views of trade_symbol_gather_header (the symbol gather header, included by activity_symbol_gather) that have ids, one final field each.
 */
public abstract class TradeSymbolGatherHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.solvator.basiclib.widget.chart.CustomSymbolGatherLineChart klineChart;

  /**
   * The chart comes in already found in the inflated tree and is stored before any binding runs.
   * The Impl passes 0 for _localFieldCount, so no observable fields are watched.
   */
  protected TradeSymbolGatherHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.solvator.basiclib.widget.chart.CustomSymbolGatherLineChart klineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.klineChart = klineChart;
  }

  @NonNull
  public static TradeSymbolGatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeSymbolGatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeSymbolGatherHeaderBinding>inflateInternal(inflater, R.layout.trade_symbol_gather_header, root, attachToRoot, component);
  }

  @NonNull
  public static TradeSymbolGatherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeSymbolGatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is left
    // unattached, so the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<TradeSymbolGatherHeaderBinding>inflateInternal(inflater, R.layout.trade_symbol_gather_header, null, false, component);
  }

  public static TradeSymbolGatherHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeSymbolGatherHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (TradeSymbolGatherHeaderBinding)bind(component, view, R.layout.trade_symbol_gather_header);
  }
}
