/*
 * Builds SignalNetService instances for dagger. The factory keeps a SocialApi provider, and each
 * get call creates a new service from the api that provider returns.
 */
package com.solvator.componentfollowtraders.services;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalNetService_Factory implements Factory<SignalNetService> {
  private final Provider<SocialApi> socialApiProvider;

  public SignalNetService_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SignalNetService get() {
    return new SignalNetService(socialApiProvider.get());
  }

  public static SignalNetService_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SignalNetService_Factory(socialApiProvider);
  }

}
