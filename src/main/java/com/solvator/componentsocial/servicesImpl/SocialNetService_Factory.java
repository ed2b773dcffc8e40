/*
 * Supplies SocialNetService instances for Dagger. Each get call builds a new service from a
 * SocialApi taken from the stored provider, and the static create method mirrors the constructor.
 */
package com.solvator.componentsocial.servicesImpl;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialNetService_Factory implements Factory<SocialNetService> {
  private final Provider<SocialApi> socialApiProvider;

  public SocialNetService_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SocialNetService get() {
    return new SocialNetService(socialApiProvider.get());
  }

  public static SocialNetService_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SocialNetService_Factory(socialApiProvider);
  }
}
