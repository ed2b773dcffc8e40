/*
 * Sets the presenter on a QuotesTradeFragment. Each injectMembers call pulls a
 * TraderMainNewPresenter from the stored provider and assigns it through the shared
 * MFragment_MembersInjector helper.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderMainNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotesTradeFragment_MembersInjector implements MembersInjector<QuotesTradeFragment> {
  private final Provider<TraderMainNewPresenter> presenterProvider;

  public QuotesTradeFragment_MembersInjector(Provider<TraderMainNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuotesTradeFragment> create(
      Provider<TraderMainNewPresenter> presenterProvider) {
    return new QuotesTradeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuotesTradeFragment instance) {
    // The presenter comes from TraderMainNewPresenter_Factory-style providers, and each get() may
    // build a new presenter around a UserNetService.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
