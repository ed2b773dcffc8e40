/*
 * Dagger factory for UserShowAccountPresenter. It calls the no-argument constructor and then fills
 * tradeBusiness through the members injector's static helper, asking the provider on every get().
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserShowAccountPresenter_Factory implements Factory<UserShowAccountPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public UserShowAccountPresenter_Factory(Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  @Override
  public UserShowAccountPresenter get() {
    UserShowAccountPresenter instance = newInstance();
    // The field is set only after construction, so the presenter's constructor cannot use
    // tradeBusiness.
    UserShowAccountPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    return instance;
  }

  public static UserShowAccountPresenter_Factory create(Provider<TradeBusiness> tradeBusinessProvider) {
    return new UserShowAccountPresenter_Factory(tradeBusinessProvider);
  }

  public static UserShowAccountPresenter newInstance() {
    return new UserShowAccountPresenter();
  }
}
