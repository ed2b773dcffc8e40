/*
 * Supplies a TraderDetailPresenter to a FollowerSettingActivity. injectMembers reads the provider
 * and passes the result to MActivity_MembersInjector.injectPresenter, the same helper the other
 * activity injectors use. create() wraps the provider.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowerSettingActivity_MembersInjector implements MembersInjector<FollowerSettingActivity> {
  private final Provider<TraderDetailPresenter> presenter;

  public FollowerSettingActivity_MembersInjector(Provider<TraderDetailPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<FollowerSettingActivity> create(Provider<TraderDetailPresenter> presenter) {
    return new FollowerSettingActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(FollowerSettingActivity instance) {
    // Each call triggers one provider lookup, and whether it is a new instance depends on that
    // provider.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
