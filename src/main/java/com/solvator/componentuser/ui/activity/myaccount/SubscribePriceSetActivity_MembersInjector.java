/*
 * Injects a TraderDetailPresenter into SubscribePriceSetActivity. The presenter comes from the
 * stored provider, and the assignment is delegated to the shared
 * MActivity_MembersInjector.injectPresenter helper. create() is the factory method that builds
 * this injector.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribePriceSetActivity_MembersInjector implements MembersInjector<SubscribePriceSetActivity> {
  private final Provider<TraderDetailPresenter> presenter;

  public SubscribePriceSetActivity_MembersInjector(Provider<TraderDetailPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<SubscribePriceSetActivity> create(
      Provider<TraderDetailPresenter> presenter) {
    return new SubscribePriceSetActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SubscribePriceSetActivity instance) {
    // The lookup is deferred until injection and repeated per call, with no caching of the result
    // in this class.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
