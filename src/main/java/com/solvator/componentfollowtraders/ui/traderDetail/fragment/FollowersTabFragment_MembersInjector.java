/*
 * Supplies an EPresenter to a FollowersTabFragment. Each injectMembers call takes one value from
 * the provider given to create or the constructor and passes it to
 * MFragment_MembersInjector.injectPresenter, the shared helper that sets the presenter field.
 * Unlike the other fragments in this package, the presenter type here is the base EPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersTabFragment_MembersInjector implements MembersInjector<FollowersTabFragment> {
  private final Provider<EPresenter> presenterProvider;

  public FollowersTabFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowersTabFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new FollowersTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowersTabFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
