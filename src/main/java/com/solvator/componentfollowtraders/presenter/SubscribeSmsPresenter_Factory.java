/*
 * Dagger factory for SubscribeSmsPresenter. It constructs the presenter with its no-argument
 * constructor and then sets socialApi through the members injector's static helper. Each get()
 * asks the provider again, so whether presenters share one SocialApi depends on the provider's
 * scope.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeSmsPresenter_Factory implements Factory<SubscribeSmsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeSmsPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SubscribeSmsPresenter get() {
    SubscribeSmsPresenter instance = newInstance();
    SubscribeSmsPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static SubscribeSmsPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SubscribeSmsPresenter_Factory(socialApiProvider);
  }

  public static SubscribeSmsPresenter newInstance() {
    return new SubscribeSmsPresenter();
  }
}
