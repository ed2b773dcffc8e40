/*
 * Builds TradeBehaviorFragmentPresenter objects through Dagger's Factory contract. get() creates
 * one with the no-argument constructor, then sets its tradeBusiness field by calling
 * TradeBehaviorFragmentPresenter_MembersInjector.injectTradeBusiness with a TradeBusiness from the
 * held provider.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeBehaviorFragmentPresenter_Factory implements
    Factory<TradeBehaviorFragmentPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  public TradeBehaviorFragmentPresenter_Factory(
      Provider<TradeBusiness> tradeBusinessProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
  }

  @Override
  public TradeBehaviorFragmentPresenter get() {
    // Construction comes before injection, so tradeBusiness is still unset while the presenter's
    // constructor runs. The constructor must not rely on it.
    TradeBehaviorFragmentPresenter instance = newInstance();
    TradeBehaviorFragmentPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    return instance;
  }

  public static TradeBehaviorFragmentPresenter_Factory create(
      Provider<TradeBusiness> tradeBusinessProvider) {
    return new TradeBehaviorFragmentPresenter_Factory(tradeBusinessProvider);
  }

  /**
   * Returns a presenter with tradeBusiness unset. A caller using this directly must inject the
   * field itself, as get() does.
   */
  public static TradeBehaviorFragmentPresenter newInstance() {
    return new TradeBehaviorFragmentPresenter();
  }
}
