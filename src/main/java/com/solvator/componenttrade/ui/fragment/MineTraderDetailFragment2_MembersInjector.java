/*
 * Dagger members injector that gives MineTraderDetailFragment2 a TraderOrderPresenter: create or
 * the constructor stores the provider, and injectMembers requests a presenter from it on each call
 * and passes it with the fragment to the shared MFragment injectPresenter helper.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineTraderDetailFragment2_MembersInjector implements MembersInjector<MineTraderDetailFragment2> {
  private final Provider<TraderOrderPresenter> presenterProvider;

  public MineTraderDetailFragment2_MembersInjector(
      Provider<TraderOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineTraderDetailFragment2> create(
      Provider<TraderOrderPresenter> presenterProvider) {
    return new MineTraderDetailFragment2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineTraderDetailFragment2 instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
