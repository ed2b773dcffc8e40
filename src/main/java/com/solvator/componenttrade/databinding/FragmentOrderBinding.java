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
 * Views of fragment_order that have ids, one final field each.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeadProfit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clViewTradeChangeAccountGuide;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivOrderHistory;

  @NonNull
  public final android.widget.ImageView ivTradeMainConnecting;

  @NonNull
  public final android.widget.LinearLayout llTradeMainConnectFailedRoot;

  @NonNull
  public final android.widget.LinearLayout llTradeMainConnectingRoot;

  /**
   * Declared as a TextView despite its prefix, so only TextView methods are available on it. The
   * same holds for pvNetValue.
   */
  @NonNull
  public final android.widget.TextView pvBalance;

  @NonNull
  public final android.widget.TextView pvNetValue;

  /**
   * Filled from slot 21, which is a different slot from the slot-0 LinearLayout that the
   * implementation class keeps privately.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView tvAccountIndex;

  @NonNull
  public final android.widget.TextView tvAvailableDeposit;

  @NonNull
  public final android.widget.TextView tvAvailableDepositTitle;

  @NonNull
  public final android.widget.TextView tvBalanceTitle;

  @NonNull
  public final android.widget.TextView tvDepositRate;

  @NonNull
  public final android.widget.TextView tvDepositRateTitle;

  @NonNull
  public final android.widget.TextView tvFloatingProfit;

  @NonNull
  public final android.widget.TextView tvMt4account;

  @NonNull
  public final android.widget.TextView tvNetValueTitle;

  @NonNull
  public final android.widget.TextView tvTradeMainConnectingBroker;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * The parameter order is the field order, not the slot order of the mapped array. A subclass
   * must keep each argument in its matching position, because swapping two views of the same type
   * would compile and still wire the wrong view.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clHeadProfit,
      androidx.constraintlayout.widget.ConstraintLayout clViewTradeChangeAccountGuide,
      net.lucode.hackware.magicindicator.MagicIndicator indicator,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivOrderHistory,
      android.widget.ImageView ivTradeMainConnecting,
      android.widget.LinearLayout llTradeMainConnectFailedRoot,
      android.widget.LinearLayout llTradeMainConnectingRoot,
      android.widget.TextView pvBalance,
      android.widget.TextView pvNetValue,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView tvAccountIndex,
      android.widget.TextView tvAvailableDeposit,
      android.widget.TextView tvAvailableDepositTitle,
      android.widget.TextView tvBalanceTitle,
      android.widget.TextView tvDepositRate,
      android.widget.TextView tvDepositRateTitle,
      android.widget.TextView tvFloatingProfit,
      android.widget.TextView tvMt4account,
      android.widget.TextView tvNetValueTitle,
      android.widget.TextView tvTradeMainConnectingBroker,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadProfit = clHeadProfit;
    this.clViewTradeChangeAccountGuide = clViewTradeChangeAccountGuide;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivOrderHistory = ivOrderHistory;
    this.ivTradeMainConnecting = ivTradeMainConnecting;
    this.llTradeMainConnectFailedRoot = llTradeMainConnectFailedRoot;
    this.llTradeMainConnectingRoot = llTradeMainConnectingRoot;
    this.pvBalance = pvBalance;
    this.pvNetValue = pvNetValue;
    this.rootLayout = rootLayout;
    this.tvAccountIndex = tvAccountIndex;
    this.tvAvailableDeposit = tvAvailableDeposit;
    this.tvAvailableDepositTitle = tvAvailableDepositTitle;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvDepositRate = tvDepositRate;
    this.tvDepositRateTitle = tvDepositRateTitle;
    this.tvFloatingProfit = tvFloatingProfit;
    this.tvMt4account = tvMt4account;
    this.tvNetValueTitle = tvNetValueTitle;
    this.tvTradeMainConnectingBroker = tvTradeMainConnectingBroker;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. A non-null root with
    // attachToRoot false only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in this call with the same layout id. Only the parent, the attach
    // flag and the component differ between them.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    // Expects view to be the root of a fragment_order layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for view. The component is
    // passed through as given.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
