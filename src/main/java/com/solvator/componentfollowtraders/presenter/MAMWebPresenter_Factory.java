/*
 * Supplies MAMWebPresenter instances for dependency injection. Each get call builds a new
 * presenter from the Gson the provider returns.
 */
package com.solvator.componentfollowtraders.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAMWebPresenter_Factory implements Factory<MAMWebPresenter> {
  private final Provider<Gson> gsonProvider;

  public MAMWebPresenter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MAMWebPresenter get() {
    // The provider is asked once per call, so each presenter receives whatever Gson that provider
    // yields at that time.
    return new MAMWebPresenter(gsonProvider.get());
  }

  public static MAMWebPresenter_Factory create(Provider<Gson> gsonProvider) {
    return new MAMWebPresenter_Factory(gsonProvider);
  }
}
