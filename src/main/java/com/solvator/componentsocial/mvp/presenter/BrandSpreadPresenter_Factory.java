/*
 * Builds BrandSpreadPresenter objects for Dagger from a SocialApi provider held in a final field.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandSpreadPresenter_Factory implements Factory<BrandSpreadPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandSpreadPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandSpreadPresenter get() {
    // Each call constructs a separate presenter; whether they share one SocialApi depends solely
    // on what the provider returns.
    return new BrandSpreadPresenter(socialApiProvider.get());
  }

  public static BrandSpreadPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandSpreadPresenter_Factory(socialApiProvider);
  }
}
