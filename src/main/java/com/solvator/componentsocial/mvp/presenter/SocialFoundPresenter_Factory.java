/*
 * Supplies SocialFoundPresenter instances for Dagger. Each get call takes a SocialNetService from
 * the stored provider and wraps it in a new presenter, so whether presenters share one service
 * depends on that provider's scope. The static create method is an alternative to calling the
 * constructor.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.componentsocial.servicesImpl.SocialNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialFoundPresenter_Factory implements Factory<SocialFoundPresenter> {
  private final Provider<SocialNetService> socialNetServiceProvider;

  public SocialFoundPresenter_Factory(
      Provider<SocialNetService> socialNetServiceProvider) {
    this.socialNetServiceProvider = socialNetServiceProvider;
  }

  @Override
  public SocialFoundPresenter get() {
    return new SocialFoundPresenter(socialNetServiceProvider.get());
  }

  public static SocialFoundPresenter_Factory create(
      Provider<SocialNetService> socialNetServiceProvider) {
    return new SocialFoundPresenter_Factory(socialNetServiceProvider);
  }
}
