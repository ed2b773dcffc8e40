/*
 * Supplies a UserShowSubscribeListFragment with a UserShowSubscribeListPresenter. The stored
 * provider is read on each injectMembers call, and the result is passed to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowSubscribeListFragment_MembersInjector implements
    MembersInjector<UserShowSubscribeListFragment> {
  private final Provider<UserShowSubscribeListPresenter> presenter;

  public UserShowSubscribeListFragment_MembersInjector(
      Provider<UserShowSubscribeListPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowSubscribeListFragment> create(
      Provider<UserShowSubscribeListPresenter> presenter) {
    return new UserShowSubscribeListFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowSubscribeListFragment instance) {
    // The injector holds only the provider and no per-fragment state, so one instance can inject
    // any number of fragments, each getting whatever the provider returns.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
