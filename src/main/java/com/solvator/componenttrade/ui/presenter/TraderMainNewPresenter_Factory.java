/*
 * Creates TraderMainNewPresenter objects by passing a UserNetService from the stored provider into
 * the constructor on each get call. QuotesTradeFragment_MembersInjector takes a provider of this
 * same presenter type.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraderMainNewPresenter_Factory implements Factory<TraderMainNewPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public TraderMainNewPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  @Override
  public TraderMainNewPresenter get() {
    return new TraderMainNewPresenter(userNetServiceProvider.get());
  }

  public static TraderMainNewPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new TraderMainNewPresenter_Factory(userNetServiceProvider);
  }
}
