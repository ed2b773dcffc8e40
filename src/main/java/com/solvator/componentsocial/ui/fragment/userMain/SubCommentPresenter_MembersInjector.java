/*
 * Fills a SubCommentPresenter that already exists with its SocialApi. Dagger calls injectMembers
 * after the factory has built the presenter, and the static injectSocialApi lets other code set
 * the same field without an injector.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the socialApi field of a SubCommentPresenter; injectMembers takes a new value from the provider on every call.
 */
public final class SubCommentPresenter_MembersInjector implements MembersInjector<SubCommentPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SubCommentPresenter_MembersInjector(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<SubCommentPresenter> create(Provider<SocialApi> socialApiProvider) {
    return new SubCommentPresenter_MembersInjector(socialApiProvider);
  }

  @Override
  public void injectMembers(SubCommentPresenter instance) {
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * Plain field assignment, so socialApi must be reachable from this package, and whatever value
   * arrives, null included, is stored unchanged.
   */
  public static void injectSocialApi(SubCommentPresenter instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
