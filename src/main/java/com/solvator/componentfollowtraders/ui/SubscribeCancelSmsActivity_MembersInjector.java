/*
 * Gives a SubscribeCancelSmsActivity its SubscribeSmsPresenter. The Dagger provider passed to the
 * constructor or to create is kept, and each injectMembers call asks it for a presenter and hands
 * that to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCancelSmsActivity_MembersInjector implements MembersInjector<SubscribeCancelSmsActivity> {
  private final Provider<SubscribeSmsPresenter> subscribeSmsPresenterProvider;

  public SubscribeCancelSmsActivity_MembersInjector(
      Provider<SubscribeSmsPresenter> subscribeSmsPresenterProvider) {
    this.subscribeSmsPresenterProvider = subscribeSmsPresenterProvider;
  }

  public static MembersInjector<SubscribeCancelSmsActivity> create(
      Provider<SubscribeSmsPresenter> subscribeSmsPresenterProvider) {
    return new SubscribeCancelSmsActivity_MembersInjector(subscribeSmsPresenterProvider);
  }

  @Override
  public void injectMembers(SubscribeCancelSmsActivity instance) {
    // Whether get returns a new presenter or a shared one depends on how the provider is bound.
    MActivity_MembersInjector.injectPresenter(instance, subscribeSmsPresenterProvider.get());
  }
}
