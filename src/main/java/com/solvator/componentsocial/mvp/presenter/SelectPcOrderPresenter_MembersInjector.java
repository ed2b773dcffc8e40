/*
 * Assigns the userBusiness field of an already constructed SelectPcOrderPresenter: injectMembers
 * resolves the stored UserBusiness provider and delegates to the static injectUserBusiness, which
 * the factory also calls directly with its own provider's value.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.inter.UserBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPcOrderPresenter_MembersInjector implements MembersInjector<SelectPcOrderPresenter> {
  private final Provider<UserBusiness> userBusinessProvider;

  public SelectPcOrderPresenter_MembersInjector(
      Provider<UserBusiness> userBusinessProvider) {
    this.userBusinessProvider = userBusinessProvider;
  }

  public static MembersInjector<SelectPcOrderPresenter> create(
      Provider<UserBusiness> userBusinessProvider) {
    return new SelectPcOrderPresenter_MembersInjector(userBusinessProvider);
  }

  @Override
  public void injectMembers(SelectPcOrderPresenter instance) {
    injectUserBusiness(instance, userBusinessProvider.get());
  }

  public static void injectUserBusiness(SelectPcOrderPresenter instance,
      UserBusiness userBusiness) {
    // Plain field write; a repeated call overwrites the earlier value.
    instance.userBusiness = userBusiness;
  }
}
