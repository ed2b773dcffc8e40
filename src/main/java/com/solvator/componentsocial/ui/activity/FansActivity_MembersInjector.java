/*
 * Gives a FansActivity its EPresenter. injectMembers takes a value from the provider on each call
 * and passes the field assignment to MActivity_MembersInjector.injectPresenter, so the write
 * itself happens in that shared helper.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansActivity_MembersInjector implements MembersInjector<FansActivity> {
  private final Provider<EPresenter> presenterProvider;

  public FansActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FansActivity> create(Provider<EPresenter> presenterProvider) {
    return new FansActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FansActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
