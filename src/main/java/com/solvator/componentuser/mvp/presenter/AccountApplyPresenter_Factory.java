/*
 * Dagger Factory that produces AccountApplyPresenter instances. The provider is kept and consulted
 * lazily, not at construction.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountApplyPresenter_Factory implements Factory<AccountApplyPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public AccountApplyPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static AccountApplyPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new AccountApplyPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public AccountApplyPresenter get() {
    // Each get builds a new presenter with whatever UserNetService the provider returns at that
    // moment.
    return new AccountApplyPresenter(userNetServiceProvider.get());
  }
}
