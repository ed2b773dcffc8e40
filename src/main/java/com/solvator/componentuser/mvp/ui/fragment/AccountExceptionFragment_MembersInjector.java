/*
 * Members injector for AccountExceptionFragment that sets its presenter. It draws an EPresenter
 * from the provider and delegates the assignment to MFragment_MembersInjector.injectPresenter.
 * create() builds an injector around that provider.
 */
package com.solvator.componentuser.mvp.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountExceptionFragment_MembersInjector implements MembersInjector<AccountExceptionFragment> {
  private final Provider<EPresenter> presenter;

  public AccountExceptionFragment_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<AccountExceptionFragment> create(Provider<EPresenter> presenter) {
    return new AccountExceptionFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AccountExceptionFragment instance) {
    // The provider is consulted on each call, so every injection fetches a presenter anew.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
