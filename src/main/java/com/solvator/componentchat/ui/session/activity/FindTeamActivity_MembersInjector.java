/*
 * Injects a FindTeamActivity's presenter. Each injectMembers call asks the held provider for a
 * FindTeamPresenter and hands it to MActivity_MembersInjector.setPresenter, which sets it on the
 * activity.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindTeamActivity_MembersInjector implements MembersInjector<FindTeamActivity> {
  private final Provider<FindTeamPresenter> presenterProvider;

  /**
   * The provider is stored unresolved. No presenter is fetched until injectMembers runs.
   */
  public FindTeamActivity_MembersInjector(Provider<FindTeamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindTeamActivity> create(
      Provider<FindTeamPresenter> presenterProvider) {
    return new FindTeamActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindTeamActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
