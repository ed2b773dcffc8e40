/*
 * Creates TraderDetailFragmentPresenter objects for Dagger in two steps. newInstance calls the
 * no-argument constructor, then get() takes a TradeBusiness from the held provider and writes it
 * with TraderDetailFragmentPresenter_MembersInjector.injectTradeBusiness. A presenter from
 * newInstance alone has no TradeBusiness set.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraderDetailFragmentPresenter_Factory implements Factory<TraderDetailFragmentPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public TraderDetailFragmentPresenter_Factory(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  @Override
  public TraderDetailFragmentPresenter get() {
    TraderDetailFragmentPresenter instance = newInstance();
    // Each get() asks the provider again, so every presenter receives whatever that provider
    // returns at that moment; sharing depends on its scope.
    TraderDetailFragmentPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    return instance;
  }

  public static TraderDetailFragmentPresenter_Factory create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new TraderDetailFragmentPresenter_Factory(tradeBusinessProvider);
  }

  public static TraderDetailFragmentPresenter newInstance() {
    return new TraderDetailFragmentPresenter();
  }
}
