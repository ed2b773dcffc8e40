/*
 * Builds MAMOrdersHoldingPresenter objects for Dagger. get() constructs the presenter and then
 * hands it one UserBusiness from the provider through the members injector. newInstance() alone
 * gives an uninjected presenter.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAMOrdersHoldingPresenter_Factory implements Factory<MAMOrdersHoldingPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public MAMOrdersHoldingPresenter_Factory(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  @Override
  public MAMOrdersHoldingPresenter get() {
    MAMOrdersHoldingPresenter instance = newInstance();
    // Asks the provider once for each presenter built, so each instance gets whatever the provider
    // returns at that moment.
    MAMOrdersHoldingPresenter_MembersInjector.injectUserBusiness(instance, userBusinessProvider.get());
    return instance;
  }

  public static MAMOrdersHoldingPresenter_Factory create(
      Provider<UserBusiness> userBusinessProvider) {
    return new MAMOrdersHoldingPresenter_Factory(userBusinessProvider);
  }

  public static MAMOrdersHoldingPresenter newInstance() {
    return new MAMOrdersHoldingPresenter();
  }
}
