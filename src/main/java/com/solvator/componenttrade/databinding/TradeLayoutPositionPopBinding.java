/*
 * Typed holder for trade_layout_position_pop: thirteen views are held in public final fields for
 * direct use. These are four ConstraintLayouts, an EditTextWithControl, an ImageView, two
 * SwitchViews and five TextViews. Instances are obtained through the static inflate and bind
 * methods, which hand the layout id to ViewDataBinding so the library constructs the concrete
 * subclass, and that subclass passes the views to the protected constructor. Overloads without a
 * component argument take DataBindingUtil.getDefaultComponent().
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
 * Views of trade_layout_position_pop that have ids, one final field each.
 */
public abstract class TradeLayoutPositionPopBinding extends ViewDataBinding {
  /**
   * The four ConstraintLayouts share a type, as do the two SwitchViews and the five TextViews, so
   * within each group only argument order keeps a view in its intended field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopLot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopProfit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopQuickOrder;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopQuickPosition;

  /**
   * EditTextWithControl and SwitchView come from com.solvator.basiclib. The cast to them happens
   * in the subclass, so a change of widget type in the layout surfaces there as a
   * ClassCastException.
   */
  @NonNull
  public final com.solvator.basiclib.widget.editText.EditTextWithControl etTradePositionPopLot;

  @NonNull
  public final android.widget.ImageView ivTradePositionPopClose;

  @NonNull
  public final com.solvator.basiclib.widget.switchview.SwitchView svTradePositionPopQuickOrder;

  @NonNull
  public final com.solvator.basiclib.widget.switchview.SwitchView svTradePositionPopQuickPosition;

  @NonNull
  public final android.widget.TextView tvTradePositionPopConfirm;

  @NonNull
  public final android.widget.TextView tvTradePositionPopHint;

  @NonNull
  public final android.widget.TextView tvTradePositionPopLot;

  @NonNull
  public final android.widget.TextView tvTradePositionPopProfit;

  @NonNull
  public final android.widget.TextView tvTradePositionPopTitle;

  /**
   * Arguments are stored one-to-one in declaration order, after the base constructor runs with the
   * local field count.
   */
  protected TradeLayoutPositionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopLot,
      androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopProfit,
      androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopQuickOrder,
      androidx.constraintlayout.widget.ConstraintLayout clTradePositionPopQuickPosition,
      com.solvator.basiclib.widget.editText.EditTextWithControl etTradePositionPopLot,
      android.widget.ImageView ivTradePositionPopClose,
      com.solvator.basiclib.widget.switchview.SwitchView svTradePositionPopQuickOrder,
      com.solvator.basiclib.widget.switchview.SwitchView svTradePositionPopQuickPosition,
      android.widget.TextView tvTradePositionPopConfirm,
      android.widget.TextView tvTradePositionPopHint,
      android.widget.TextView tvTradePositionPopLot,
      android.widget.TextView tvTradePositionPopProfit,
      android.widget.TextView tvTradePositionPopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTradePositionPopLot = clTradePositionPopLot;
    this.clTradePositionPopProfit = clTradePositionPopProfit;
    this.clTradePositionPopQuickOrder = clTradePositionPopQuickOrder;
    this.clTradePositionPopQuickPosition = clTradePositionPopQuickPosition;
    this.etTradePositionPopLot = etTradePositionPopLot;
    this.ivTradePositionPopClose = ivTradePositionPopClose;
    this.svTradePositionPopQuickOrder = svTradePositionPopQuickOrder;
    this.svTradePositionPopQuickPosition = svTradePositionPopQuickPosition;
    this.tvTradePositionPopConfirm = tvTradePositionPopConfirm;
    this.tvTradePositionPopHint = tvTradePositionPopHint;
    this.tvTradePositionPopLot = tvTradePositionPopLot;
    this.tvTradePositionPopProfit = tvTradePositionPopProfit;
    this.tvTradePositionPopTitle = tvTradePositionPopTitle;
  }

  @NonNull
  public static TradeLayoutPositionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false and a non-null root,
    // only its layout parameters are borrowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeLayoutPositionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged for the library to use when it creates the
    // binding.
    return ViewDataBinding.<TradeLayoutPositionPopBinding>inflateInternal(inflater, R.layout.trade_layout_position_pop, root, attachToRoot, component);
  }

  @NonNull
  public static TradeLayoutPositionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeLayoutPositionPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root without container layout parameters.
    return ViewDataBinding.<TradeLayoutPositionPopBinding>inflateInternal(inflater, R.layout.trade_layout_position_pop, null, false, component);
  }

  public static TradeLayoutPositionPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeLayoutPositionPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds for the view, so the view must
    // have been inflated from trade_layout_position_pop for the cast to succeed.
    return (TradeLayoutPositionPopBinding)bind(component, view, R.layout.trade_layout_position_pop);
  }
}
