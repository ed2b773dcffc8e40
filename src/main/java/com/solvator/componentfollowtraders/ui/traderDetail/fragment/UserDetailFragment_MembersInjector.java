/*
 * Gives a UserDetailFragment its EPresenter by reading the stored provider and delegating to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailFragment_MembersInjector implements
    MembersInjector<UserDetailFragment> {
  private final Provider<EPresenter> presenter;

  public UserDetailFragment_MembersInjector(
      Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserDetailFragment> create(
      Provider<EPresenter> presenter) {
    return new UserDetailFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserDetailFragment instance) {
    // The provider is read only here, at injection time. Building the injector through create or
    // the constructor never calls it.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
