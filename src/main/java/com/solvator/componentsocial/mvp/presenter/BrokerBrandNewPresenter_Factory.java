/*
 * Builds BrokerBrandNewPresenter objects for Dagger: a SocialApi provider enters through the
 * constructor or create(), and each get() resolves it and passes the result to a newly constructed
 * presenter. No state changes after construction.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrokerBrandNewPresenter_Factory implements Factory<BrokerBrandNewPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrokerBrandNewPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrokerBrandNewPresenter get() {
    return new BrokerBrandNewPresenter(socialApiProvider.get());
  }

  public static BrokerBrandNewPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrokerBrandNewPresenter_Factory(socialApiProvider);
  }
}
