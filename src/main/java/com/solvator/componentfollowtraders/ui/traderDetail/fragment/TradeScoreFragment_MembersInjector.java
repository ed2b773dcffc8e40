/*
 * Injects a TradeSocreFragmentPresenter into a TradeScoreFragment. It takes one from the provider
 * and passes both the fragment and the presenter to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeScoreFragment_MembersInjector implements
    MembersInjector<TradeScoreFragment> {
  private final Provider<TradeSocreFragmentPresenter> presenter;

  public TradeScoreFragment_MembersInjector(
      Provider<TradeSocreFragmentPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<TradeScoreFragment> create(
      Provider<TradeSocreFragmentPresenter> presenter) {
    return new TradeScoreFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(TradeScoreFragment instance) {
    // If the provider is a TradeSocreFragmentPresenter_Factory, its get() has already set
    // tradeBusiness on the presenter before the presenter is handed to the fragment.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
