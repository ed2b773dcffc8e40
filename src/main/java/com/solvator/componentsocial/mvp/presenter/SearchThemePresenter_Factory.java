/*
 * Builds SearchThemePresenter objects for Dagger. Its single field is a SocialApi provider set at
 * construction; each get() resolves that provider and passes the result into a newly constructed
 * presenter, caching neither.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchThemePresenter_Factory implements Factory<SearchThemePresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SearchThemePresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SearchThemePresenter get() {
    return new SearchThemePresenter(socialApiProvider.get());
  }

  public static SearchThemePresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SearchThemePresenter_Factory(socialApiProvider);
  }
}
