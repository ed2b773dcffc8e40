/*
 * Supplies a UserShowAccountFragment with a UserShowAccountPresenter. The constructor or create
 * stores the provider, and injectMembers later takes a presenter from it and passes it with the
 * fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowAccountFragment_MembersInjector implements
    MembersInjector<UserShowAccountFragment> {
  private final Provider<UserShowAccountPresenter> presenter;

  public UserShowAccountFragment_MembersInjector(
      Provider<UserShowAccountPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowAccountFragment> create(
      Provider<UserShowAccountPresenter> presenter) {
    return new UserShowAccountFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowAccountFragment instance) {
    // Injection does nothing beyond this helper call. The injector keeps no reference to the
    // fragment or the presenter afterwards.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
