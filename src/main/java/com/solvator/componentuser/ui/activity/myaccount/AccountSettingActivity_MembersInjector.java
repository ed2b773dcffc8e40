/*
 * Members injector for AccountSettingActivity. It obtains an EPresenter from its provider and
 * hands it to MActivity_MembersInjector.injectPresenter, which stores it on the activity. create()
 * is the static constructor used when wiring.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivity_MembersInjector implements MembersInjector<AccountSettingActivity> {
  private final Provider<EPresenter> presenter;

  public AccountSettingActivity_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<AccountSettingActivity> create(Provider<EPresenter> presenter) {
    return new AccountSettingActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(AccountSettingActivity instance) {
    // A fresh get() on every injection means the provider's scope decides whether presenters are
    // shared.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
