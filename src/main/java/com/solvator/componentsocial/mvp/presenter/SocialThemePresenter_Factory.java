/*
 * Builds SocialThemePresenter objects for Dagger; its socialApi field holds a Provider, so get()
 * calls it for each new presenter rather than reusing one stored API object.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialThemePresenter_Factory implements Factory<SocialThemePresenter> {
  private final Provider<SocialApi> socialApi;

  public SocialThemePresenter_Factory(Provider<SocialApi> socialApi) {
    this.socialApi = socialApi;
  }

  @Override
  public SocialThemePresenter get() {
    return new SocialThemePresenter(socialApi.get());
  }

  public static SocialThemePresenter_Factory create(Provider<SocialApi> socialApi) {
    return new SocialThemePresenter_Factory(socialApi);
  }
}
