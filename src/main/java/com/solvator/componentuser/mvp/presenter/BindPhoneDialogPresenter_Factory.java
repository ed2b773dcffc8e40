/*
 * Dagger Factory for BindPhoneDialogPresenter. It stores only the UserNetService provider and
 * holds no presenter between calls.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneDialogPresenter_Factory implements Factory<BindPhoneDialogPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public BindPhoneDialogPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static BindPhoneDialogPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new BindPhoneDialogPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public BindPhoneDialogPresenter get() {
    // Returns a fresh presenter each time; the provider is queried on this call, not when the
    // factory is built.
    return new BindPhoneDialogPresenter(userNetServiceProvider.get());
  }
}
