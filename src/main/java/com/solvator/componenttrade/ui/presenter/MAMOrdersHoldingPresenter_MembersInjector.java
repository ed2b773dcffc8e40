/*
 * Injects a UserBusiness into an existing MAMOrdersHoldingPresenter for Dagger. injectMembers
 * pulls from the provider on each call. The static injectUserBusiness, which the factory also
 * calls, does the actual field write.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMOrdersHoldingPresenter_MembersInjector implements MembersInjector<MAMOrdersHoldingPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public MAMOrdersHoldingPresenter_MembersInjector(Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<MAMOrdersHoldingPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new MAMOrdersHoldingPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(MAMOrdersHoldingPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  public static void injectUserBusiness(MAMOrdersHoldingPresenter instance,
      UserBusiness userBusiness) {
    // The UserBusiness lands in the presenter's field named tradeBusiness, so presenter code reads
    // it under that name.
    instance.tradeBusiness = userBusiness;
  }
}
