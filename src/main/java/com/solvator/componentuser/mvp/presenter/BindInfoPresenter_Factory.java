/*
 * Dagger Factory that builds BindInfoPresenter objects from a held UserNetService provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindInfoPresenter_Factory implements Factory<BindInfoPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public BindInfoPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static BindInfoPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new BindInfoPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public BindInfoPresenter get() {
    // Calls the provider each time, so every presenter gets whatever service instance the provider
    // hands out then.
    return new BindInfoPresenter(userNetServiceProvider.get());
  }
}
