/*
 * Builds BrandActivitiesPresenter objects for Dagger. The provider kept from construction is read
 * only inside get(), so each call fetches a SocialApi at that moment and passes it to a new
 * presenter.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandActivitiesPresenter_Factory implements Factory<BrandActivitiesPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandActivitiesPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandActivitiesPresenter get() {
    return new BrandActivitiesPresenter(socialApiProvider.get());
  }

  public static BrandActivitiesPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new BrandActivitiesPresenter_Factory(socialApiProvider);
  }
}
