/*
 * Gives an IMP2PMessageActivity its IMP2PMessageActivityPresenter. injectMembers requests one from
 * the provider and hands it to MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMP2PMessageActivity_MembersInjector implements MembersInjector<IMP2PMessageActivity> {
  private final Provider<IMP2PMessageActivityPresenter> presenterProvider;

  public IMP2PMessageActivity_MembersInjector(
      Provider<IMP2PMessageActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IMP2PMessageActivity> create(
      Provider<IMP2PMessageActivityPresenter> presenterProvider) {
    return new IMP2PMessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMP2PMessageActivity instance) {
    // The presenter is obtained only here, at injection time, so every injectMembers call asks the
    // provider again and sets whatever it returns.
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
