/*
 * Supplies MAMPushDialogActivity with its presenter for Dagger. It uses the same activity-level
 * helper as the other MAM screens, with an EPresenter obtained from the provider on each
 * injection.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMPushDialogActivity_MembersInjector implements MembersInjector<MAMPushDialogActivity> {
  private final Provider<EPresenter> presenterProvider;

  public MAMPushDialogActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMPushDialogActivity> create(Provider<EPresenter> presenterProvider) {
    return new MAMPushDialogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMPushDialogActivity instance) {
    // The provider is queried at injection time, not at construction, so this injector can be
    // built before any presenter exists.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
