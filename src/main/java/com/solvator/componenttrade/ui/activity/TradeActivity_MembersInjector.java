/*
 * Dagger members injector for TradeActivity. injectMembers takes a presenter from the stored
 * provider and passes it, with the activity, to MActivity_MembersInjector.injectPresenter, which
 * assigns it.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeActivity_MembersInjector implements MembersInjector<TradeActivity> {
  private final Provider<TradePresenter> presenterProvider;

  public TradeActivity_MembersInjector(Provider<TradePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeActivity> create(
      Provider<TradePresenter> presenterProvider) {
    return new TradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradeActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider behind it.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
