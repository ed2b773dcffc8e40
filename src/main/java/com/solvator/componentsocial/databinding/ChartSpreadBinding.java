/*
 * Gives typed access to the chart_spread layout's LineChart and three TextViews through final
 * public fields. It also offers static ways to obtain an instance, either by inflating the layout
 * or by binding a view that already holds it. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.chart_spread, and both bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * Views of chart_spread.
 */
public abstract class ChartSpreadBinding extends ViewDataBinding {
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart chart;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorSymbols;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * Called by a subclass with views it has already pulled out of the layout. The fields are final,
   * so these references never change after construction.
   */
  protected ChartSpreadBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.mikephil.charting.charts.LineChart chart, android.widget.TextView tvNoData, android.widget.TextView tvSelectorSymbols, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbols = tvSelectorSymbols;
    this.tvSelectorTime = tvSelectorTime;
  }

  @NonNull
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the new view has no parent. The layout_
    // attributes on its root element are therefore not applied until the caller adds it somewhere.
    return (ChartSpreadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_spread, null, false, bindingComponent);
  }

  @NonNull
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartSpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root, but the return value is still
    // the binding, not root.
    return (ChartSpreadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_spread, root, attachToRoot, bindingComponent);
  }

  public static ChartSpreadBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartSpreadBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a chart_spread layout.
    return (ChartSpreadBinding)bind(bindingComponent, view, R.layout.chart_spread);
  }
}
