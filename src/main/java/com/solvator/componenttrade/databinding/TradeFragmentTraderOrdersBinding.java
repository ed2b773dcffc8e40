/*
 * Exposes sixteen views of the trader orders layout as typed public fields and offers static entry
 * points that inflate the layout or bind a view already inflated from it. The fields include price
 * text views, a MagicIndicator tab row and a custom pager from the shared widget library. Every
 * entry point ends in bind or inflateInternal with the same layout resource, the overloads without
 * a component supply DataBindingUtil's default, and the result is cast to this type. A subclass
 * locates the views and passes them to the constructor, which stores them unchanged.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TradeFragmentTraderOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final ImageView floderImagePlace;

  @NonNull
  public final ConstraintLayout foldContainer;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView hands;

  @NonNull
  public final PriceTextView handsValue;

  @NonNull
  public final ConstraintLayout headerLayoutc;

  @NonNull
  public final TextView historyOrders;

  @NonNull
  public final TextView isHoldingOrders;

  @NonNull
  public final TextView positionLoseRatio;

  @NonNull
  public final PriceTextView positionLoseValue;

  @NonNull
  public final TextView positionRatio;

  @NonNull
  public final PriceTextView positionRatioValue;

  @NonNull
  public final MagicIndicator tpiTab;

  @NonNull
  public final DividerLine tradeDividerline;

  @NonNull
  public final NoTouchScrollViewpager vpPager;

  /**
   * Arguments are taken by position, so a subclass must pass them in this declared order. Swapping
   * two adjacent ImageView or TextView parameters would still compile but bind the wrong view.
   */
  protected TradeFragmentTraderOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentParent, ImageView floderImagePlace,
      ConstraintLayout foldContainer, ImageView folderImage, TextView hands,
      PriceTextView handsValue, ConstraintLayout headerLayoutc, TextView historyOrders,
      TextView isHoldingOrders, TextView positionLoseRatio, PriceTextView positionLoseValue,
      TextView positionRatio, PriceTextView positionRatioValue, MagicIndicator tpiTab,
      DividerLine tradeDividerline, NoTouchScrollViewpager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentParent = contentParent;
    this.floderImagePlace = floderImagePlace;
    this.foldContainer = foldContainer;
    this.folderImage = folderImage;
    this.hands = hands;
    this.handsValue = handsValue;
    this.headerLayoutc = headerLayoutc;
    this.historyOrders = historyOrders;
    this.isHoldingOrders = isHoldingOrders;
    this.positionLoseRatio = positionLoseRatio;
    this.positionLoseValue = positionLoseValue;
    this.positionRatio = positionRatio;
    this.positionRatioValue = positionRatioValue;
    this.tpiTab = tpiTab;
    this.tradeDividerline = tradeDividerline;
    this.vpPager = vpPager;
  }

  /**
   * Binds a view already inflated from the trader orders layout, using the default component.
   */
  public static TradeFragmentTraderOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   */
  @Deprecated
  public static TradeFragmentTraderOrdersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource passed here selects which binding is built for the view, so the cast
    // expects a view from this layout.
    return (TradeFragmentTraderOrdersBinding)bind(component, view, R.layout.trade_fragment_trader_orders);
  }

  @NonNull
  public static TradeFragmentTraderOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeFragmentTraderOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters and receives the view only if attachToRoot is true, as
    // in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static TradeFragmentTraderOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end in this call, with the layout resource fixed.
    return (TradeFragmentTraderOrdersBinding)inflateInternal(inflater, R.layout.trade_fragment_trader_orders, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static TradeFragmentTraderOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent and false for attachToRoot.
    return (TradeFragmentTraderOrdersBinding)inflateInternal(inflater, R.layout.trade_fragment_trader_orders, null, false, component);
  }
}
