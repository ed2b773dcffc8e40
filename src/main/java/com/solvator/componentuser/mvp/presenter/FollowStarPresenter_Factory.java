/*
 * Dagger Factory whose only dependency is a Gson provider. Unlike the network-backed factories, it
 * passes no UserNetService.
 */
package com.solvator.componentuser.mvp.presenter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowStarPresenter_Factory implements Factory<FollowStarPresenter> {
  private final Provider<Gson> gsonProvider;

  public FollowStarPresenter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static FollowStarPresenter_Factory create(Provider<Gson> gsonProvider) {
    return new FollowStarPresenter_Factory(gsonProvider);
  }

  @Override
  public FollowStarPresenter get() {
    // Fetches a Gson instance on each call and builds a new presenter around it.
    return new FollowStarPresenter(gsonProvider.get());
  }
}
