/*
 * Dependency-injection factory for PushSubscribeDetailPresenter. It keeps a UserNetService
 * provider and builds a new presenter from it on each get call.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscribeDetailPresenter_Factory implements Factory<PushSubscribeDetailPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public PushSubscribeDetailPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public PushSubscribeDetailPresenter get() {
    // The service is fetched from the provider per call rather than once at construction.
    return new PushSubscribeDetailPresenter(userNetServiceProvider.get());
  }

  public static PushSubscribeDetailPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new PushSubscribeDetailPresenter_Factory(userNetServiceProvider);
  }
}
