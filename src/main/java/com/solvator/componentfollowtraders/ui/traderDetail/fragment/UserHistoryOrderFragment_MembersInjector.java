/*
 * Injects an OrderFragmentPresenter from the componenttrade package into a
 * UserHistoryOrderFragment. It takes the presenter from the provider and delegates to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHistoryOrderFragment_MembersInjector implements
    MembersInjector<UserHistoryOrderFragment> {
  private final Provider<OrderFragmentPresenter> presenter;

  public UserHistoryOrderFragment_MembersInjector(
      Provider<OrderFragmentPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserHistoryOrderFragment> create(
      Provider<OrderFragmentPresenter> presenter) {
    return new UserHistoryOrderFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserHistoryOrderFragment instance) {
    // UserPositionOrderFragment_MembersInjector uses the same presenter type. Whether the two
    // fragments get one shared presenter or separate ones is decided by the providers passed in,
    // not here.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
