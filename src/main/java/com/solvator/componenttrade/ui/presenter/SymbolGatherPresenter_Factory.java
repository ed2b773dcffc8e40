/*
 * Creates SymbolGatherPresenter objects through constructor injection. Each get call asks the
 * stored provider for a SocialApi and passes it to a new presenter, so a failure in that provider
 * surfaces from get.
 */
package com.solvator.componenttrade.ui.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SymbolGatherPresenter_Factory implements Factory<SymbolGatherPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public SymbolGatherPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public SymbolGatherPresenter get() {
    return new SymbolGatherPresenter(socialApiProvider.get());
  }

  public static SymbolGatherPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new SymbolGatherPresenter_Factory(socialApiProvider);
  }
}
