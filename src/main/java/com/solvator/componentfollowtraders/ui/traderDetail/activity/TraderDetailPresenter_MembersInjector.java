/*
 * Sets the tradeBusiness and socialApi fields on an existing TraderDetailPresenter. injectMembers
 * pulls one value from each provider, and the two static inject methods do the plain field writes,
 * so TraderDetailPresenter_Factory can call them right after constructing the presenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderDetailPresenter_MembersInjector implements MembersInjector<TraderDetailPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  private final Provider<SocialApi> socialApiProvider;

  public TraderDetailPresenter_MembersInjector(Provider<TradeBusiness> tradeBusinessProvider,
      Provider<SocialApi> socialApiProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
    this.socialApiProvider = socialApiProvider;
  }

  public static MembersInjector<TraderDetailPresenter> create(
      Provider<TradeBusiness> tradeBusinessProvider, Provider<SocialApi> socialApiProvider) {
    return new TraderDetailPresenter_MembersInjector(tradeBusinessProvider, socialApiProvider);
  }

  /**
   * Reads each provider once per call, tradeBusiness first, then socialApi, and overwrites
   * whatever the fields held before.
   */
  @Override
  public void injectMembers(TraderDetailPresenter instance) {
    injectTradeBusiness(instance, tradeBusinessProvider.get());
    injectSocialApi(instance, socialApiProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package rather than private.
   */
  public static void injectTradeBusiness(TraderDetailPresenter instance,
      TradeBusiness tradeBusiness) {
    instance.tradeBusiness = tradeBusiness;
  }

  /**
   * Plain field write with no check; a null value is stored as given.
   */
  public static void injectSocialApi(TraderDetailPresenter instance, SocialApi socialApi) {
    instance.socialApi = socialApi;
  }
}
