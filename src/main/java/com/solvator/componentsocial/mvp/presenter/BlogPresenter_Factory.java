/*
 * Builds BlogPresenter objects for Dagger from a Gson provider; each get() call fetches a Gson
 * object from that provider and hands it to a new presenter's constructor.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPresenter_Factory implements Factory<BlogPresenter> {
  private final Provider<Gson> gsonProvider;

  public BlogPresenter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BlogPresenter get() {
    return new BlogPresenter(gsonProvider.get());
  }

  public static BlogPresenter_Factory create(Provider<Gson> gsonProvider) {
    return new BlogPresenter_Factory(gsonProvider);
  }
}
