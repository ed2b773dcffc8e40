/*
 * Dagger members injector that gives a MAMActivity its presenter. Each injectMembers call takes an
 * EPresenter from the provider and passes it to the shared activity-injection helper.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMActivity_MembersInjector implements MembersInjector<MAMActivity> {
  private final Provider<EPresenter> presenterProvider;

  public MAMActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMActivity> create(Provider<EPresenter> presenterProvider) {
    return new MAMActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMActivity instance) {
    // get() is called once per injection; whether the instance is shared depends on the scope of
    // the provider's binding.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
