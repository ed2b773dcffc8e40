package com.solvator.componentuser.ui.activity.followstart;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives FollowStarFriendListActivity its presenter through MActivity_MembersInjector. The
 * presenter is typed here only as EPresenter.
 */
public final class FollowStarFriendListActivity_MembersInjector implements MembersInjector<FollowStarFriendListActivity> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarFriendListActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarFriendListActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarFriendListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarFriendListActivity instance) {
    // The provider is asked for a value on each injection, so every injected activity gets
    // whatever its binding yields at that moment.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
