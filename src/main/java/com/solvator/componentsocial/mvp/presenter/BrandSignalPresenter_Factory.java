/*
 * Builds BrandSignalPresenter objects for Dagger, deferring the SocialApi lookup to get(): each
 * call pulls an object from the stored provider and wraps it in a new presenter, with no caching
 * here.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandSignalPresenter_Factory implements Factory<BrandSignalPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandSignalPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandSignalPresenter get() {
    return new BrandSignalPresenter(socialApiProvider.get());
  }

  public static BrandSignalPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandSignalPresenter_Factory(socialApiProvider);
  }
}
