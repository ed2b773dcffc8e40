/*
 * Dagger Factory for BindPhoneOrEmailPresenter. It keeps just a UserNetService provider and
 * creates presenters on demand.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneOrEmailPresenter_Factory implements Factory<BindPhoneOrEmailPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public BindPhoneOrEmailPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static BindPhoneOrEmailPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new BindPhoneOrEmailPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public BindPhoneOrEmailPresenter get() {
    // A new presenter per call; whether services are shared between them depends on the provider.
    return new BindPhoneOrEmailPresenter(userNetServiceProvider.get());
  }
}
