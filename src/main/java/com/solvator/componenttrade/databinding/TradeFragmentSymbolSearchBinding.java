/*
 * Exposes the symbol search layout's single RecyclerView as a typed field and offers static entry
 * points that inflate that layout or bind a view already inflated from it. Each overload ends in
 * bind or inflateInternal with the same layout resource, and the overloads without a component
 * supply DataBindingUtil's default one. The returned object is therefore the layout's concrete
 * binding cast to this type.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componenttrade.R;

public abstract class TradeFragmentSymbolSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView symbolList;

  /**
   * Stores the list view that a subclass located. _localFieldCount tells the base class how many
   * observable fields that subclass watches.
   */
  protected TradeFragmentSymbolSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView symbolList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolList = symbolList;
  }

  public static TradeFragmentSymbolSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   */
  @Deprecated
  public static TradeFragmentSymbolSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here decides which binding type the view is bound to, so the cast
    // expects a view from this layout.
    return (TradeFragmentSymbolSearchBinding)bind(component, view, R.layout.trade_fragment_symbol_search);
  }

  @NonNull
  public static TradeFragmentSymbolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeFragmentSymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag follow LayoutInflater rules, and the default component is filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static TradeFragmentSymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TradeFragmentSymbolSearchBinding)inflateInternal(inflater, R.layout.trade_fragment_symbol_search, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static TradeFragmentSymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (TradeFragmentSymbolSearchBinding)inflateInternal(inflater, R.layout.trade_fragment_symbol_search, null, false, component);
  }
}
