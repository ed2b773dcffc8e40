/*
 * Builds SelectPcOrderPresenter objects for Dagger in two steps: get() constructs the presenter
 * with a SocialApi through newInstance, then sets its userBusiness field through
 * SelectPcOrderPresenter_MembersInjector using a UserBusiness from the second provider.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPcOrderPresenter_Factory implements Factory<SelectPcOrderPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  private final Provider<UserBusiness> userBusinessProvider;

  public SelectPcOrderPresenter_Factory(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    this.socialApiProvider = socialApiProvider;
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public SelectPcOrderPresenter get() {
    // The instance must exist before field injection, so any use of userBusiness inside the
    // presenter's constructor would not see the injected value.
    SelectPcOrderPresenter instance = newInstance(socialApiProvider.get());
    SelectPcOrderPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static SelectPcOrderPresenter_Factory create(Provider<SocialApi> socialApiProvider,
      Provider<UserBusiness> userBusinessProvider) {
    return new SelectPcOrderPresenter_Factory(socialApiProvider, userBusinessProvider);
  }

  /**
   * Constructs without field injection; get() is the path that also assigns userBusiness.
   */
  public static SelectPcOrderPresenter newInstance(SocialApi socialApi) {
    return new SelectPcOrderPresenter(socialApi);
  }
}
