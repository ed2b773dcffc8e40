/*
 * Builds BrandQuotePresenter objects for Dagger.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandQuotePresenter_Factory implements Factory<BrandQuotePresenter> {
  /**
   * Source of the SocialApi each presenter receives; held unresolved so that get(), not the
   * constructor, performs the lookup.
   */
  private final Provider<SocialApi> socialApiProvider;

  public BrandQuotePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandQuotePresenter get() {
    // A new presenter per call; nothing is cached in this factory.
    return new BrandQuotePresenter(socialApiProvider.get());
  }

  public static BrandQuotePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandQuotePresenter_Factory(socialApiProvider);
  }
}
