/*
 * Injects a UserBusiness into an already constructed TraderOrderPresenter for Dagger. Each
 * injectMembers call asks the provider for a value and passes it to the static injectUserBusiness,
 * which writes the presenter's userBusiness field directly.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderOrderPresenter_MembersInjector implements MembersInjector<TraderOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public TraderOrderPresenter_MembersInjector(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<TraderOrderPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new TraderOrderPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(TraderOrderPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  public static void injectUserBusiness(TraderOrderPresenter instance,
      UserBusiness userBusiness) {
    // Direct field access means the presenter's userBusiness field must be visible from this
    // package.
    instance.userBusiness = userBusiness;
  }
}
