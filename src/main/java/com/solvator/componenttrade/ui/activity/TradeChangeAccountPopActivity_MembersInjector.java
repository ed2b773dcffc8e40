/*
 * Dagger members injector for TradeChangeAccountPopActivity. It supplies a TraderMainPopPresenter
 * through the shared MActivity_MembersInjector.injectPresenter helper, and create and the
 * constructor both build it around one provider.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderMainPopPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeChangeAccountPopActivity_MembersInjector implements MembersInjector<TradeChangeAccountPopActivity> {
  private final Provider<TraderMainPopPresenter> presenterProvider;

  public TradeChangeAccountPopActivity_MembersInjector(Provider<TraderMainPopPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeChangeAccountPopActivity> create(Provider<TraderMainPopPresenter> presenterProvider) {
    return new TradeChangeAccountPopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradeChangeAccountPopActivity instance) {
    // A presenter is requested from the provider on each call, so injection must run before the
    // activity uses its presenter.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
