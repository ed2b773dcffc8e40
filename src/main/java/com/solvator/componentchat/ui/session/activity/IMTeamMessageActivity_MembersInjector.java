/*
 * Supplies an IMTeamMessageActivity with its IMTeamMessageActivityPresenter. injectMembers asks
 * the stored provider for it and passes the result to MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTeamMessageActivity_MembersInjector implements MembersInjector<IMTeamMessageActivity> {
  private final Provider<IMTeamMessageActivityPresenter> presenterProvider;

  /**
   * Holding a provider rather than a presenter defers creation until injection, so constructing
   * this injector creates no presenter.
   */
  public IMTeamMessageActivity_MembersInjector(
      Provider<IMTeamMessageActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IMTeamMessageActivity> create(
      Provider<IMTeamMessageActivityPresenter> presenterProvider) {
    return new IMTeamMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMTeamMessageActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
