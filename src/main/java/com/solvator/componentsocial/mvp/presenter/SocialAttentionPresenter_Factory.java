/*
 * Builds SocialAttentionPresenter objects for Dagger by keeping a SocialApi provider and, on every
 * get() call, resolving it and passing the result straight into a newly constructed presenter,
 * with no caching in between.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAttentionPresenter_Factory implements Factory<SocialAttentionPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialAttentionPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialAttentionPresenter get() {
    return new SocialAttentionPresenter(socialApiProvider.get());
  }

  public static SocialAttentionPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialAttentionPresenter_Factory(socialApiProvider);
  }
}
