/*
 * Dagger factory that creates a new TraderDetailPresenter each time get() is called, from the
 * UserNetService its provider supplies then. The static create() is the wiring entry point that
 * takes that provider.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraderDetailPresenter_Factory implements Factory<TraderDetailPresenter> {
  private final Provider<UserNetService> userNetService;

  public TraderDetailPresenter_Factory(Provider<UserNetService> userNetService) {
    this.userNetService = userNetService;
  }

  @Override
  public TraderDetailPresenter get() {
    // There is no caching here, so two get() calls yield two distinct presenters.
    return new TraderDetailPresenter(userNetService.get());
  }

  public static TraderDetailPresenter_Factory create(Provider<UserNetService> userNetService) {
    return new TraderDetailPresenter_Factory(userNetService);
  }
}
