/*
 * Injects an IMP2PMessageInfoActivity with a presenter of the base EPresenter type. The presenter
 * is fetched from the provider inside injectMembers and set through
 * MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMP2PMessageInfoActivity_MembersInjector implements MembersInjector<IMP2PMessageInfoActivity> {
  private final Provider<EPresenter> presenterProvider;

  public IMP2PMessageInfoActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * create is a static wrapper over the constructor and returns the instance as a plain
   * MembersInjector for the activity type.
   */
  public static MembersInjector<IMP2PMessageInfoActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new IMP2PMessageInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMP2PMessageInfoActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
