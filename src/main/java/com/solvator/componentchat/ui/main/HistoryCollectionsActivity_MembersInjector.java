/*
 * Fills a HistoryCollectionsActivity's presenter: injectMembers asks the provider for an
 * EPresenter on each call and passes it to MActivity_MembersInjector.setPresenter, which makes the
 * assignment. create is a static factory that returns the same result as calling the constructor.
 */
package com.solvator.componentchat.ui.main;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentchat.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryCollectionsActivity_MembersInjector implements MembersInjector<HistoryCollectionsActivity> {
  private final Provider<EPresenter> presenterProvider;

  public HistoryCollectionsActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryCollectionsActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new HistoryCollectionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryCollectionsActivity instance) {
    MActivity_MembersInjector.setPresenter(instance, presenterProvider.get());
  }
}
