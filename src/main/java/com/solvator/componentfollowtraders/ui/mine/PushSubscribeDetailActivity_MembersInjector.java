/*
 * Dagger members injector for PushSubscribeDetailActivity. create wraps a
 * PushSubscribeDetailPresenter provider, and each injectMembers call asks that provider for a
 * presenter and passes it, with the activity, to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.mine;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.PushSubscribeDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSubscribeDetailActivity_MembersInjector implements MembersInjector<PushSubscribeDetailActivity> {
  private final Provider<PushSubscribeDetailPresenter> presenterProvider;

  public PushSubscribeDetailActivity_MembersInjector(
      Provider<PushSubscribeDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PushSubscribeDetailActivity> create(
      Provider<PushSubscribeDetailPresenter> presenterProvider) {
    return new PushSubscribeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PushSubscribeDetailActivity instance) {
    // get() runs on every injection; whether it hands back a fresh presenter depends on the
    // provider.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
