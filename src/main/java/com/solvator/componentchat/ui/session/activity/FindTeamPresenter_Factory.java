/*
 * Builds FindTeamPresenter instances on demand: each get call pulls a SocialApi from the stored
 * provider and passes it to the presenter's constructor.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindTeamPresenter_Factory implements Factory<FindTeamPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public FindTeamPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public FindTeamPresenter get() {
    // Every call constructs a new presenter, so this factory keeps no single shared instance of
    // its own.
    return new FindTeamPresenter(socialApiProvider.get());
  }

  public static FindTeamPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new FindTeamPresenter_Factory(socialApiProvider);
  }
}
