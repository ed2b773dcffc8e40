/*
 * Gives a WelcomeLoginActivity its presenter. Each injectMembers call obtains a value from the
 * EPresenter provider held since construction and hands it, with the activity, to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.guide;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeLoginActivity_MembersInjector implements MembersInjector<WelcomeLoginActivity> {
  private final Provider<EPresenter> presenterProvider;

  public WelcomeLoginActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeLoginActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new WelcomeLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeLoginActivity instance) {
    // The provider is asked on every call, so repeated injection can yield a new presenter,
    // depending on its scope.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
