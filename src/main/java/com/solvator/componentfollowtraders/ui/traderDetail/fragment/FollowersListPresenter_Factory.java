/*
 * Builds FollowersListPresenter instances for Dagger in two steps. get() first constructs the
 * presenter with its no-argument constructor, then sets its TradeBusiness dependency through
 * FollowersListPresenter_MembersInjector.injectTradeBusiness before returning it. newInstance is
 * only the bare construction step, so a presenter made by newInstance alone has no tradeBusiness
 * set.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowersListPresenter_Factory implements Factory<FollowersListPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public FollowersListPresenter_Factory(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  @Override
  public FollowersListPresenter get() {
    // Construction must come before injection because the dependency is a field, not a constructor
    // argument.
    FollowersListPresenter instance = newInstance();
    FollowersListPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    return instance;
  }

  public static FollowersListPresenter_Factory create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new FollowersListPresenter_Factory(tradeBusinessProvider);
  }

  public static FollowersListPresenter newInstance() {
    return new FollowersListPresenter();
  }
}
