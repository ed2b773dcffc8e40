/*
 * Dagger members injector for MainService: it holds a SocialApi provider, and on injectMembers it
 * takes one instance and writes it into the service's package-private socialApi field.
 */
package com.solvator.followme.service;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainService_MembersInjector implements MembersInjector<MainService> {

  private final Provider<SocialApi> socialApiProvider;

  public MainService_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<MainService> create(Provider<SocialApi> socialApiProvider) {
    return new MainService_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(MainService instance) {
    // The provider is asked again on each call, so whether instances are shared depends on its
    // scope.
    injectSocialApi(instance, socialApiProvider.get());
  }

  public static void injectSocialApi(MainService instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
