/*
 * Sets the socialApi field of an existing SubscribeSmsPresenter. injectMembers fetches a value
 * from the provider on each call and delegates to the static injectSocialApi. The factory calls
 * the same helper directly, so both paths write the same field.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeSmsPresenter_MembersInjector implements MembersInjector<SubscribeSmsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeSmsPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SubscribeSmsPresenter> create(Provider<SocialApi> socialApiProvider) {
    return new SubscribeSmsPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(SubscribeSmsPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  public static void injectSocialApi(SubscribeSmsPresenter instance, SocialApi socialApi) {
    // Overwrites any earlier value, and a null is stored as given.
    instance.socialApi = socialApi;
  }
}
