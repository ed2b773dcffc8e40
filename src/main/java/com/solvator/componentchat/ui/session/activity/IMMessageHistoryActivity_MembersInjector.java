/*
 * Sets the presenter on an IMMessageHistoryActivity. injectMembers takes an EPresenter from the
 * stored provider and passes it, with the activity, to MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMMessageHistoryActivity_MembersInjector implements MembersInjector<IMMessageHistoryActivity> {
  private final Provider<EPresenter> presenterProvider;

  public IMMessageHistoryActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only wraps the constructor, giving callers a MembersInjector without naming this
   * concrete class.
   */
  public static MembersInjector<IMMessageHistoryActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new IMMessageHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMMessageHistoryActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
