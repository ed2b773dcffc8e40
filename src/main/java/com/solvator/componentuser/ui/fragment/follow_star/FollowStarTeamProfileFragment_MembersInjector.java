/*
 * Gives a FollowStarTeamProfileFragment its presenter. create stores a Provider of EPresenter, and
 * each injectMembers call takes one presenter from it and forwards both objects to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarTeamProfileFragment_MembersInjector implements MembersInjector<FollowStarTeamProfileFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarTeamProfileFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarTeamProfileFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarTeamProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarTeamProfileFragment instance) {
    // Calling get() per injection means the provider's binding, not this class, decides whether
    // presenters are shared between fragments.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
