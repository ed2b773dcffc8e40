/*
 * Exposes a WebView and two TextViews of followtraders_fragment_broker_trading_info as final
 * fields and supplies the static factories that produce the binding. Each inflate overload
 * resolves to ViewDataBinding.inflateInternal with this layout id, and each bind overload casts
 * the binding found for an existing view; versions without a component use
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads take the component explicitly.
 */
package com.solvator.componentfollowtraders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.R;

/**
 * Views of followtraders_fragment_broker_trading_info.
 */
public abstract class FollowtradersFragmentBrokerTradingInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView content;

  @NonNull
  public final android.widget.TextView createAccount;

  @NonNull
  public final android.widget.TextView remainMoney;

  /**
   * The generated subclass calls this with views already cast to these types and a local field
   * count of zero.
   */
  protected FollowtradersFragmentBrokerTradingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView content, android.widget.TextView createAccount, android.widget.TextView remainMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.createAccount = createAccount;
    this.remainMoney = remainMoney;
  }

  @NonNull
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FollowtradersFragmentBrokerTradingInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_broker_trading_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowtradersFragmentBrokerTradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is returned detached.
    return (FollowtradersFragmentBrokerTradingInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.followtraders_fragment_broker_trading_info, null, false, bindingComponent);
  }

  public static FollowtradersFragmentBrokerTradingInfoBinding bind(@NonNull View view) {
    // Uses the default component; the view should come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowtradersFragmentBrokerTradingInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the result of the library lookup keyed by this layout id.
    return (FollowtradersFragmentBrokerTradingInfoBinding)bind(bindingComponent, view, R.layout.followtraders_fragment_broker_trading_info);
  }
}
