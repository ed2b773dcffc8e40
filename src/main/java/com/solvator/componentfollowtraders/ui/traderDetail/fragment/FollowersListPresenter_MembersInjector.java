/*
 * Assigns a TradeBusiness to FollowersListPresenter's tradeBusiness field. injectMembers takes one
 * value from the stored provider on each call. The static injectTradeBusiness does the bare field
 * write, and FollowersListPresenter_Factory.get also calls it after constructing a presenter, so
 * both paths set the field the same way.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersListPresenter_MembersInjector implements MembersInjector<FollowersListPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public FollowersListPresenter_MembersInjector(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  public static MembersInjector<FollowersListPresenter> create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new FollowersListPresenter_MembersInjector(tradeBusinessProvider);
  }

  @Override
  public void injectMembers(FollowersListPresenter instance) {
    injectTradeBusiness(instance, tradeBusinessProvider.get());
  }

  public static void injectTradeBusiness(FollowersListPresenter instance,
      TradeBusiness tradeBusiness) {
    // This is a direct field write, so tradeBusiness must be reachable from this package rather
    // than private.
    instance.tradeBusiness = tradeBusiness;
  }
}
