/*
 * Dagger members injector for MAMOrdersHoldingFragment: the provider is captured once at
 * construction, either directly or through the static create factory, and every injectMembers call
 * pulls a MAMOrdersHoldingPresenter from it and delegates assignment to the shared MFragment
 * injectPresenter helper.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.MAMOrdersHoldingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMOrdersHoldingFragment_MembersInjector implements MembersInjector<MAMOrdersHoldingFragment> {
  private final Provider<MAMOrdersHoldingPresenter> presenterProvider;

  public MAMOrdersHoldingFragment_MembersInjector(
      Provider<MAMOrdersHoldingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMOrdersHoldingFragment> create(
      Provider<MAMOrdersHoldingPresenter> presenterProvider) {
    return new MAMOrdersHoldingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMOrdersHoldingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
