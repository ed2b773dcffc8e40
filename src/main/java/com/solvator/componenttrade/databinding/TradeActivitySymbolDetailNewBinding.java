/*
 * Declares the typed view fields of the newer symbol detail screen and the static entry points
 * that produce a binding for its layout, trade_activity_symbol_detail_new. bind attaches to a view
 * tree already inflated from that layout, while inflate inflates the tree first. The overloads
 * without a component use DataBindingUtil's default component and pass the work to the deprecated
 * Object-typed overloads, which call ViewDataBinding. A concrete subclass supplies the views to
 * the protected constructor, which also links the included chart binding to this one.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TradeActivitySymbolDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headLayout;

  /**
   * Holds the binding of the included chart layout rather than a View; the chart's own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final TradeViewSymbolDetailChartDemoBinding chartDemo;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView headNameText;

  @NonNull
  public final TextView opinionText;

  @NonNull
  public final PriceTextView priceText;

  @NonNull
  public final TextView toTradeText;

  /**
   * _localFieldCount tells the base class how many observable slots to keep; the subclass passes
   * 1, for chartDemo.
   */
  protected TradeActivitySymbolDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headLayout,
      TradeViewSymbolDetailChartDemoBinding chartDemo, ImageView backButton, ImageView followImage,
      LinearLayout followLayout, LinearLayout shareLayout, LinearLayout bottomLayout,
      MagicIndicator indicator, ViewPager viewPager, TextView headNameText, TextView opinionText,
      PriceTextView priceText, TextView toTradeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.chartDemo = chartDemo;
    // Marks chartDemo as contained in this binding, so its rebind requests go through this one. It
    // is passed the field, so it must come after the assignment above.
    setContainedBinding(this.chartDemo);
    this.backButton = backButton;
    this.followImage = followImage;
    this.followLayout = followLayout;
    this.shareLayout = shareLayout;
    this.bottomLayout = bottomLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.headNameText = headNameText;
    this.opinionText = opinionText;
    this.priceText = priceText;
    this.toTradeText = toTradeText;
  }

  /**
   * Binds an already inflated view tree of this layout using the default component.
   */
  public static TradeActivitySymbolDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TradeActivitySymbolDetailNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding uses the layout id to build the matching binding class; the cast expects it
    // to be this type.
    return (TradeActivitySymbolDetailNewBinding)bind(bindingComponent, view, R.layout.trade_activity_symbol_detail_new);
  }

  @NonNull
  public static TradeActivitySymbolDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the Object overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeActivitySymbolDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivitySymbolDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns the binding created for it; the
    // cast assumes that binding is of this type.
    return (TradeActivitySymbolDetailNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_symbol_detail_new, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivitySymbolDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (TradeActivitySymbolDetailNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_symbol_detail_new, null, false, bindingComponent);
  }
}
