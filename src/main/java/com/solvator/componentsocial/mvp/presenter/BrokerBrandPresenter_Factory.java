/*
 * Builds BrokerBrandPresenter objects for Dagger.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrokerBrandPresenter_Factory implements Factory<BrokerBrandPresenter> {
  /**
   * The factory's only state; final and set once, so every get() on this factory consults the same
   * provider.
   */
  private final Provider<SocialApi> socialApiProvider;

  public BrokerBrandPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrokerBrandPresenter get() {
    // Resolves the provider per call and constructs a new presenter around the result.
    return new BrokerBrandPresenter(socialApiProvider.get());
  }

  public static BrokerBrandPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrokerBrandPresenter_Factory(socialApiProvider);
  }
}
