/*
 * Sets the presenter on a SubscribeDetailBillFragment. The provider given at construction supplies
 * a SubscribeDetailBillPresenter on every injectMembers call, and MFragment_MembersInjector
 * assigns it to the fragment.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeDetailBillFragment_MembersInjector implements MembersInjector<SubscribeDetailBillFragment> {
  private final Provider<SubscribeDetailBillPresenter> presenterProvider;

  public SubscribeDetailBillFragment_MembersInjector(
      Provider<SubscribeDetailBillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscribeDetailBillFragment> create(
      Provider<SubscribeDetailBillPresenter> presenterProvider) {
    return new SubscribeDetailBillFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscribeDetailBillFragment instance) {
    // The presenter's socialApi and userBusiness fields are filled by the provider before the
    // presenter reaches the fragment, if that provider is SubscribeDetailBillPresenter_Factory.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
