/*
 * Dagger Factory producing RegisterPresenter objects from a stored UserNetService provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public RegisterPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static RegisterPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new RegisterPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public RegisterPresenter get() {
    // A new presenter per call; the service comes from the provider at call time.
    return new RegisterPresenter(userNetServiceProvider.get());
  }
}
