/*
 * Holds typed references to the views of the trade_view_symbol_order_option layout and gives
 * static factories that produce them. The bind overloads wrap a view that is already inflated, and
 * the inflate overloads create the layout from R.layout.trade_view_symbol_order_option. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Every factory casts the library result to this type, which holds only
 * when the view or layout id belongs to this binding. All eighteen fields are final and are set
 * once, by the subclass constructor.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import com.solvator.componenttrade.R;

public abstract class TradeViewSymbolOrderOptionBinding extends ViewDataBinding {

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditTextWithControl editTextWithControl;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final PriceTextView resultContentText;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final LinearLayout selectStepLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SwitchView switchDetailView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  @NonNull
  public final TextView type4;

  @NonNull
  public final TextView type5;

  /**
   * Only subclasses call this. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * table of observed fields. Each view argument is stored exactly as passed, so a caller that
   * swaps two arguments of the same type, such as type1 and type2, gets its fields swapped with no
   * error.
   */
  protected TradeViewSymbolOrderOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, ConstraintLayout rootLayout,
      EditTextWithControl editTextWithControl, View line1, View line2,
      PriceTextView resultContentText, ConstraintLayout resultLayout, TextView resultTitleText,
      LinearLayout selectStepLayout, TextView subtitleText, SwitchView switchDetailView,
      TextView tipsText, TextView titleText, TextView type1, TextView type2, TextView type3,
      TextView type4, TextView type5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.rootLayout = rootLayout;
    this.editTextWithControl = editTextWithControl;
    this.line1 = line1;
    this.line2 = line2;
    this.resultContentText = resultContentText;
    this.resultLayout = resultLayout;
    this.resultTitleText = resultTitleText;
    this.selectStepLayout = selectStepLayout;
    this.subtitleText = subtitleText;
    this.switchDetailView = switchDetailView;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
    this.type5 = type5;
  }

  /**
   * Use this for a view inflated from this layout by other means. It binds with the default
   * component, which stays null unless one was set on DataBindingUtil.
   */
  public static TradeViewSymbolOrderOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeViewSymbolOrderOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The cast succeeds
    // only if that class is this one.
    return (TradeViewSymbolOrderOptionBinding) bind(component, view, R.layout.trade_view_symbol_order_option);
  }

  @NonNull
  public static TradeViewSymbolOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the returned root view is not
   * added to it.
   */
  @NonNull
  public static TradeViewSymbolOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TradeViewSymbolOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TradeViewSymbolOrderOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trade_view_symbol_order_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TradeViewSymbolOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached and no parent
    // supplies layout params for it.
    return (TradeViewSymbolOrderOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.trade_view_symbol_order_option, null, false, component);
  }
}
