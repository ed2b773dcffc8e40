/*
 * Hands a SignalAttentionFragment a RankPrimePresenter fetched from the stored provider, and uses
 * MFragment_MembersInjector.injectPresenter for the injection itself. The constructor and create
 * only keep the provider.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalAttentionFragment_MembersInjector implements
    MembersInjector<SignalAttentionFragment> {
  private final Provider<RankPrimePresenter> presenter;

  public SignalAttentionFragment_MembersInjector(
      Provider<RankPrimePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<SignalAttentionFragment> create(
      Provider<RankPrimePresenter> presenter) {
    return new SignalAttentionFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SignalAttentionFragment instance) {
    // The same injectPresenter helper also receives EPresenter, SignalFilterPresenter and other
    // presenter types from the neighbouring injectors, so here it gets a RankPrimePresenter.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
