/*
 * Builds InsertTradeRecordPresenter objects for Dagger.
 */
package com.solvator.componentsocial.mvp.presenter;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertTradeRecordPresenter_Factory implements Factory<InsertTradeRecordPresenter> {
  /**
   * A Provider, not the API itself; resolving it inside get() means construction of this factory
   * never obtains a SocialApi.
   */
  private final Provider<SocialApi> socialApi;

  public InsertTradeRecordPresenter_Factory(Provider<SocialApi> socialApi) {
    this.socialApi = socialApi;
  }

  @Override
  public InsertTradeRecordPresenter get() {
    // One new presenter per call, each given the object the provider returns.
    return new InsertTradeRecordPresenter(socialApi.get());
  }

  public static InsertTradeRecordPresenter_Factory create(Provider<SocialApi> socialApi) {
    return new InsertTradeRecordPresenter_Factory(socialApi);
  }
}
