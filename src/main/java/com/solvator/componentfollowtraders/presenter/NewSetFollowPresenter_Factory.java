/*
 * Dependency-injection factory for NewSetFollowPresenter. Each get call builds a new presenter
 * around the UserNetService that the stored provider returns.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSetFollowPresenter_Factory implements Factory<NewSetFollowPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public NewSetFollowPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public NewSetFollowPresenter get() {
    // The provider is asked on every call, so the presenter gets whatever scope of UserNetService
    // that provider applies.
    return new NewSetFollowPresenter(userNetServiceProvider.get());
  }

  public static NewSetFollowPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new NewSetFollowPresenter_Factory(userNetServiceProvider);
  }
}
