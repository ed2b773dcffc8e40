/*
 * Exposes the views of the quotes layout as typed public fields and offers static entry points
 * that either inflate that layout or bind a view already inflated from it. Every entry point ends
 * in bind or inflateInternal with the same layout resource, so the object returned is the layout's
 * concrete binding cast to this type. The overloads that take no component fill in the default one
 * from DataBindingUtil. The constructor only stores the views a subclass has already located in
 * the inflated hierarchy.
 */
package com.solvator.componenttrade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componenttrade.R;

public abstract class TradeFragmentQuotesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAdParent;

  @NonNull
  public final ConstraintLayout clDemoError;

  @NonNull
  public final ConstraintLayout clParentAccount;

  @NonNull
  public final ConstraintLayout clParentOrder;

  @NonNull
  public final ConstraintLayout clPasswordError;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSymbolsError;

  @NonNull
  public final Group groupAccount;

  @NonNull
  public final Group groupAccountIndex;

  /**
   * This is the binding of an included layout rather than a plain view. Its pending state,
   * lifecycle owner and rebinds are driven through the subclass.
   */
  @NonNull
  public final ViewTradeNewConnectingBinding includeTradeMainConnect;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivDeleteAd;

  @NonNull
  public final DividerLine line7;

  @NonNull
  public final Group llTradeMainPasswordError;

  @NonNull
  public final Group llTradeMainSymbolsError;

  @NonNull
  public final ConstraintLayout rlTradeMainAccount;

  @NonNull
  public final RecyclerView rvTradeMain;

  @NonNull
  public final SwipeRefreshLayout slTradeMainSymbol;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvErrorAccount;

  @NonNull
  public final TextView tvFloatProfit;

  @NonNull
  public final TextView tvNetvalue;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvTradeMainAccount;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Arguments are
   * assigned by position, so they must arrive in this declared order. Swapping two same-typed
   * parameters, such as two TextViews, would still compile but bind the wrong view.
   */
  protected TradeFragmentQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImageView, Barrier barrier, ConstraintLayout clAdParent,
      ConstraintLayout clDemoError, ConstraintLayout clParentAccount,
      ConstraintLayout clParentOrder, ConstraintLayout clPasswordError,
      ConstraintLayout clRoot, ConstraintLayout clSymbolsError, Group groupAccount,
      Group groupAccountIndex, ViewTradeNewConnectingBinding includeTradeMainConnect,
      AppCompatImageView ivAvatar, ImageView ivDeleteAd, DividerLine line7,
      Group llTradeMainPasswordError, Group llTradeMainSymbolsError,
      ConstraintLayout rlTradeMainAccount, RecyclerView rvTradeMain,
      SwipeRefreshLayout slTradeMainSymbol, TextView tvAccount, TextView tvBrokerName,
      TextView tvErrorAccount, TextView tvFloatProfit, TextView tvNetvalue, TextView tvServerName,
      TextView tvTradeMainAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageView = adImageView;
    this.barrier = barrier;
    this.clAdParent = clAdParent;
    this.clDemoError = clDemoError;
    this.clParentAccount = clParentAccount;
    this.clParentOrder = clParentOrder;
    this.clPasswordError = clPasswordError;
    this.clRoot = clRoot;
    this.clSymbolsError = clSymbolsError;
    this.groupAccount = groupAccount;
    this.groupAccountIndex = groupAccountIndex;
    this.includeTradeMainConnect = includeTradeMainConnect;
    // Registers the included binding as contained by this one, so it is linked to this binding as
    // its container instead of standing alone.
    setContainedBinding(this.includeTradeMainConnect);
    this.ivAvatar = ivAvatar;
    this.ivDeleteAd = ivDeleteAd;
    this.line7 = line7;
    this.llTradeMainPasswordError = llTradeMainPasswordError;
    this.llTradeMainSymbolsError = llTradeMainSymbolsError;
    this.rlTradeMainAccount = rlTradeMainAccount;
    this.rvTradeMain = rvTradeMain;
    this.slTradeMainSymbol = slTradeMainSymbol;
    this.tvAccount = tvAccount;
    this.tvBrokerName = tvBrokerName;
    this.tvErrorAccount = tvErrorAccount;
    this.tvFloatProfit = tvFloatProfit;
    this.tvNetvalue = tvNetvalue;
    this.tvServerName = tvServerName;
    this.tvTradeMainAccount = tvTradeMainAccount;
  }

  /**
   * Expects a view inflated from the quotes layout and binds it with the default component.
   */
  public static TradeFragmentQuotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #bind(View)}.
   */
  @Deprecated
  public static TradeFragmentQuotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding is built for the view, so the cast expects a
    // view from this layout.
    return (TradeFragmentQuotesBinding)bind(component, view, R.layout.trade_fragment_quotes);
  }

  @NonNull
  public static TradeFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by delegating to the component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TradeFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: root supplies the layout parameters, and
    // the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static TradeFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here, with the layout resource fixed to the quotes layout.
    return (TradeFragmentQuotesBinding)inflateInternal(inflater, R.layout.trade_fragment_quotes, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * it behaves similar to {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static TradeFragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return (TradeFragmentQuotesBinding)inflateInternal(inflater, R.layout.trade_fragment_quotes, null, false, component);
  }
}
