/*
 * Gives a FollowStarCommissionFragment its presenter. create wraps a Provider of EPresenter, and
 * injectMembers takes one presenter from it and passes it, with the fragment, to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.ui.fragment.follow_star;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarCommissionFragment_MembersInjector implements MembersInjector<FollowStarCommissionFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowStarCommissionFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowStarCommissionFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowStarCommissionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowStarCommissionFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one presenter
    // depends on how that provider is bound.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
