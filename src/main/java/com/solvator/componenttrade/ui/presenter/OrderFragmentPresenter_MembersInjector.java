/*
 * Assigns a UserBusiness to an existing OrderFragmentPresenter. injectMembers pulls the value from
 * its provider, and the static injectUserBusiness does the actual field write.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragmentPresenter_MembersInjector implements MembersInjector<OrderFragmentPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public OrderFragmentPresenter_MembersInjector(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<OrderFragmentPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new OrderFragmentPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(OrderFragmentPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  /**
   * Static so that OrderFragmentPresenter_Factory can set the field without building an injector.
   * It writes instance.userBusiness directly, so that field must stay non-private and in this
   * package.
   */
  public static void injectUserBusiness(OrderFragmentPresenter instance,
      UserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }
}
