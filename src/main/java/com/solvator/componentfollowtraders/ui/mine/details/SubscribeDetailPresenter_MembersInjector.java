/*
 * Fills the socialApi field of an existing SubscribeDetailPresenter. injectMembers asks the held
 * provider for a SocialApi on each call and passes it to the static injectSocialApi, which the
 * presenter factory also calls directly.
 */
package com.solvator.componentfollowtraders.ui.mine.details;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailPresenter_MembersInjector implements MembersInjector<SubscribeDetailPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeDetailPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SubscribeDetailPresenter> create(
      Provider<SocialApi> socialApiProvider) {
    return new SubscribeDetailPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * This is a plain field assignment, so whatever value is passed, null included, is stored as is.
   */
  public static void injectSocialApi(SubscribeDetailPresenter instance,
      SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
