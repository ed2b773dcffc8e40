/*
 * Holds typed references to the two price texts, the middle point text and the divider of the
 * view_symbol_price_action layout. Static bind and inflate overloads return these references.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to those that take
 * one. Every result is cast to this type, so the view or layout id must match this layout.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public abstract class ViewSymbolPriceActionBinding extends ViewDataBinding {

  @NonNull
  public final PriceTextView leftPriceText;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final PriceTextView middlePointText;

  @NonNull
  public final PriceTextView rightPriceText;

  /**
   * The four views are assigned in parameter order: leftPriceText, middleDivider, middlePointText,
   * rightPriceText. A subclass must pass them in that order, whatever its own slot numbering.
   */
  protected ViewSymbolPriceActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PriceTextView leftPriceText, View middleDivider,
      PriceTextView middlePointText, PriceTextView rightPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPriceText = leftPriceText;
    this.middleDivider = middleDivider;
    this.middlePointText = middlePointText;
    this.rightPriceText = rightPriceText;
  }

  public static ViewSymbolPriceActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSymbolPriceActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for an already inflated view.
    return (ViewSymbolPriceActionBinding) bind(component, view, R.layout.view_symbol_price_action);
  }

  @NonNull
  public static ViewSymbolPriceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSymbolPriceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the result is not added to root. root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSymbolPriceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSymbolPriceActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_symbol_price_action, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSymbolPriceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached, and it has no parent to resolve layout params.
    return (ViewSymbolPriceActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_symbol_price_action, null, false, component);
  }
}
