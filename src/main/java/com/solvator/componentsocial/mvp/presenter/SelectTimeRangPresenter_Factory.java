/*
 * Builds SelectTimeRangPresenter objects for Dagger from a SocialApi provider, which stays
 * unresolved until get() runs.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTimeRangPresenter_Factory implements Factory<SelectTimeRangPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SelectTimeRangPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SelectTimeRangPresenter get() {
    // Each call resolves the provider once and constructs a distinct presenter around that object;
    // nothing is kept between calls.
    return new SelectTimeRangPresenter(socialApiProvider.get());
  }

  public static SelectTimeRangPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SelectTimeRangPresenter_Factory(socialApiProvider);
  }
}
