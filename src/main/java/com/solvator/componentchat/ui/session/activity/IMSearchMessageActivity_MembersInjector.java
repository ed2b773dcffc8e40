/*
 * Sets the presenter of an IMSearchMessageActivity. injectMembers pulls an EPresenter from the
 * held provider and passes the activity and presenter to MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMSearchMessageActivity_MembersInjector implements MembersInjector<IMSearchMessageActivity> {
  private final Provider<EPresenter> presenterProvider;

  public IMSearchMessageActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IMSearchMessageActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new IMSearchMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMSearchMessageActivity instance) {
    // The presenter is requested on each call and nothing is cached here, so whether instances
    // repeat depends entirely on the provider.
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
