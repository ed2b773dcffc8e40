/*
 * Dagger factory that builds a new SocialTradeNotesPresenter on every get(). It reads the
 * SocialApi from the injected provider only at that moment, so no SocialApi is requested until a
 * presenter is.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialTradeNotesPresenter_Factory implements Factory<SocialTradeNotesPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialTradeNotesPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialTradeNotesPresenter get() {
    return new SocialTradeNotesPresenter(socialApiProvider.get());
  }

  public static SocialTradeNotesPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialTradeNotesPresenter_Factory(socialApiProvider);
  }
}
