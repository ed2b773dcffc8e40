/*
 * Sets the AccountManagePresenter on a RiskSettingActivity. injectMembers fetches it from the held
 * provider and delegates the field write to MActivity_MembersInjector.injectPresenter. The static
 * create() builds an injector around that provider.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskSettingActivity_MembersInjector implements MembersInjector<RiskSettingActivity> {
  private final Provider<AccountManagePresenter> presenter;

  public RiskSettingActivity_MembersInjector(Provider<AccountManagePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<RiskSettingActivity> create(Provider<AccountManagePresenter> presenter) {
    return new RiskSettingActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(RiskSettingActivity instance) {
    // The provider is invoked on each injection, so repeated calls may supply different presenter
    // instances.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
