/*
 * Builds BrandHomeNewPresenter objects for Dagger from a SocialApi provider.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandHomeNewPresenter_Factory implements Factory<BrandHomeNewPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandHomeNewPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandHomeNewPresenter get() {
    // The provider is queried on each get(), never in the constructor, so every new presenter
    // receives the SocialApi the provider returns at that call.
    return new BrandHomeNewPresenter(socialApiProvider.get());
  }

  public static BrandHomeNewPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandHomeNewPresenter_Factory(socialApiProvider);
  }
}
