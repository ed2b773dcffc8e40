/*
 * Dagger Factory that hands the presenter a SocialApi directly, not the UserNetService wrapper the
 * other factories use.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrScanPresenter_Factory implements Factory<QrScanPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public QrScanPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static QrScanPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new QrScanPresenter_Factory(socialApiProvider);
  }

  @Override
  public QrScanPresenter get() {
    // Queries the SocialApi provider on each call and builds a new presenter around it.
    return new QrScanPresenter(socialApiProvider.get());
  }
}
