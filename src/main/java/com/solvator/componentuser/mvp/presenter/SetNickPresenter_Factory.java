/*
 * Dagger Factory that creates SetNickPresenter objects from a UserNetService provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNickPresenter_Factory implements Factory<SetNickPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SetNickPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static SetNickPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new SetNickPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public SetNickPresenter get() {
    // Returns a fresh presenter every time, with the service the provider supplies on this call.
    return new SetNickPresenter(userNetServiceProvider.get());
  }
}
