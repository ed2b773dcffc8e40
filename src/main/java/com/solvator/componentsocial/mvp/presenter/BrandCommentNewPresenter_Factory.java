/*
 * Builds BrandCommentNewPresenter objects for Dagger by pairing each new presenter with whatever
 * SocialApi the stored provider yields.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandCommentNewPresenter_Factory implements Factory<BrandCommentNewPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public BrandCommentNewPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public BrandCommentNewPresenter get() {
    return new BrandCommentNewPresenter(socialApiProvider.get());
  }

  public static BrandCommentNewPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    // create() is the static entry point to the same constructor; either way the provider lookup
    // waits until get() runs.
    return new BrandCommentNewPresenter_Factory(socialApiProvider);
  }
}
