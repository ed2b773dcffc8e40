/*
 * Typed holder for trade_fragment_mam_orders, exposing a MagicIndicator, a ViewPager and a
 * TextView taken from the inflated tree. Instances are obtained through the static inflate and
 * bind methods. These pass the layout id to ViewDataBinding so the library constructs the concrete
 * subclass, and those without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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
 * Views of trade_fragment_mam_orders that have ids, one final field each.
 */
public abstract class TradeFragmentMamOrdersBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator mamOrdersIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mamOrdersViewpager;

  @NonNull
  public final android.widget.TextView tradingNoStart;

  /**
   * The subclass supplies the three views in this parameter order. Their types differ, so a
   * mismatch would fail at the subclass casts rather than silently swap views.
   */
  protected TradeFragmentMamOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      net.lucode.hackware.magicindicator.MagicIndicator mamOrdersIndicator,
      androidx.viewpager.widget.ViewPager mamOrdersViewpager,
      android.widget.TextView tradingNoStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mamOrdersIndicator = mamOrdersIndicator;
    this.mamOrdersViewpager = mamOrdersViewpager;
    this.tradingNoStart = tradingNoStart;
  }

  @NonNull
  public static TradeFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false and a non-null root,
    // only its layout parameters are borrowed.
    return ViewDataBinding.<TradeFragmentMamOrdersBinding>inflateInternal(inflater, R.layout.trade_fragment_mam_orders, root, attachToRoot, component);
  }

  @NonNull
  public static TradeFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentMamOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentMamOrdersBinding>inflateInternal(inflater, R.layout.trade_fragment_mam_orders, null, false, component);
  }

  public static TradeFragmentMamOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeFragmentMamOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from trade_fragment_mam_orders, since the layout id decides
    // which binding class is created and cast here.
    return (TradeFragmentMamOrdersBinding)bind(component, view, R.layout.trade_fragment_mam_orders);
  }
}
