/*
 * Dagger members injector for AccountExceptionDialogActivity. injectMembers takes one EPresenter
 * from the held provider and passes it to MActivity_MembersInjector.injectPresenter, which does
 * the actual assignment. create() builds an injector around a given provider.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountExceptionDialogActivity_MembersInjector implements MembersInjector<AccountExceptionDialogActivity> {
  private final Provider<EPresenter> presenter;

  public AccountExceptionDialogActivity_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<AccountExceptionDialogActivity> create(Provider<EPresenter> presenter) {
    return new AccountExceptionDialogActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AccountExceptionDialogActivity instance) {
    // The provider is read on every injection, so reinjecting may hand the activity a different
    // presenter.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
