package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.CommonSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the CommonSettingPresenter into CommonSettingActivity through
 * MActivity_MembersInjector.injectPresenter.
 */
public final class CommonSettingActivity_MembersInjector implements MembersInjector<CommonSettingActivity> {
  private final Provider<CommonSettingPresenter> presenterProvider;

  public CommonSettingActivity_MembersInjector(Provider<CommonSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommonSettingActivity> create(
      Provider<CommonSettingPresenter> presenterProvider) {
    return new CommonSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommonSettingActivity instance) {
    // The provider is asked on each injection, so the activity gets whatever its binding yields at
    // that moment.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
