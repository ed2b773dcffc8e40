/*
 * Assigns a UserBusiness to an existing SubscribeDetailOrderPresenter. injectMembers reads the
 * stored provider and delegates to a static setter, which the matching factory also uses.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailOrderPresenter_MembersInjector implements MembersInjector<SubscribeDetailOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailOrderPresenter_MembersInjector(
      Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<SubscribeDetailOrderPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailOrderPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailOrderPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  /**
   * Static so it works without an injector instance. It writes instance.userBusiness directly, so
   * that field must stay non-private within this package.
   */
  public static void injectUserBusiness(SubscribeDetailOrderPresenter instance,
      UserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }
}
