/*
 * Injects a TradeBehaviorFragmentPresenter into a TradeBehaviorFragment. The provider is held from
 * construction. Each injectMembers call gets a presenter from it and routes it through
 * MFragment_MembersInjector.injectPresenter, which owns the field assignment used by the fragments
 * in this package.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeBehaviorFragment_MembersInjector implements MembersInjector<TradeBehaviorFragment> {
  private final Provider<TradeBehaviorFragmentPresenter> presenterProvider;

  public TradeBehaviorFragment_MembersInjector(
      Provider<TradeBehaviorFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TradeBehaviorFragment> create(
      Provider<TradeBehaviorFragmentPresenter> presenterProvider) {
    return new TradeBehaviorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TradeBehaviorFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
