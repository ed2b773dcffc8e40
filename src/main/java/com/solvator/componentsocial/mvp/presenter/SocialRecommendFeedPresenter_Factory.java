/*
 * Supplies SocialRecommendFeedPresenter instances for Dagger. Each get call builds a new presenter
 * around whatever SocialNetService the stored provider returns at that moment, so sharing of the
 * service follows the provider's scope. The static create method does the same job as the public
 * constructor.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.componentsocial.servicesImpl.SocialNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialRecommendFeedPresenter_Factory implements Factory<SocialRecommendFeedPresenter> {
  private final Provider<SocialNetService> socialNetServiceProvider;

  public SocialRecommendFeedPresenter_Factory(
      Provider<SocialNetService> socialNetServiceProvider) {
    this.socialNetServiceProvider = socialNetServiceProvider;
  }

  @Override
  public SocialRecommendFeedPresenter get() {
    return new SocialRecommendFeedPresenter(socialNetServiceProvider.get());
  }

  public static SocialRecommendFeedPresenter_Factory create(
      Provider<SocialNetService> socialNetServiceProvider) {
    return new SocialRecommendFeedPresenter_Factory(socialNetServiceProvider);
  }
}
