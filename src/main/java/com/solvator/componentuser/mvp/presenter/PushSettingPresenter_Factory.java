/*
 * Dagger Factory for PushSettingPresenter, holding only a UserNetService provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingPresenter_Factory implements Factory<PushSettingPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public PushSettingPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static PushSettingPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new PushSettingPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public PushSettingPresenter get() {
    // Builds a new presenter on each call, passing the service the provider returns right then.
    return new PushSettingPresenter(userNetServiceProvider.get());
  }
}
