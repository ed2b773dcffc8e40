/*
 * Builds MinePresenter objects from a UserNetService provider. create and the constructor only
 * store that provider, and nothing is resolved until get is called.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public MinePresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public MinePresenter get() {
    // Each get() asks the provider for a service and constructs a new presenter around it.
    return new MinePresenter(userNetServiceProvider.get());
  }

  public static MinePresenter_Factory create(Provider<UserNetService> userNetServiceProvider) {
    return new MinePresenter_Factory(userNetServiceProvider);
  }
}
