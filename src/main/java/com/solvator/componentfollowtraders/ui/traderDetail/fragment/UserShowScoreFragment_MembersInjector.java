/*
 * Injects a UserShowScorePresenter into a UserShowScoreFragment. The constructor or create keeps a
 * provider, and injectMembers takes a presenter from it and hands it to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowScoreFragment_MembersInjector implements
    MembersInjector<UserShowScoreFragment> {
  private final Provider<UserShowScorePresenter> presenter;

  public UserShowScoreFragment_MembersInjector(
      Provider<UserShowScorePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowScoreFragment> create(
      Provider<UserShowScorePresenter> presenter) {
    return new UserShowScoreFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowScoreFragment instance) {
    // One provider call per injection: an injector reused for several fragments gives each one
    // whatever the provider returns at that time.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
