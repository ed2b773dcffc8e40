/*
 * Gives final typed fields for the twelve id-bearing views of trade_activity_symbol_detail. These
 * include a PriceTextView and a FloatFinanceCalendarView from the basic library, two
 * ConstraintLayouts, a FrameLayout named content and several LinearLayouts. A binding comes from
 * the inflate overloads, which inflate that layout, or from bind on a view already inflated from
 * it. The overloads without a component delegate with DataBindingUtil.getDefaultComponent(). The
 * views are handed in once through the protected constructor and are never reassigned.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvator.basiclib.widget.finance.FloatFinanceCalendarView;
import com.solvator.basiclib.widget.textview.PriceTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

/**
 * Views of trade_activity_symbol_detail that have ids, one final field each.
 */
public abstract class TradeActivitySymbolDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionTextV;

  @NonNull
  public final ImageView blackImageV;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FloatFinanceCalendarView financeCalendarView;

  @NonNull
  public final LinearLayout gotoShare;

  @NonNull
  public final LinearLayout gotoTrade;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final PriceTextView symbolPrice;

  @NonNull
  public final TextView symbolTextV;

  @NonNull
  public final LinearLayout writeComment;

  /**
   * The parameter order is the contract with the subclass, since each argument is stored in the
   * field at the matching position. Six of the arguments are LinearLayouts or ConstraintLayouts,
   * so swapping two of the same type would compile without complaint but bind the wrong views.
   */
  protected TradeActivitySymbolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attentionTextV,
      ImageView blackImageV,
      LinearLayout bottomLayout,
      FrameLayout content,
      ConstraintLayout rootLayout,
      FloatFinanceCalendarView financeCalendarView,
      LinearLayout gotoShare,
      LinearLayout gotoTrade,
      ConstraintLayout headerView,
      PriceTextView symbolPrice,
      TextView symbolTextV,
      LinearLayout writeComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionTextV = attentionTextV;
    this.blackImageV = blackImageV;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.rootLayout = rootLayout;
    this.financeCalendarView = financeCalendarView;
    this.gotoShare = gotoShare;
    this.gotoTrade = gotoTrade;
    this.headerView = headerView;
    this.symbolPrice = symbolPrice;
    this.symbolTextV = symbolTextV;
    this.writeComment = writeComment;
  }

  @NonNull
  public static TradeActivitySymbolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Ends in the base class with this layout id. When root is given with attachToRoot false, root
    // only supplies LayoutParams for the inflated root view.
    return ViewDataBinding.<TradeActivitySymbolDetailBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TradeActivitySymbolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeActivitySymbolDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root view are applied only once the
    // caller attaches it somewhere.
    return ViewDataBinding.<TradeActivitySymbolDetailBinding>inflateInternal(inflater, R.layout.trade_activity_symbol_detail, null, false, component);
  }

  public static TradeActivitySymbolDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeActivitySymbolDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for view, and the cast assumes
    // the result is of this type.
    return (TradeActivitySymbolDetailBinding)bind(component, view, R.layout.trade_activity_symbol_detail);
  }
}
