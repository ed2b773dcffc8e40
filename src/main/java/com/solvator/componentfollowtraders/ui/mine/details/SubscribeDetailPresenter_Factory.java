/*
 * Builds SubscribeDetailPresenter objects for dependency injection. get() creates a presenter with
 * the no-argument constructor, then fills its socialApi field through
 * SubscribeDetailPresenter_MembersInjector, asking the held provider for a SocialApi on every
 * call.
 */
package com.solvator.componentfollowtraders.ui.mine.details;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDetailPresenter_Factory implements Factory<SubscribeDetailPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubscribeDetailPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SubscribeDetailPresenter get() {
    SubscribeDetailPresenter instance = newInstance();
    SubscribeDetailPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static SubscribeDetailPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SubscribeDetailPresenter_Factory(socialApiProvider);
  }

  /**
   * Returns a presenter whose socialApi is still unset, so callers must inject it, as get() does.
   */
  public static SubscribeDetailPresenter newInstance() {
    return new SubscribeDetailPresenter();
  }
}
