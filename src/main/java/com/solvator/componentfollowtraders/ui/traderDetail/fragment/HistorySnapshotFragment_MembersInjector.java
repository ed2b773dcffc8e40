/*
 * Injects an EPresenter into a HistorySnapshotFragment. It holds a provider and delegates the
 * injection to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySnapshotFragment_MembersInjector implements
    MembersInjector<HistorySnapshotFragment> {
  private final Provider<EPresenter> presenter;

  public HistorySnapshotFragment_MembersInjector(
      Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<HistorySnapshotFragment> create(
      Provider<EPresenter> presenter) {
    return new HistorySnapshotFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(HistorySnapshotFragment instance) {
    // presenter.get() runs on every injectMembers call, so injecting two fragments with one
    // injector asks the provider twice. Whether they share a presenter is up to the provider.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
