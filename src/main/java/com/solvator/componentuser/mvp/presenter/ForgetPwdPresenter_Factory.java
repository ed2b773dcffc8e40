/*
 * Dagger Factory for ForgetPwdPresenter, backed by a UserNetService provider stored at
 * construction.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public ForgetPwdPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static ForgetPwdPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new ForgetPwdPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public ForgetPwdPresenter get() {
    // Every get returns a distinct presenter, built from the service the provider yields at that
    // moment.
    return new ForgetPwdPresenter(userNetServiceProvider.get());
  }
}
