/*
 * Injects a presenter into DisplayMessageActivity. The provider is kept by the constructor or by
 * create, and each injectMembers call takes one presenter from it and passes it to
 * MActivity_MembersInjector.setPresenter for the given instance.
 */
package com.solvator.componentchat.ui.main;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayMessageActivity_MembersInjector implements
        MembersInjector<DisplayMessageActivity> {
  private final Provider<EPresenter> presenterProvider;

  public DisplayMessageActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DisplayMessageActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new DisplayMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DisplayMessageActivity instance) {
    // get runs once per injection, so whether activities share a presenter depends on how the
    // provider is bound.
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
