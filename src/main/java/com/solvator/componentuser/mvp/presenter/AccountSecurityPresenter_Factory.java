/*
 * Dagger Factory for AccountSecurityPresenter. The static create method and the public constructor
 * both just wrap the given provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSecurityPresenter_Factory implements Factory<AccountSecurityPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public AccountSecurityPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static AccountSecurityPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new AccountSecurityPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public AccountSecurityPresenter get() {
    // A new presenter is created on every call; sharing of the UserNetService depends on the
    // provider alone.
    return new AccountSecurityPresenter(userNetServiceProvider.get());
  }
}
