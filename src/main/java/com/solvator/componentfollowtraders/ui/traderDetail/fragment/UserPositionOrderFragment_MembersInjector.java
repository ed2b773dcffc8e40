/*
 * Supplies a UserPositionOrderFragment with an OrderFragmentPresenter taken from the stored
 * provider, using MFragment_MembersInjector.injectPresenter to attach it.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPositionOrderFragment_MembersInjector implements
    MembersInjector<UserPositionOrderFragment> {
  private final Provider<OrderFragmentPresenter> presenter;

  public UserPositionOrderFragment_MembersInjector(
      Provider<OrderFragmentPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserPositionOrderFragment> create(
      Provider<OrderFragmentPresenter> presenter) {
    return new UserPositionOrderFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserPositionOrderFragment instance) {
    // Each call fetches a presenter again from the provider. An injector reused for several
    // fragments hands each one whatever the provider returns at that time.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
