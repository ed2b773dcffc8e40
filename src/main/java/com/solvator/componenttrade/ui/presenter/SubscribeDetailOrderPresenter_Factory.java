/*
 * Creates SubscribeDetailOrderPresenter objects. get constructs the presenter with no arguments
 * and then sets its userBusiness field from the stored provider via
 * SubscribeDetailOrderPresenter_MembersInjector.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDetailOrderPresenter_Factory implements Factory<SubscribeDetailOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailOrderPresenter_Factory(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public SubscribeDetailOrderPresenter get() {
    // Construction comes before injection, so userBusiness is not yet available inside the
    // presenter's constructor.
    SubscribeDetailOrderPresenter instance = newInstance();
    SubscribeDetailOrderPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static SubscribeDetailOrderPresenter_Factory create(
      Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailOrderPresenter_Factory(userBusinessProvider);
  }

  /**
   * Constructs only, without setting userBusiness.
   */
  public static SubscribeDetailOrderPresenter newInstance() {
    return new SubscribeDetailOrderPresenter();
  }
}
