/*
 * Builds SocialBlogPresenter objects for Dagger.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialBlogPresenter_Factory implements Factory<SocialBlogPresenter> {
  /**
   * Set once by the constructor; the only input get() needs.
   */
  private final Provider<SocialApi> socialApiProvider;

  public SocialBlogPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialBlogPresenter get() {
    // Resolves the provider anew on each call, so a new presenter is paired with whatever
    // SocialApi the provider yields at that time.
    return new SocialBlogPresenter(socialApiProvider.get());
  }

  public static SocialBlogPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialBlogPresenter_Factory(socialApiProvider);
  }
}
