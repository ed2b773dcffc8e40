package com.solvator.componentuser.ui.activity.followstart;

import com.solvator.basiclib.net.api.FollowStarApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowStarHomePresenter_Factory implements Factory<FollowStarHomePresenter> {
  private final Provider<FollowStarApi> apiProvider;

  public FollowStarHomePresenter_Factory(Provider<FollowStarApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FollowStarHomePresenter get() {
    // Each get() builds a new presenter. The api is pulled from its provider at that call, not
    // when the factory is created.
    return new FollowStarHomePresenter(apiProvider.get());
  }

  public static FollowStarHomePresenter_Factory create(Provider<FollowStarApi> apiProvider) {
    return new FollowStarHomePresenter_Factory(apiProvider);
  }
}
