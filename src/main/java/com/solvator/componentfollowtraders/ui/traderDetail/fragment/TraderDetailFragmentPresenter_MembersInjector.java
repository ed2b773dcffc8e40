/*
 * Sets the tradeBusiness field of a TraderDetailFragmentPresenter. The instance form keeps a
 * provider and, on each injectMembers call, fetches one TradeBusiness and delegates to the static
 * injectTradeBusiness. The factory for this presenter calls that static method directly after
 * construction, so field injection has a single write point.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderDetailFragmentPresenter_MembersInjector implements MembersInjector<TraderDetailFragmentPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public TraderDetailFragmentPresenter_MembersInjector(
      Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  public static MembersInjector<TraderDetailFragmentPresenter> create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new TraderDetailFragmentPresenter_MembersInjector(tradeBusinessProvider);
  }

  @Override
  public void injectMembers(TraderDetailFragmentPresenter instance) {
    injectTradeBusiness(instance, tradeBusinessProvider.get());
  }

  public static void injectTradeBusiness(TraderDetailFragmentPresenter instance,
      TradeBusiness tradeBusiness) {
    // Plain field write with no null check; a null from the provider is stored as it is.
    instance.tradeBusiness = tradeBusiness;
  }
}
