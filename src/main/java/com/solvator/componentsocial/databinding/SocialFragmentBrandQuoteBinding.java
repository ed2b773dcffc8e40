/*
 * Typed references to the ten views of the brand quote layout, including three chart wrappers,
 * plus static factories that inflate the layout or bind a view already inflated from it. The plain
 * factories forward to deprecated variants with DataBindingUtil's default component. Those
 * variants call ViewDataBinding with the layout id and an explicit type argument. The concrete
 * subclass fills every final field once in its constructor.
 */
package com.solvator.componentsocial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.chart.QuoteChartWrapper;
import com.solvator.componentsocial.widget.chart.SpreadChartWrapper;
import com.solvator.componentsocial.widget.chart.SwapChartWrapper;

public abstract class SocialFragmentBrandQuoteBinding extends ViewDataBinding {
  /**
   * A QuoteChartWrapper field that shares the name bind with the static factories. Java keeps
   * fields and methods apart, so binding.bind is this view and bind(view) builds a binding.
   */
  @NonNull
  public final QuoteChartWrapper bind;

  /**
   * Taken from the view with id chart_spread, so the field name and the id differ.
   */
  @NonNull
  public final SpreadChartWrapper spreadChart;

  /**
   * Taken from the view with id chart_swap.
   */
  @NonNull
  public final SwapChartWrapper swapChart;

  @NonNull
  public final ConstraintLayout clQuoteTitle;

  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * The root of the layout, slot 0 in the subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvQuoteTitle;

  @NonNull
  public final TextView tvSpreadTitle;

  /**
   * The three chart wrappers lead the parameter list even though their slots come last, so the
   * subclass indexes each argument explicitly.
   */
  protected SocialFragmentBrandQuoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuoteChartWrapper bind, SpreadChartWrapper spreadChart,
      SwapChartWrapper swapChart, ConstraintLayout clQuoteTitle, RecyclerView rvSymbol,
      NestedScrollView scrollView, TextView tvBrokerName, TextView tvFeeTitle,
      TextView tvQuoteTitle, TextView tvSpreadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bind = bind;
    this.spreadChart = spreadChart;
    this.swapChart = swapChart;
    this.clQuoteTitle = clQuoteTitle;
    this.rvSymbol = rvSymbol;
    this.scrollView = scrollView;
    this.tvBrokerName = tvBrokerName;
    this.tvFeeTitle = tvFeeTitle;
    this.tvQuoteTitle = tvQuoteTitle;
    this.tvSpreadTitle = tvSpreadTitle;
  }

  @NonNull
  public static SocialFragmentBrandQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached, with no container layout params.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialFragmentBrandQuoteBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; the returned binding still wraps the
    // layout root.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandQuoteBinding inflateWithParentComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandQuoteBinding>inflateInternal(inflater, R.layout.social_fragment_brand_quote, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SocialFragmentBrandQuoteBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandQuoteBinding>inflateInternal(inflater, R.layout.social_fragment_brand_quote, null, false, component);
  }

  public static SocialFragmentBrandQuoteBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from social_fragment_brand_quote, because the
    // layout id passed below selects the binding.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SocialFragmentBrandQuoteBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<SocialFragmentBrandQuoteBinding>bind(component, view, R.layout.social_fragment_brand_quote);
  }
}
