/*
 * Creates OrderPagePresenter objects through constructor injection. Each get call asks the stored
 * provider for a UserNetService and passes it to the presenter's constructor, so every call yields
 * a new presenter built around that service.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPagePresenter_Factory implements Factory<OrderPagePresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public OrderPagePresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public OrderPagePresenter get() {
    return new OrderPagePresenter(userNetServiceProvider.get());
  }

  public static OrderPagePresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new OrderPagePresenter_Factory(userNetServiceProvider);
  }
}
