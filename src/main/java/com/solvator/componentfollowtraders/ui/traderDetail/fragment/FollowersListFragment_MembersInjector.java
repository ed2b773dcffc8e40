/*
 * Fills the presenter field of a FollowersListFragment through Dagger. create or the constructor
 * stores a provider of FollowersListPresenter, and each injectMembers call takes one presenter
 * from it and hands it to MFragment_MembersInjector.injectPresenter, which does the actual
 * assignment.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersListFragment_MembersInjector implements MembersInjector<FollowersListFragment> {
  private final Provider<FollowersListPresenter> presenterProvider;

  public FollowersListFragment_MembersInjector(Provider<FollowersListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowersListFragment> create(
      Provider<FollowersListPresenter> presenterProvider) {
    return new FollowersListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowersListFragment instance) {
    // get() is called on every injection, so whether two fragments share one presenter depends on
    // the provider's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
