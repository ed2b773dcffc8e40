/*
 * Injects a presenter into GlobalSearchDetailActivity. The provider is kept by the constructor or
 * by create, and each injectMembers call takes one presenter from it and passes it to
 * MActivity_MembersInjector.setPresenter for the given instance.
 */
package com.solvator.componentchat.ui.main;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalSearchDetailActivity_MembersInjector implements
        MembersInjector<GlobalSearchDetailActivity> {
  private final Provider<EPresenter> presenterProvider;

  public GlobalSearchDetailActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GlobalSearchDetailActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new GlobalSearchDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GlobalSearchDetailActivity instance) {
    // get runs once per injection, so whether detail activities share a presenter depends on how
    // the provider is bound.
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
