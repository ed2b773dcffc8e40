/*
 * Builds BrandIntroPresenter objects for Dagger: the constructor or create() stores a SocialApi
 * provider, and get() later resolves it and constructs a new presenter with the result; repeated
 * calls resolve it again.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandIntroPresenter_Factory implements Factory<BrandIntroPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandIntroPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandIntroPresenter get() {
    return new BrandIntroPresenter(socialApiProvider.get());
  }

  public static BrandIntroPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandIntroPresenter_Factory(socialApiProvider);
  }
}
