/*
 * Injects an AccountManagePresenter into a FollowGuardSettingActivity through the shared
 * MActivity_MembersInjector.injectPresenter helper. It uses the concrete presenter type rather
 * than the EPresenter-typed providers of other screens. create() builds the injector around the
 * given provider.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowGuardSettingActivity_MembersInjector implements MembersInjector<FollowGuardSettingActivity> {
  private final Provider<AccountManagePresenter> presenter;

  public FollowGuardSettingActivity_MembersInjector(Provider<AccountManagePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<FollowGuardSettingActivity> create(Provider<AccountManagePresenter> presenter) {
    return new FollowGuardSettingActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(FollowGuardSettingActivity instance) {
    // The presenter is fetched at injection time, once per call, and the assignment itself happens
    // in the helper.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
