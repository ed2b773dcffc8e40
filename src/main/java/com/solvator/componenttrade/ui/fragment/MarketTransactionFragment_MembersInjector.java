/*
 * Sets the presenter on a MarketTransactionFragment. The stored provider yields a
 * MarketTransactionPresenter on each injectMembers call, and MFragment_MembersInjector writes it
 * into the fragment.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.MarketTransactionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketTransactionFragment_MembersInjector implements MembersInjector<MarketTransactionFragment> {
  private final Provider<MarketTransactionPresenter> presenterProvider;

  public MarketTransactionFragment_MembersInjector(
      Provider<MarketTransactionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarketTransactionFragment> create(
      Provider<MarketTransactionPresenter> presenterProvider) {
    return new MarketTransactionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketTransactionFragment instance) {
    // LimitTransactionFragment_MembersInjector requests this same presenter type. Each call takes
    // its own get() result, so any sharing between the two fragments comes from the provider's
    // scoping.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
