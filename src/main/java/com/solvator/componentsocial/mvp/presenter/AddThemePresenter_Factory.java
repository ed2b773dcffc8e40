/*
 * Builds AddThemePresenter objects for Dagger: the factory holds a SocialApi provider, and each
 * get() call asks that provider for an API object and passes it to a new presenter.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddThemePresenter_Factory implements Factory<AddThemePresenter> {
  private final Provider<SocialApi> socialApi;

  public AddThemePresenter_Factory(Provider<SocialApi> socialApi) {
    this.socialApi = socialApi;
  }

  @Override
  public AddThemePresenter get() {
    return new AddThemePresenter(socialApi.get());
  }

  public static AddThemePresenter_Factory create(Provider<SocialApi> socialApi) {
    return new AddThemePresenter_Factory(socialApi);
  }
}
