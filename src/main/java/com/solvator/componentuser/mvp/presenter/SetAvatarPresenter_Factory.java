/*
 * Dagger Factory for SetAvatarPresenter, storing a UserNetService provider for later use.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAvatarPresenter_Factory implements Factory<SetAvatarPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public SetAvatarPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static SetAvatarPresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new SetAvatarPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public SetAvatarPresenter get() {
    // Each call asks the provider for a service and returns a new presenter built on it.
    return new SetAvatarPresenter(userNetServiceProvider.get());
  }
}
