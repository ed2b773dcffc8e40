/*
 * Gives a TraderSettingActivity its TraderDetailPresenter. The injector pulls the presenter from
 * the provider and hands it to MActivity_MembersInjector.injectPresenter for the assignment. The
 * static create() constructs the injector.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderSettingActivity_MembersInjector implements MembersInjector<TraderSettingActivity> {
  private final Provider<TraderDetailPresenter> presenter;

  public TraderSettingActivity_MembersInjector(Provider<TraderDetailPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<TraderSettingActivity> create(
      Provider<TraderDetailPresenter> presenter) {
    return new TraderSettingActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(TraderSettingActivity instance) {
    // Each injection calls get() once, so the provider decides whether instances are reused.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
