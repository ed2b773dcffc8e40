/*
 * Assigns SocialApi and UserBusiness dependencies to an existing SubscribeDetailBillPresenter.
 * injectMembers reads both stored providers and passes their values to two static setters, which
 * SubscribeDetailBillPresenter_Factory also calls directly after construction.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailBillPresenter_MembersInjector implements MembersInjector<SubscribeDetailBillPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  private final Provider<UserBusiness> userBusinessProvider;

  public SubscribeDetailBillPresenter_MembersInjector(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    this.socialApiProvider = socialApiProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<SubscribeDetailBillPresenter> create(
      Provider<SocialApi> socialApiProvider, Provider<UserBusiness> userBusinessProvider) {
    return new SubscribeDetailBillPresenter_MembersInjector(socialApiProvider, userBusinessProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailBillPresenter instance) {
    // SocialApi is assigned first and UserBusiness second. If the second provider throws, the
    // presenter keeps its new socialApi but not a new userBusiness.
    injectSocialApi(instance, socialApiProvider.get());
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  /**
   * Writes the field directly, so socialApi and userBusiness in the presenter must be non-private
   * and stay in this package.
   */
  public static void injectSocialApi(SubscribeDetailBillPresenter instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }

  public static void injectUserBusiness(SubscribeDetailBillPresenter instance,
      UserBusiness userBusiness) {
    instance.userBusiness = userBusiness;
  }
}
