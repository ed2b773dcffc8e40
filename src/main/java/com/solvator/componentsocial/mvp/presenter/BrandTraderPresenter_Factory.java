/*
 * Builds BrandTraderPresenter objects for Dagger; construction only records the SocialApi
 * provider, and get() resolves it afresh each time before calling the presenter's one-argument
 * constructor. This factory never reuses a presenter.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandTraderPresenter_Factory implements Factory<BrandTraderPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandTraderPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandTraderPresenter get() {
    return new BrandTraderPresenter(socialApiProvider.get());
  }

  public static BrandTraderPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandTraderPresenter_Factory(socialApiProvider);
  }
}
