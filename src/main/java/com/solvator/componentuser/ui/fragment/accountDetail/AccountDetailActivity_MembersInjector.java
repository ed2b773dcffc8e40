/*
 * Supplies an AccountDetailActivity with its presenter. create wraps a Provider of EPresenter, and
 * each injectMembers call takes a value from that provider and hands it to
 * MActivity_MembersInjector.injectPresenter, which places it on the activity.
 */
package com.solvator.componentuser.ui.fragment.accountDetail;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailActivity_MembersInjector implements MembersInjector<AccountDetailActivity> {
  private final Provider<EPresenter> presenterProvider;

  public AccountDetailActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountDetailActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new AccountDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountDetailActivity instance) {
    // get() runs once per injection, so whether activities share a presenter depends on the
    // provider's scope and not on this class.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
