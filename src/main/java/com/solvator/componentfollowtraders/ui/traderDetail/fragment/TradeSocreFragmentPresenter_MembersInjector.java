/*
 * Assigns a TradeBusiness to a TradeSocreFragmentPresenter that is already built. injectMembers
 * pulls the value from the provider. The static injectTradeBusiness does the plain field write and
 * is also called by TradeSocreFragmentPresenter_Factory.get().
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeSocreFragmentPresenter_MembersInjector implements MembersInjector<TradeSocreFragmentPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public TradeSocreFragmentPresenter_MembersInjector(
      Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  public static MembersInjector<TradeSocreFragmentPresenter> create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new TradeSocreFragmentPresenter_MembersInjector(tradeBusinessProvider);
  }

  @Override
  public void injectMembers(TradeSocreFragmentPresenter instance) {
    // Each call asks the provider again and overwrites the presenter's current tradeBusiness.
    injectTradeBusiness(instance, tradeBusinessProvider.get());
  }

  /**
   * Direct field access requires tradeBusiness to be non-private and visible in this package. A
   * null value is written unchanged.
   */
  public static void injectTradeBusiness(TradeSocreFragmentPresenter instance,
      TradeBusiness tradeBusiness) {
    instance.tradeBusiness = tradeBusiness;
  }
}
