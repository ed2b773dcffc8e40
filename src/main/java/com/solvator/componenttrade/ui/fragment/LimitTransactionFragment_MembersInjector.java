/*
 * Sets the presenter on a LimitTransactionFragment. Each injectMembers call asks the stored
 * provider for a MarketTransactionPresenter and assigns it through MFragment_MembersInjector.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.MarketTransactionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitTransactionFragment_MembersInjector implements MembersInjector<LimitTransactionFragment> {
  /**
   * The presenter type is MarketTransactionPresenter, which is the same type
   * MarketTransactionFragment_MembersInjector supplies. Changing that presenter's contract affects
   * both fragments.
   */
  private final Provider<MarketTransactionPresenter> presenterProvider;

  public LimitTransactionFragment_MembersInjector(
      Provider<MarketTransactionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LimitTransactionFragment> create(
      Provider<MarketTransactionPresenter> presenterProvider) {
    return new LimitTransactionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LimitTransactionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
