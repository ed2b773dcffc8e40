package com.solvator.componentuser.ui.activity.followstart;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the FollowStarHomePresenter into FollowStarHomeActivity through
 * MActivity_MembersInjector.injectPresenter.
 */
public final class FollowStarHomeActivity_MembersInjector implements MembersInjector<FollowStarHomeActivity> {
  private final Provider<FollowStarHomePresenter> presenterProvider;

  public FollowStarHomeActivity_MembersInjector(
      Provider<FollowStarHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarHomeActivity> create(
      Provider<FollowStarHomePresenter> presenterProvider) {
    return new FollowStarHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarHomeActivity instance) {
    // The presenter comes from the provider at injection time, not when this injector is created.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
