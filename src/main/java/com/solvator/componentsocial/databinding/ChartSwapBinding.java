/*
 * Exposes the chart_swap layout's LineChart and three TextViews as final public fields. It
 * supplies static factories that build the binding by inflating R.layout.chart_swap or by binding
 * a view already inflated from it. Each short overload forwards to a longer one with
 * DataBindingUtil.getDefaultComponent(). The longest inflate overloads call
 * ViewDataBinding.inflateInternal, and the two-argument bind calls ViewDataBinding.bind, casting
 * the result to ChartSwapBinding.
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
 * Views of chart_swap.
 */
public abstract class ChartSwapBinding extends ViewDataBinding {
  @NonNull
  public final com.github.mikephil.charting.charts.LineChart chart;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvSelectorSymbols;

  @NonNull
  public final android.widget.TextView tvSelectorTime;

  /**
   * Only a subclass calls this, passing the four views it found in the inflated layout. The fields
   * are set once here and never reassigned.
   */
  protected ChartSwapBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.mikephil.charting.charts.LineChart chart, android.widget.TextView tvNoData, android.widget.TextView tvSelectorSymbols, android.widget.TextView tvSelectorTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.tvNoData = tvNoData;
    this.tvSelectorSymbols = tvSelectorSymbols;
    this.tvSelectorTime = tvSelectorTime;
  }

  @NonNull
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ChartSwapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_swap, null, false, bindingComponent);
  }

  @NonNull
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent, if given, is used for layout parameters. It receives the view only when
    // attachToRoot is true.
    return (ChartSwapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chart_swap, root, attachToRoot, bindingComponent);
  }

  public static ChartSwapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartSwapBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a view that is the root of a chart_swap layout; the cast depends on that.
    return (ChartSwapBinding)bind(bindingComponent, view, R.layout.chart_swap);
  }
}
