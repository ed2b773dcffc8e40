/*
 * Injects a PayWebPresenter into PayWebActivity. The injector holds a presenter provider, and for
 * each activity passed to injectMembers it takes a presenter from that provider and hands both to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.PayWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayWebActivity_MembersInjector implements MembersInjector<PayWebActivity> {
  private final Provider<PayWebPresenter> presenterProvider;

  public PayWebActivity_MembersInjector(Provider<PayWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayWebActivity> create(
      Provider<PayWebPresenter> presenterProvider) {
    return new PayWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayWebActivity instance) {
    // The provider is asked for a presenter once on every injectMembers call.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
