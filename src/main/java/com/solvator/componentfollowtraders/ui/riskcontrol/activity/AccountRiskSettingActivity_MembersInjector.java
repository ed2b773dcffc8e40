/*
 * Dagger members injector for AccountRiskSettingActivity. It holds a NewSetFollowPresenter
 * provider given to create or the constructor, and on injectMembers it fetches a presenter and
 * sets it through MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.NewSetFollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRiskSettingActivity_MembersInjector implements MembersInjector<AccountRiskSettingActivity> {
  private final Provider<NewSetFollowPresenter> presenterProvider;

  public AccountRiskSettingActivity_MembersInjector(
      Provider<NewSetFollowPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountRiskSettingActivity> create(
      Provider<NewSetFollowPresenter> presenterProvider) {
    return new AccountRiskSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AccountRiskSettingActivity instance) {
    // The presenter is fetched at injection time, not when the injector is built.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
