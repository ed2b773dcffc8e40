/*
 * Injects a presenter into GlobalSearchActivity. The provider is kept by the constructor or by
 * create, and each injectMembers call takes one presenter from it and passes it to
 * MActivity_MembersInjector.setPresenter for the given instance.
 */
package com.solvator.componentchat.ui.main;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchActivity_MembersInjector implements
        MembersInjector<GlobalSearchActivity> {
  private final Provider<EPresenter> presenterProvider;

  public GlobalSearchActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GlobalSearchActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new GlobalSearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GlobalSearchActivity instance) {
    // get runs once per injection, so whether activities share a presenter depends on how the
    // provider is bound.
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
