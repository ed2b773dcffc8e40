/*
 * Builds CommonThemeListPresenter objects for Dagger. The socialApi field holds a Provider, so
 * get() must call its get() to obtain the object passed to each new presenter it creates.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonThemeListPresenter_Factory implements Factory<CommonThemeListPresenter> {
  private final Provider<SocialApi> socialApi;

  public CommonThemeListPresenter_Factory(Provider<SocialApi> socialApi) {
    this.socialApi = socialApi;
  }

  @Override
  public CommonThemeListPresenter get() {
    return new CommonThemeListPresenter(socialApi.get());
  }

  public static CommonThemeListPresenter_Factory create(Provider<SocialApi> socialApi) {
    return new CommonThemeListPresenter_Factory(socialApi);
  }
}
