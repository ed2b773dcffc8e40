/*
 * Dagger factory for TopicGatherPresenter. create() wraps a SocialApi provider, and each get()
 * constructs a fresh presenter, resolving the provider only then rather than when the factory is
 * built.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicGatherPresenter_Factory implements Factory<TopicGatherPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public TopicGatherPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public TopicGatherPresenter get() {
    return new TopicGatherPresenter(socialApiProvider.get());
  }

  public static TopicGatherPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new TopicGatherPresenter_Factory(socialApiProvider);
  }
}
