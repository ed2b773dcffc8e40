/*
 * Gives a UserGiftDialogActivity its presenter. Each injectMembers call takes a fresh value from
 * the stored EPresenter provider and hands it, with the activity, to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.dialogActivity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserGiftDialogActivity_MembersInjector implements MembersInjector<UserGiftDialogActivity> {
  private final Provider<EPresenter> presenterProvider;

  public UserGiftDialogActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserGiftDialogActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new UserGiftDialogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserGiftDialogActivity instance) {
    // The provider is asked at injection time, not at construction, so its value is whatever it
    // yields when this runs.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
