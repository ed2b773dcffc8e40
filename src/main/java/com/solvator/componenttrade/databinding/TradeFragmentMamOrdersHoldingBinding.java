/*
 * Typed holder for trade_fragment_mam_orders_holding: twenty views (sixteen TextViews, two
 * ImageViews, a SwipeRefreshLayout and a RecyclerView) are read straight from public final fields
 * once an instance exists. Instances are obtained through the static inflate and bind methods.
 * Each passes the layout id to ViewDataBinding, which builds the concrete subclass and lets it
 * supply the views through the protected constructor, and the overloads lacking a component
 * argument use DataBindingUtil.getDefaultComponent().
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
 * Views of trade_fragment_mam_orders_holding that have ids, one final field each.
 */
public abstract class TradeFragmentMamOrdersHoldingBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, not slot order. The subclass maps each field to its own
   * slot, so this order only fixes the constructor's parameter sequence.
   */
  @NonNull
  public final android.widget.TextView itemOrderFollowOrder;

  @NonNull
  public final android.widget.TextView mamOrdersHeadContain;

  @NonNull
  public final android.widget.TextView mamOrdersHeadFold;

  @NonNull
  public final android.widget.ImageView mamOrdersHeadFoldImage;

  @NonNull
  public final android.widget.ImageView mamOrdersHeadImagePlace;

  /**
   * The six Left and six Right TextViews share one type, so their positions in the constructor
   * must match the subclass exactly; a swap would compile and show text in the neighbouring view.
   */
  @NonNull
  public final android.widget.TextView mamOrdersHeadLeft1;

  @NonNull
  public final android.widget.TextView mamOrdersHeadLeft2;

  @NonNull
  public final android.widget.TextView mamOrdersHeadLeft3;

  @NonNull
  public final android.widget.TextView mamOrdersHeadLeft4;

  @NonNull
  public final android.widget.TextView mamOrdersHeadLeft5;

  @NonNull
  public final android.widget.TextView mamOrdersHeadLeft6;

  @NonNull
  public final android.widget.TextView mamOrdersHeadRight1;

  @NonNull
  public final android.widget.TextView mamOrdersHeadRight2;

  @NonNull
  public final android.widget.TextView mamOrdersHeadRight3;

  @NonNull
  public final android.widget.TextView mamOrdersHeadRight4;

  @NonNull
  public final android.widget.TextView mamOrdersHeadRight5;

  @NonNull
  public final android.widget.TextView mamOrdersHeadRight6;

  /**
   * mamOrdersRefresh and mamOrdersRv are distinct widget types, so a wrong cast for either fails
   * with a ClassCastException when the subclass is built.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mamOrdersRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mamOrdersRv;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * The twenty views arrive in the same order as the fields above and are each stored once; the
   * base constructor runs first with the local field count.
   */
  protected TradeFragmentMamOrdersHoldingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView itemOrderFollowOrder,
      android.widget.TextView mamOrdersHeadContain,
      android.widget.TextView mamOrdersHeadFold,
      android.widget.ImageView mamOrdersHeadFoldImage,
      android.widget.ImageView mamOrdersHeadImagePlace,
      android.widget.TextView mamOrdersHeadLeft1,
      android.widget.TextView mamOrdersHeadLeft2,
      android.widget.TextView mamOrdersHeadLeft3,
      android.widget.TextView mamOrdersHeadLeft4,
      android.widget.TextView mamOrdersHeadLeft5,
      android.widget.TextView mamOrdersHeadLeft6,
      android.widget.TextView mamOrdersHeadRight1,
      android.widget.TextView mamOrdersHeadRight2,
      android.widget.TextView mamOrdersHeadRight3,
      android.widget.TextView mamOrdersHeadRight4,
      android.widget.TextView mamOrdersHeadRight5,
      android.widget.TextView mamOrdersHeadRight6,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout mamOrdersRefresh,
      androidx.recyclerview.widget.RecyclerView mamOrdersRv,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOrderFollowOrder = itemOrderFollowOrder;
    this.mamOrdersHeadContain = mamOrdersHeadContain;
    this.mamOrdersHeadFold = mamOrdersHeadFold;
    this.mamOrdersHeadFoldImage = mamOrdersHeadFoldImage;
    this.mamOrdersHeadImagePlace = mamOrdersHeadImagePlace;
    this.mamOrdersHeadLeft1 = mamOrdersHeadLeft1;
    this.mamOrdersHeadLeft2 = mamOrdersHeadLeft2;
    this.mamOrdersHeadLeft3 = mamOrdersHeadLeft3;
    this.mamOrdersHeadLeft4 = mamOrdersHeadLeft4;
    this.mamOrdersHeadLeft5 = mamOrdersHeadLeft5;
    this.mamOrdersHeadLeft6 = mamOrdersHeadLeft6;
    this.mamOrdersHeadRight1 = mamOrdersHeadRight1;
    this.mamOrdersHeadRight2 = mamOrdersHeadRight2;
    this.mamOrdersHeadRight3 = mamOrdersHeadRight3;
    this.mamOrdersHeadRight4 = mamOrdersHeadRight4;
    this.mamOrdersHeadRight5 = mamOrdersHeadRight5;
    this.mamOrdersHeadRight6 = mamOrdersHeadRight6;
    this.mamOrdersRefresh = mamOrdersRefresh;
    this.mamOrdersRv = mamOrdersRv;
    this.textView = textView;
  }

  @NonNull
  public static TradeFragmentMamOrdersHoldingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false and a non-null root, only its
    // layout parameters are taken, the usual LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentMamOrdersHoldingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TradeFragmentMamOrdersHoldingBinding>inflateInternal(inflater, R.layout.trade_fragment_mam_orders_holding, root, attachToRoot, component);
  }

  @NonNull
  public static TradeFragmentMamOrdersHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TradeFragmentMamOrdersHoldingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root carries no container layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<TradeFragmentMamOrdersHoldingBinding>inflateInternal(inflater, R.layout.trade_fragment_mam_orders_holding, null, false, component);
  }

  public static TradeFragmentMamOrdersHoldingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeFragmentMamOrdersHoldingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class the library builds for the view, so the view must
    // come from trade_fragment_mam_orders_holding or the cast cannot hold.
    return (TradeFragmentMamOrdersHoldingBinding)bind(component, view, R.layout.trade_fragment_mam_orders_holding);
  }
}
