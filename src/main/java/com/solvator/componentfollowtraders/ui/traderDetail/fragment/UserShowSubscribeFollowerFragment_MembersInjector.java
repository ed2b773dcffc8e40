/*
 * Injects a UserShowSubscribePresenter into a UserShowSubscribeFollowerFragment. It fetches the
 * presenter from the stored provider and delegates the injection to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowSubscribeFollowerFragment_MembersInjector implements
    MembersInjector<UserShowSubscribeFollowerFragment> {
  private final Provider<UserShowSubscribePresenter> presenter;

  public UserShowSubscribeFollowerFragment_MembersInjector(
      Provider<UserShowSubscribePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowSubscribeFollowerFragment> create(
      Provider<UserShowSubscribePresenter> presenter) {
    return new UserShowSubscribeFollowerFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowSubscribeFollowerFragment instance) {
    // UserShowSubscribeTraderFragment_MembersInjector takes the same presenter type. Each injector
    // reads only its own provider, so whether the two fragments share a presenter depends on the
    // providers given to them.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
