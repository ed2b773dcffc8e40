/*
 * Injects an IMTeamMessageInfoActivity with an IMTeamMessageInfoPresenter. injectMembers obtains
 * the presenter from the provider and delegates the assignment to
 * MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMTeamMessageInfoActivity_MembersInjector implements MembersInjector<IMTeamMessageInfoActivity> {
  private final Provider<IMTeamMessageInfoPresenter> presenterProvider;

  public IMTeamMessageInfoActivity_MembersInjector(
      Provider<IMTeamMessageInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IMTeamMessageInfoActivity> create(
      Provider<IMTeamMessageInfoPresenter> presenterProvider) {
    return new IMTeamMessageInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMTeamMessageInfoActivity instance) {
    // The presenter here is typed as IMTeamMessageInfoPresenter, not the base EPresenter used by
    // the history, search and P2P info screens.
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
