/*
 * Gives a GlobalCommonDialogActivity its presenter. Each injectMembers call takes a value from the
 * stored EPresenter provider and passes it, with the activity, to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.dialogActivity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalCommonDialogActivity_MembersInjector implements MembersInjector<GlobalCommonDialogActivity> {
  private final Provider<EPresenter> presenterProvider;

  public GlobalCommonDialogActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GlobalCommonDialogActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new GlobalCommonDialogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GlobalCommonDialogActivity instance) {
    // Because get is called per injection, reinjecting an activity may hand it a different
    // presenter, depending on the provider.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
