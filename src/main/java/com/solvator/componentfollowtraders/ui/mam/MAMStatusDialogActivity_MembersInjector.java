/*
 * Dagger injector for MAMStatusDialogActivity. It stores an EPresenter provider and, on every
 * injectMembers call, fetches one presenter and hands it to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMStatusDialogActivity_MembersInjector implements MembersInjector<MAMStatusDialogActivity> {
  private final Provider<EPresenter> presenterProvider;

  public MAMStatusDialogActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMStatusDialogActivity> create(
      Provider<EPresenter> presenterProvider) {
    // Static factory used by Dagger components; it does the same as calling the constructor.
    return new MAMStatusDialogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMStatusDialogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
