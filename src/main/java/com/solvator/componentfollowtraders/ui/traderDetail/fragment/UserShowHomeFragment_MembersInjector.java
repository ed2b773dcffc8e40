/*
 * Gives a UserShowHomeFragment an EPresenter. It stores a provider and, on each injectMembers
 * call, passes its result to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowHomeFragment_MembersInjector implements
    MembersInjector<UserShowHomeFragment> {
  private final Provider<EPresenter> presenter;

  public UserShowHomeFragment_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowHomeFragment> create(
      Provider<EPresenter> presenter) {
    return new UserShowHomeFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowHomeFragment instance) {
    // The presenter is obtained at injection time rather than when the injector is created, so the
    // provider is consulted once per fragment injected.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
