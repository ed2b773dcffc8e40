/*
 * Creates SubscribeDetailBillPresenter objects in two steps. First the no-argument constructor
 * builds the presenter, then its socialApi and userBusiness fields are set from the two stored
 * providers through SubscribeDetailBillPresenter_MembersInjector.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDetailBillPresenter_Factory implements Factory<SubscribeDetailBillPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailBillPresenter_Factory(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    this.socialApiProvider = socialApiProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public SubscribeDetailBillPresenter get() {
    // Fields are assigned only after construction, so the presenter's constructor cannot use
    // either dependency.
    SubscribeDetailBillPresenter instance = newInstance();
    // SocialApi is set before UserBusiness. Each provider is called once per get, so every
    // presenter gets its own get() results.
    SubscribeDetailBillPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    SubscribeDetailBillPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static SubscribeDetailBillPresenter_Factory create(
      Provider<SocialApi> socialApiProvider, Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailBillPresenter_Factory(socialApiProvider, userBusinessProvider);
  }

  /**
   * Skips both field injections, so a presenter made here has neither dependency set by this
   * factory.
   */
  public static SubscribeDetailBillPresenter newInstance() {
    return new SubscribeDetailBillPresenter();
  }
}
