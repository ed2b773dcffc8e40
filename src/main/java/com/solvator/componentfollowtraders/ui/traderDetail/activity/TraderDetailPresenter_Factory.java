/*
 * Builds TraderDetailPresenter objects: get() creates a bare presenter with its no-argument
 * constructor, then sets its tradeBusiness and socialApi fields through
 * TraderDetailPresenter_MembersInjector, taking each value from its provider. The presenter's
 * fields are therefore null between newInstance and the two inject calls.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity;

import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.inter.TradeBusiness;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraderDetailPresenter_Factory implements Factory<TraderDetailPresenter> {
  private final Provider<TradeBusiness> tradeBusinessProvider;

  private final Provider<SocialApi> socialApiProvider;

  public TraderDetailPresenter_Factory(Provider<TradeBusiness> tradeBusinessProvider,
      Provider<SocialApi> socialApiProvider) {
    this.tradeBusinessProvider = tradeBusinessProvider;
    this.socialApiProvider = socialApiProvider;
  }

  /**
   * Both providers are queried on every call, in the order tradeBusiness then socialApi.
   */
  @Override
  public TraderDetailPresenter get() {
    TraderDetailPresenter instance =
        newInstance();
    TraderDetailPresenter_MembersInjector.injectTradeBusiness(instance, tradeBusinessProvider.get());
    TraderDetailPresenter_MembersInjector.injectSocialApi(instance, socialApiProvider.get());
    return instance;
  }

  public static TraderDetailPresenter_Factory create(Provider<TradeBusiness> tradeBusinessProvider,
      Provider<SocialApi> socialApiProvider) {
    return new TraderDetailPresenter_Factory(tradeBusinessProvider, socialApiProvider);
  }

  /**
   * Creates the presenter with no dependencies set; callers that use this directly must inject
   * both fields themselves.
   */
  public static TraderDetailPresenter newInstance() {
    return new TraderDetailPresenter();
  }
}
