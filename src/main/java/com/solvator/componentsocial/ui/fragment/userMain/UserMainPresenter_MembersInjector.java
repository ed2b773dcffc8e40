/*
 * Sets the SocialApi on a UserMainPresenter after the factory has built it. injectMembers asks the
 * provider for the value on each call, and the static injectSocialApi lets other code set the
 * field without an injector.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the socialApi field of a UserMainPresenter; injectMembers takes a new value from the provider on every call.
 */
public final class UserMainPresenter_MembersInjector implements MembersInjector<UserMainPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public UserMainPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<UserMainPresenter> create(Provider<SocialApi> socialApiProvider) {
    return new UserMainPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(UserMainPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * Direct field write, so socialApi must be visible to this package, and the given value, null
   * included, is kept unchanged.
   */
  public static void injectSocialApi(UserMainPresenter instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
