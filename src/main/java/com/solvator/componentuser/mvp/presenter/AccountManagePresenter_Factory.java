/*
 * Dagger factory that builds a new AccountManagePresenter on every get() call, passing it the
 * UserNetService the held provider returns at that moment. The static create() wraps a provider in
 * a factory for wiring.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagePresenter_Factory implements Factory<AccountManagePresenter> {
  private final Provider<UserNetService> userNetService;

  public AccountManagePresenter_Factory(Provider<UserNetService> userNetService) {
    this.userNetService = userNetService;
  }

  @Override
  public AccountManagePresenter get() {
    // The provider is asked again on each call, so whether presenters share one service depends on
    // the provider's scope.
    return new AccountManagePresenter(userNetService.get());
  }

  public static AccountManagePresenter_Factory create(Provider<UserNetService> userNetService) {
    return new AccountManagePresenter_Factory(userNetService);
  }
}
