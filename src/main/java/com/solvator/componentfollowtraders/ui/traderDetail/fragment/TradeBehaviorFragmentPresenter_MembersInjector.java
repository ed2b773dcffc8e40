/*
 * Sets the tradeBusiness field of an existing TradeBehaviorFragmentPresenter. injectMembers takes
 * the value from its provider, while the static injectTradeBusiness takes the value as an
 * argument. TradeBehaviorFragmentPresenter_Factory.get() calls injectTradeBusiness right after
 * constructing a presenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeBehaviorFragmentPresenter_MembersInjector implements
    MembersInjector<TradeBehaviorFragmentPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public TradeBehaviorFragmentPresenter_MembersInjector(
      Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  public static MembersInjector<TradeBehaviorFragmentPresenter> create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new TradeBehaviorFragmentPresenter_MembersInjector(tradeBusinessProvider);
  }

  @Override
  public void injectMembers(TradeBehaviorFragmentPresenter instance) {
    // Calling this again on the same presenter replaces its tradeBusiness with whatever the
    // provider returns now.
    injectTradeBusiness(instance, tradeBusinessProvider.get());
  }

  /**
   * Writes the field directly, so tradeBusiness must stay accessible from this package. A null
   * argument is stored as is.
   */
  public static void injectTradeBusiness(TradeBehaviorFragmentPresenter instance,
      TradeBusiness tradeBusiness) {
    instance.tradeBusiness = tradeBusiness;
  }
}
