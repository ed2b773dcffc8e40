/*
 * Dagger Factory producing VerifyCodePresenter objects from a stored UserNetService provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public VerifyCodePresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static VerifyCodePresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new VerifyCodePresenter_Factory(userNetServiceProvider);
  }

  @Override
  public VerifyCodePresenter get() {
    // Every call creates a new presenter and pulls a service from the provider at that moment.
    return new VerifyCodePresenter(userNetServiceProvider.get());
  }
}
