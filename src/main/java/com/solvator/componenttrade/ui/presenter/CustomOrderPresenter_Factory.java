/*
 * Builds CustomOrderPresenter objects for Dagger. get() creates the presenter with its no-argument
 * constructor and then fills its userBusiness field with a value taken from the provider. create()
 * wraps a provider in a new factory.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomOrderPresenter_Factory implements Factory<CustomOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public CustomOrderPresenter_Factory(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public CustomOrderPresenter get() {
    CustomOrderPresenter instance = newInstance();
    // Injection happens after construction, so the presenter's constructor cannot yet use
    // userBusiness.
    CustomOrderPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static CustomOrderPresenter_Factory create(Provider<UserBusiness> userBusinessProvider) {
    return new CustomOrderPresenter_Factory(userBusinessProvider);
  }

  /**
   * Returns a bare presenter with nothing injected; a caller using it directly must set
   * userBusiness itself.
   */
  public static CustomOrderPresenter newInstance() {
    return new CustomOrderPresenter();
  }
}
