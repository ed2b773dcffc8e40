/*
 * Builds SetIntroPresenter objects for Dagger.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIntroPresenter_Factory implements Factory<SetIntroPresenter> {
  /**
   * Stored unresolved; get() queries it per call, so each new presenter gets the SocialApi the
   * provider returns at that moment.
   */
  private final Provider<SocialApi> socialApiProvider;

  public SetIntroPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SetIntroPresenter get() {
    return new SetIntroPresenter(socialApiProvider.get());
  }

  public static SetIntroPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    // Equivalent to the public constructor; no SocialApi is fetched until get() runs.
    return new SetIntroPresenter_Factory(socialApiProvider);
  }
}
