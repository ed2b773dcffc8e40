/*
 * Declares the typed view fields of the symbol search screen, built from
 * trade_activity_symbol_search, and the static ways to get a binding for it. bind works on a tree
 * already inflated from that layout, while inflate inflates it first. Overloads without a
 * component take DataBindingUtil's default and forward to the deprecated Object-typed overloads,
 * which go through ViewDataBinding and cast the result to this class. Each field is final and set
 * once by the protected constructor from the views its subclass maps.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.viewpager.NoScrollViewPager;
import com.solvator.componenttrade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TradeActivitySymbolSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final LinearLayout blackBgLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The subclass passes the views in this order. blackBgLayout, categoryLayout and searchLayout
   * share a type, so swapping them in that call would still compile.
   */
  protected TradeActivitySymbolSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View divider, EditText searchEdit,
      MagicIndicator indicator, ImageView clearImage, LinearLayout blackBgLayout,
      LinearLayout categoryLayout, LinearLayout searchLayout, RecyclerView resultList,
      TextView cancelText, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.searchEdit = searchEdit;
    this.indicator = indicator;
    this.clearImage = clearImage;
    this.blackBgLayout = blackBgLayout;
    this.categoryLayout = categoryLayout;
    this.searchLayout = searchLayout;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component.
   */
  public static TradeActivitySymbolSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TradeActivitySymbolSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding pick the binding class; the cast expects this type.
    return (TradeActivitySymbolSearchBinding)bind(bindingComponent, view, R.layout.trade_activity_symbol_search);
  }

  @NonNull
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout and returns its binding; attachToRoot true adds the tree to root.
    return (TradeActivitySymbolSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_symbol_search, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TradeActivitySymbolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above with a null parent and attachToRoot false.
    return (TradeActivitySymbolSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_symbol_search, null, false, bindingComponent);
  }
}
