/*
 * Builds OrderDetailsPresenter objects for Dagger; the factory keeps only a SocialApi provider and
 * calls it inside get(), once per presenter it constructs.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public OrderDetailsPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    return new OrderDetailsPresenter(socialApiProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    // Wraps the provider exactly as the public constructor does; no lookup happens yet.
    return new OrderDetailsPresenter_Factory(socialApiProvider);
  }
}
