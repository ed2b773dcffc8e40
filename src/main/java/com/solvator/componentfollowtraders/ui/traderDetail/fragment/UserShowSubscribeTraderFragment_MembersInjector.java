/*
 * Injects a UserShowSubscribePresenter into a UserShowSubscribeTraderFragment. It takes the
 * presenter from the stored provider and passes it, with the fragment, to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowSubscribeTraderFragment_MembersInjector implements
    MembersInjector<UserShowSubscribeTraderFragment> {
  private final Provider<UserShowSubscribePresenter> presenter;

  public UserShowSubscribeTraderFragment_MembersInjector(
      Provider<UserShowSubscribePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowSubscribeTraderFragment> create(
      Provider<UserShowSubscribePresenter> presenter) {
    return new UserShowSubscribeTraderFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowSubscribeTraderFragment instance) {
    // The provider is called here rather than in the constructor or create. An injector can
    // therefore be built before any presenter can be supplied, as long as one can be supplied by
    // injection time.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
