/*
 * Builds NewFansAndAttentionPresenter objects for Dagger, keeping a SocialApi provider from
 * construction and resolving it each time get() runs, so every new presenter receives the object
 * the provider returns then.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFansAndAttentionPresenter_Factory implements Factory<NewFansAndAttentionPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public NewFansAndAttentionPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public NewFansAndAttentionPresenter get() {
    return new NewFansAndAttentionPresenter(socialApiProvider.get());
  }

  public static NewFansAndAttentionPresenter_Factory create(
      Provider<SocialApi> socialApiProvider) {
    // Static counterpart of the constructor, with identical effect.
    return new NewFansAndAttentionPresenter_Factory(socialApiProvider);
  }
}
