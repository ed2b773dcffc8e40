/*
 * Builds BrandHomepagePresenter objects for Dagger; it stores only a SocialApi provider and, on
 * each get(), constructs a presenter around one object drawn from it.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandHomepagePresenter_Factory implements Factory<BrandHomepagePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandHomepagePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandHomepagePresenter get() {
    return new BrandHomepagePresenter(socialApiProvider.get());
  }

  public static BrandHomepagePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    // Equivalent to calling the public constructor with the same provider.
    return new BrandHomepagePresenter_Factory(socialApiProvider);
  }
}
