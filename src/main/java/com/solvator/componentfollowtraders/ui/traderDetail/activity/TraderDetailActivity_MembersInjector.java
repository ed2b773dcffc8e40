/*
 * Fills in a TraderDetailActivity's presenter: every injectMembers call takes a presenter from the
 * provider and hands it to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderDetailActivity_MembersInjector implements MembersInjector<TraderDetailActivity> {
  private final Provider<TraderDetailPresenter> presenterProvider;

  public TraderDetailActivity_MembersInjector(Provider<TraderDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the provider.
   */
  public static MembersInjector<TraderDetailActivity> create(
      Provider<TraderDetailPresenter> presenterProvider) {
    return new TraderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TraderDetailActivity instance) {
    // Asks the provider on each call, so reuse depends on how the provider is scoped.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
