/*
 * Puts the SocialApi into a UserVisitorPresenter after the factory has made it. injectMembers
 * reads the provider on each call, and the static injectSocialApi lets other code assign the field
 * without an injector.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the socialApi field of a UserVisitorPresenter; injectMembers takes a new value from the provider on every call.
 */
public final class UserVisitorPresenter_MembersInjector implements MembersInjector<UserVisitorPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public UserVisitorPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<UserVisitorPresenter> create(Provider<SocialApi> socialApiProvider) {
    return new UserVisitorPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(UserVisitorPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * A direct assignment, so socialApi must be reachable from this package, and the passed value,
   * null included, is stored as it is.
   */
  public static void injectSocialApi(UserVisitorPresenter instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
