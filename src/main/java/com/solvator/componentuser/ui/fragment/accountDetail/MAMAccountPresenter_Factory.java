/*
 * Builds MAMAccountPresenter instances on demand. Each get() call constructs a new presenter and
 * gives it whatever UserNetService the wrapped provider returns at that moment.
 */
package com.solvator.componentuser.ui.fragment.accountDetail;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAMAccountPresenter_Factory implements Factory<MAMAccountPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public MAMAccountPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public MAMAccountPresenter get() {
    // A new presenter is made on every call, so this factory never caches one.
    return new MAMAccountPresenter(userNetServiceProvider.get());
  }

  public static MAMAccountPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new MAMAccountPresenter_Factory(userNetServiceProvider);
  }
}
