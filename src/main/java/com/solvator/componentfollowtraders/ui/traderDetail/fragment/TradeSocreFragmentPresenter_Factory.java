/*
 * Creates TradeSocreFragmentPresenter instances. get() builds one with the no-argument
 * constructor, then assigns tradeBusiness via
 * TradeSocreFragmentPresenter_MembersInjector.injectTradeBusiness, reading the stored provider on
 * every call.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeSocreFragmentPresenter_Factory implements Factory<TradeSocreFragmentPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public TradeSocreFragmentPresenter_Factory(
      Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  @Override
  public TradeSocreFragmentPresenter get() {
    // The field is set only after the constructor returns, so the constructor cannot see
    // tradeBusiness.
    TradeSocreFragmentPresenter instance = newInstance();
    TradeSocreFragmentPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    return instance;
  }

  public static TradeSocreFragmentPresenter_Factory create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new TradeSocreFragmentPresenter_Factory(tradeBusinessProvider);
  }

  /**
   * Skips injection: the result has tradeBusiness unset until something injects it.
   */
  public static TradeSocreFragmentPresenter newInstance() {
    return new TradeSocreFragmentPresenter();
  }
}
