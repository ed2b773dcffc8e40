/*
 * Injects an existing TraderSubscribeDetailActivity. injectMembers obtains a
 * SubscribeDetailPresenter from the held provider and hands it to
 * MActivity_MembersInjector.injectPresenter, so the activity's presenter field is set through that
 * shared injector rather than here.
 */
package com.solvator.componentfollowtraders.ui.mine.details;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderSubscribeDetailActivity_MembersInjector implements MembersInjector<TraderSubscribeDetailActivity> {
  private final Provider<SubscribeDetailPresenter> presenterProvider;

  public TraderSubscribeDetailActivity_MembersInjector(
      Provider<SubscribeDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TraderSubscribeDetailActivity> create(
      Provider<SubscribeDetailPresenter> presenterProvider) {
    return new TraderSubscribeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TraderSubscribeDetailActivity instance) {
    // Each call requests a value from the provider again, so injecting twice can assign a
    // different presenter.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
