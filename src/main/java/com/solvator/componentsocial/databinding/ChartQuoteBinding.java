/*
 * Typed handles for the chart_quote layout: a CombinedChart and six TextViews. Every static
 * inflate or bind overload resolves through ViewDataBinding with R.layout.chart_quote and casts
 * the result to this type. The overloads without a binding component fill in
 * DataBindingUtil.getDefaultComponent(). The deprecated ones take the component explicitly.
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
 * Views of chart_quote.
 */
public abstract class ChartQuoteBinding extends ViewDataBinding {
  /**
   * A CombinedChart draws several data kinds, such as lines and bars, on one set of axes.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.CombinedChart chart;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorSymbols;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * The fields are final and set only here, so a binding always refers to the views of the one
   * tree it was built from.
   */
  protected ChartQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.mikephil.charting.charts.CombinedChart chart, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv3, android.widget.TextView tvNoData, android.widget.TextView tvSelectorSymbols, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbols = tvSelectorSymbols;
    this.tvSelectorTime = tvSelectorTime;
  }

  @NonNull
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent and not attached, so the caller adds getRoot to a view itself.
    return (ChartQuoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_quote, null, false, bindingComponent);
  }

  @NonNull
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return (ChartQuoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_quote, root, attachToRoot, bindingComponent);
  }

  public static ChartQuoteBinding bind(@NonNull View view) {
    // Same as the overload below, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartQuoteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects the root view of a tree already inflated from chart_quote.
    return (ChartQuoteBinding)bind(bindingComponent, view, R.layout.chart_quote);
  }
}
