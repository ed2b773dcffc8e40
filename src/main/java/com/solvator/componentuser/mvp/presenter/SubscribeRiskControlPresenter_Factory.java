/*
 * Dagger Factory for SubscribeRiskControlPresenter, wrapping one UserNetService provider kept from
 * construction.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeRiskControlPresenter_Factory implements Factory<SubscribeRiskControlPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SubscribeRiskControlPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static SubscribeRiskControlPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new SubscribeRiskControlPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public SubscribeRiskControlPresenter get() {
    // Builds a distinct presenter on each call, with whatever service the provider yields then.
    return new SubscribeRiskControlPresenter(userNetServiceProvider.get());
  }
}
