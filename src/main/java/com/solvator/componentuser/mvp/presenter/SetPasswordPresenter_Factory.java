/*
 * Dagger Factory for SetPasswordPresenter. It holds the UserNetService provider and no other
 * state.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordPresenter_Factory implements Factory<SetPasswordPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SetPasswordPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static SetPasswordPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new SetPasswordPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public SetPasswordPresenter get() {
    // The provider is consulted on each get, so any sharing of the service depends on it.
    return new SetPasswordPresenter(userNetServiceProvider.get());
  }
}
