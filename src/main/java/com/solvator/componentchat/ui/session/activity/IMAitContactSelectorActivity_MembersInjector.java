/*
 * Supplies an IMAitContactSelectorActivity with a presenter typed only as the base EPresenter.
 * injectMembers fetches one from the provider and passes it to
 * MActivity_MembersInjector.setPresenter.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IMAitContactSelectorActivity_MembersInjector implements MembersInjector<IMAitContactSelectorActivity> {
  private final Provider<EPresenter> presenterProvider;

  /**
   * The provider is stored as given. No presenter is requested until injectMembers runs, so
   * building this object creates none.
   */
  public IMAitContactSelectorActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IMAitContactSelectorActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new IMAitContactSelectorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IMAitContactSelectorActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
