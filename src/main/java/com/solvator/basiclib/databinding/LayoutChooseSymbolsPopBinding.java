/*
 * Holds final references to ten views of layout_choose_symbols_pop, a title, a close icon, three
 * ConstraintLayout rows each paired with a CheckBox, a list and a Button, and offers static ways
 * to inflate or attach that layout. Every overload without a component passes DataBindingUtil's
 * default component to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_choose_symbols_pop and casts the result to this type.
 * The concrete subclass fills the fields once through the protected constructor.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.R;

/**
 * Views of layout_choose_symbols_pop, three selector rows (trade, wd, symbol), the symbol list and a confirm button.
 */
public abstract class LayoutChooseSymbolsPopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cbSymbolSelector;

  @NonNull
  public final CheckBox cbTradeSelector;

  @NonNull
  public final CheckBox cbWdSelector;

  @NonNull
  public final ConstraintLayout clSymbolSelector;

  @NonNull
  public final ConstraintLayout clTradeSelector;

  @NonNull
  public final ConstraintLayout clWdSelector;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView maxheightRecyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, button, checkboxes, rows, icon, list, title, so a
   * subclass must pass its views in exactly this order or the casts put views in the wrong fields.
   */
  protected LayoutChooseSymbolsPopBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, CheckBox cbSymbolSelector, CheckBox cbTradeSelector, CheckBox cbWdSelector, ConstraintLayout clSymbolSelector, ConstraintLayout clTradeSelector, ConstraintLayout clWdSelector, ImageView ivDismiss, RecyclerView maxheightRecyclerview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.cbSymbolSelector = cbSymbolSelector;
    this.cbTradeSelector = cbTradeSelector;
    this.cbWdSelector = cbWdSelector;
    this.clSymbolSelector = clSymbolSelector;
    this.clTradeSelector = clTradeSelector;
    this.clWdSelector = clWdSelector;
    this.ivDismiss = ivDismiss;
    this.maxheightRecyclerview = maxheightRecyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root detached and without layout params
    // resolved against a container, so the caller must add it to a parent.
    return (LayoutChooseSymbolsPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_choose_symbols_pop, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout's layout params be applied against it; attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseSymbolsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The returned object is the binding built by the library for this layout id, cast to the
    // abstract type.
    return (LayoutChooseSymbolsPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_choose_symbols_pop, root, attachToRoot, bindingComponent);
  }

  public static LayoutChooseSymbolsPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseSymbolsPopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is valid only when view is the root of an inflated layout_choose_symbols_pop; the
    // id tells the library which binding class to build.
    return (LayoutChooseSymbolsPopBinding)bind(bindingComponent, view, R.layout.layout_choose_symbols_pop);
  }
}
