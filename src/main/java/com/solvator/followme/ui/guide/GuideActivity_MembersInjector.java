/*
 * Gives a GuideActivity its presenter. injectMembers asks the stored EPresenter provider for a
 * value and passes it, with the activity, to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.guide;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<EPresenter> presenterProvider;

  public GuideActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<EPresenter> presenterProvider) {
    return new GuideActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // get runs once per injection, so the provider's scope decides whether the presenter instances
    // are shared.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
