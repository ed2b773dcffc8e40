/*
 * Sets the presenter on a SubscribeDetailOrderFragment. Each injectMembers call asks the stored
 * provider for a SubscribeDetailOrderPresenter and passes it to MFragment_MembersInjector for
 * assignment.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailOrderFragment_MembersInjector implements MembersInjector<SubscribeDetailOrderFragment> {
  private final Provider<SubscribeDetailOrderPresenter> presenterProvider;

  public SubscribeDetailOrderFragment_MembersInjector(
      Provider<SubscribeDetailOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeDetailOrderFragment> create(
      Provider<SubscribeDetailOrderPresenter> presenterProvider) {
    return new SubscribeDetailOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailOrderFragment instance) {
    // With SubscribeDetailOrderPresenter_Factory as the provider, the presenter arrives with its
    // userBusiness field already set, so the fragment can use it right away.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
