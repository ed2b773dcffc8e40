/*
 * Holds final references to the nine views of layout_limit_transaction that have ids and offers
 * static ways to inflate or attach it. The views are two EditTexts for price and volume, a
 * SwitchCompat, a ConstraintLayout Group and five TextViews. Each overload without a component
 * passes DataBindingUtil's default component to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the result.
 * The concrete subclass fills every field once through the protected constructor.
 */
package com.solvator.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.R;

/**
 * Views of layout_limit_transaction, the pending-order form: price, lots, stop loss, take profit, confirm.
 */
public abstract class LayoutLimitTransactionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSettingPrice;

  @NonNull
  public final EditText etTradingVolumn;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * here shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupOfMeta4;

  @NonNull
  public final SwitchCompat switchMeta4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoMetatrade;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvStopLossValue;

  @NonNull
  public final TextView tvTakeProfitValue;

  /**
   * Parameters follow the alphabetical order of the fields; the subclass's casts must match this
   * order exactly, because the price and volume fields share EditText and five fields share
   * TextView, so a swap would still compile.
   */
  protected LayoutLimitTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSettingPrice, EditText etTradingVolumn, Group groupOfMeta4, SwitchCompat switchMeta4, TextView tvConfirm, TextView tvGoMetatrade, TextView tvNowPrice, TextView tvStopLossValue, TextView tvTakeProfitValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSettingPrice = etSettingPrice;
    this.etTradingVolumn = etTradingVolumn;
    this.groupOfMeta4 = groupOfMeta4;
    this.switchMeta4 = switchMeta4;
    this.tvConfirm = tvConfirm;
    this.tvGoMetatrade = tvGoMetatrade;
    this.tvNowPrice = tvNowPrice;
    this.tvStopLossValue = tvStopLossValue;
    this.tvTakeProfitValue = tvTakeProfitValue;
  }

  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the root detached, with layout params not
    // resolved against any container; the caller must add it.
    return (LayoutLimitTransactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_limit_transaction, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Giving a parent lets the inflated root take layout params computed for it; attachToRoot true
    // also adds it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLimitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LayoutLimitTransactionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_limit_transaction, root, attachToRoot, bindingComponent);
  }

  public static LayoutLimitTransactionBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of an inflated
    // layout_limit_transaction for the cast in the next overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLimitTransactionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library pick the binding class that matches this layout before the
    // result is cast.
    return (LayoutLimitTransactionBinding)bind(bindingComponent, view, R.layout.layout_limit_transaction);
  }
}
