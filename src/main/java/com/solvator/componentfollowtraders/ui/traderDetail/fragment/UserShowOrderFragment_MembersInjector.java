/*
 * Supplies a UserShowOrderFragment with an EPresenter drawn from the stored provider.
 * MFragment_MembersInjector.injectPresenter performs the injection.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShowOrderFragment_MembersInjector implements
    MembersInjector<UserShowOrderFragment> {
  private final Provider<EPresenter> presenter;

  public UserShowOrderFragment_MembersInjector(
      Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<UserShowOrderFragment> create(
      Provider<EPresenter> presenter) {
    return new UserShowOrderFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(UserShowOrderFragment instance) {
    // The call order is fixed: the provider is read first, then the helper runs. A provider that
    // throws leaves the fragment without a presenter from this injector.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
