/*
 * Dagger Factory combining two providers, Gson and UserNetService, into new OpenAccountPresenter
 * objects. Both providers are stored and only queried when get runs.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenAccountPresenter_Factory implements Factory<OpenAccountPresenter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<UserNetService> userNetServiceProvider;

  public OpenAccountPresenter_Factory(Provider<Gson> gsonProvider,
      Provider<UserNetService> userNetServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static OpenAccountPresenter_Factory create(Provider<Gson> gsonProvider,
      Provider<UserNetService> userNetServiceProvider) {
    return new OpenAccountPresenter_Factory(gsonProvider, userNetServiceProvider);
  }

  @Override
  public OpenAccountPresenter get() {
    // Argument order matters: the Gson instance comes first, then the service. Both providers are
    // called on every get, so each presenter receives whatever instances they return at that time.
    return new OpenAccountPresenter(gsonProvider.get(), userNetServiceProvider.get());
  }
}
