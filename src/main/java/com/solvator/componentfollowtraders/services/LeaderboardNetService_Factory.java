/*
 * Builds LeaderboardNetService instances for dagger. The factory keeps a SocialApi provider, and
 * on each get call it asks that provider for an api and passes it to a new service.
 */
package com.solvator.componentfollowtraders.services;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardNetService_Factory implements Factory<LeaderboardNetService> {
  private final Provider<SocialApi> socialApiProvider;

  public LeaderboardNetService_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public LeaderboardNetService get() {
    return new LeaderboardNetService(socialApiProvider.get());
  }

  public static LeaderboardNetService_Factory create(Provider<SocialApi> socialApiProvider) {
    return new LeaderboardNetService_Factory(socialApiProvider);
  }

}
