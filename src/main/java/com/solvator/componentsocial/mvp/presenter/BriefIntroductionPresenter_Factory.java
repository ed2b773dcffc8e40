/*
 * Builds BriefIntroductionPresenter objects for Dagger.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriefIntroductionPresenter_Factory implements Factory<BriefIntroductionPresenter> {
  /**
   * Kept rather than resolved so the SocialApi is fetched at get() time; an object obtained here
   * goes straight into the presenter's constructor.
   */
  private final Provider<SocialApi> socialApiProvider;

  public BriefIntroductionPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BriefIntroductionPresenter get() {
    return new BriefIntroductionPresenter(socialApiProvider.get());
  }

  public static BriefIntroductionPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    // Same result as calling the public constructor.
    return new BriefIntroductionPresenter_Factory(socialApiProvider);
  }
}
