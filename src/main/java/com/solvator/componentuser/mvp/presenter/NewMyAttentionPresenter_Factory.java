/*
 * Dagger Factory for NewMyAttentionPresenter. DaggerFragmentComponent instead builds this
 * presenter directly in createMyAttentionPresenter.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMyAttentionPresenter_Factory implements Factory<NewMyAttentionPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public NewMyAttentionPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static NewMyAttentionPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new NewMyAttentionPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public NewMyAttentionPresenter get() {
    // The provider is asked for a service on each call, and a new presenter wraps it.
    return new NewMyAttentionPresenter(userNetServiceProvider.get());
  }
}
