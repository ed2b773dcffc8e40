/*
 * Dagger members injector for SplashActivity that fills two fields from providers. The presenter
 * is written through MActivity_MembersInjector's static helper, which sets the field the activity
 * inherits. socialApi is written directly into the activity's package-private field.
 */
package com.solvator.followme.ui;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  private final Provider<EPresenter> presenterProvider;

  private final Provider<SocialApi> socialApiProvider;

  public SplashActivity_MembersInjector(Provider<EPresenter> presenterProvider,
      Provider<SocialApi> socialApiProvider) {
    this.presenterProvider = presenterProvider;
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<EPresenter> presenterProvider,
      Provider<SocialApi> socialApiProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, socialApiProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The presenter is set first, then socialApi; each provider is asked once per injectMembers
    // call.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * Static and public, so a ready SocialApi can be written without going through a provider.
   */
  public static void injectSocialApi(SplashActivity instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
