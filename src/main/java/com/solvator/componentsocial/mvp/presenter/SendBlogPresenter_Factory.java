/*
 * Builds SendBlogPresenter objects for Dagger; create() or the constructor records a SocialApi
 * provider, and each get() call resolves it and constructs one new presenter around the result,
 * caching nothing.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendBlogPresenter_Factory implements Factory<SendBlogPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SendBlogPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SendBlogPresenter get() {
    return new SendBlogPresenter(socialApiProvider.get());
  }

  public static SendBlogPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SendBlogPresenter_Factory(socialApiProvider);
  }
}
