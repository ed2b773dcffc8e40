/*
 * Injects a UserShowChartPresenter into a UserShowChartFragment. It draws the presenter from a
 * stored provider and delegates to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowChartFragment_MembersInjector implements
    MembersInjector<UserShowChartFragment> {
  private final Provider<UserShowChartPresenter> presenter;

  public UserShowChartFragment_MembersInjector(
      Provider<UserShowChartPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowChartFragment> create(
      Provider<UserShowChartPresenter> presenter) {
    return new UserShowChartFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowChartFragment instance) {
    // If the provider throws here, the exception leaves injectMembers before injectPresenter is
    // reached, and this injector does not touch the fragment.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
