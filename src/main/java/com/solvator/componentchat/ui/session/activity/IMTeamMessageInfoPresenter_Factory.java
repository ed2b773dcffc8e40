/*
 * Creates IMTeamMessageInfoPresenter instances. Each is built in get from a SocialApi freshly
 * requested from the stored provider.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTeamMessageInfoPresenter_Factory implements Factory<IMTeamMessageInfoPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public IMTeamMessageInfoPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public IMTeamMessageInfoPresenter get() {
    // No instance is cached, so two get calls return two distinct presenters. They may still share
    // one SocialApi if the provider returns the same object.
    return new IMTeamMessageInfoPresenter(socialApiProvider.get());
  }

  public static IMTeamMessageInfoPresenter_Factory create(
      Provider<SocialApi> socialApiProvider) {
    return new IMTeamMessageInfoPresenter_Factory(socialApiProvider);
  }
}
