/*
 * Produces IMTeamMessageActivityPresenter objects. Each get call fetches a SocialApi from the
 * stored provider and constructs a new presenter with it.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMTeamMessageActivityPresenter_Factory implements Factory<IMTeamMessageActivityPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public IMTeamMessageActivityPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public IMTeamMessageActivityPresenter get() {
    return new IMTeamMessageActivityPresenter(socialApiProvider.get());
  }

  /**
   * create wraps the constructor. The provider is kept unresolved, so no SocialApi is requested
   * until get runs.
   */
  public static IMTeamMessageActivityPresenter_Factory create(
      Provider<SocialApi> socialApiProvider) {
    return new IMTeamMessageActivityPresenter_Factory(socialApiProvider);
  }
}
