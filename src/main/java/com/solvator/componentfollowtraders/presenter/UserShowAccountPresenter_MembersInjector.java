/*
 * Fills the tradeBusiness field of a UserShowAccountPresenter that already exists. injectMembers
 * takes a fresh value from the provider each time and hands it to the static helper, which the
 * factory also uses.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowAccountPresenter_MembersInjector implements MembersInjector<UserShowAccountPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public UserShowAccountPresenter_MembersInjector(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  public static MembersInjector<UserShowAccountPresenter> create(Provider<TradeBusiness> tradeBusinessProvider) {
    return new UserShowAccountPresenter_MembersInjector(tradeBusinessProvider);
  }

  @Override
  public void injectMembers(UserShowAccountPresenter instance) {
    injectTradeBusiness(instance, tradeBusinessProvider.get());
  }

  public static void injectTradeBusiness(UserShowAccountPresenter instance, TradeBusiness tradeBusiness) {
    // A second call replaces the earlier value, and a null is stored without a check.
    instance.tradeBusiness = tradeBusiness;
  }
}
