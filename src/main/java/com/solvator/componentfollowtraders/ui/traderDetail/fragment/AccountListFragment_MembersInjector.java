/*
 * Gives an AccountListFragment its presenter. The constructor or create stores a provider of
 * EPresenter, and each injectMembers call takes a presenter from it and passes that presenter,
 * with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListFragment_MembersInjector implements MembersInjector<AccountListFragment> {
  private final Provider<EPresenter> presenter;

  public AccountListFragment_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<AccountListFragment> create(Provider<EPresenter> presenter) {
    return new AccountListFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AccountListFragment instance) {
    // The provider is called here, once per call, and not when the injector is built. Each
    // injection therefore gets whatever the provider returns at that moment.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
