/*
 * Fills the userBusiness field of an already constructed CustomOrderPresenter for Dagger.
 * injectMembers asks the provider for a value on each call. The static injectUserBusiness takes
 * the value directly, and it is what CustomOrderPresenter_Factory.get() calls.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderPresenter_MembersInjector implements MembersInjector<CustomOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public CustomOrderPresenter_MembersInjector(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<CustomOrderPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new CustomOrderPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(CustomOrderPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  public static void injectUserBusiness(CustomOrderPresenter instance,
      UserBusiness userBusiness) {
    // The field is written directly, so it must not be private in the presenter.
    instance.userBusiness = userBusiness;
  }
}
