/*
 * Creates OrderFragmentPresenter objects. The no-argument constructor runs first, and then the
 * userBusiness field is set from the stored provider, so every get call returns a new presenter
 * that already holds a UserBusiness.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFragmentPresenter_Factory implements Factory<OrderFragmentPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public OrderFragmentPresenter_Factory(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public OrderFragmentPresenter get() {
    OrderFragmentPresenter instance = newInstance();
    OrderFragmentPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static OrderFragmentPresenter_Factory create(Provider<UserBusiness> userBusinessProvider) {
    return new OrderFragmentPresenter_Factory(userBusinessProvider);
  }

  /**
   * newInstance only constructs the presenter. A presenter obtained this way has skipped the
   * userBusiness field injection that get performs.
   */
  public static OrderFragmentPresenter newInstance() {
    return new OrderFragmentPresenter();
  }
}
