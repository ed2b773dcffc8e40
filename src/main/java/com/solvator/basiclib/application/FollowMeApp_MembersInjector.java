/*
 * Injects FollowMeApp's members: injectMembers asks the provider for an HttpManager and hands it
 * to the static injectHttpManager, which assigns the public httpManager field.
 */
package com.solvator.basiclib.application;

import com.solvator.basiclib.manager.HttpManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowMeApp_MembersInjector implements MembersInjector<FollowMeApp> {
  private final Provider<HttpManager> httpManagerProvider;

  public FollowMeApp_MembersInjector(Provider<HttpManager> httpManagerProvider) {
    this.httpManagerProvider = httpManagerProvider;
  }

  public static MembersInjector<FollowMeApp> create(Provider<HttpManager> httpManagerProvider) {
    return new FollowMeApp_MembersInjector(httpManagerProvider);
  }

  @Override
  public void injectMembers(FollowMeApp instance) {
    // Each injection makes a fresh get call; whether it returns a shared instance depends on the
    // provider's binding.
    injectHttpManager(instance, httpManagerProvider.get());
  }

  public static void injectHttpManager(FollowMeApp instance, HttpManager httpManager) {
    instance.httpManager = httpManager;
  }
}
