/*
 * Dagger members injector for MAMOrdersFragment that supplies a plain EPresenter: injectMembers
 * takes a presenter from the stored provider and passes it, with the target fragment, to the
 * shared MFragment injectPresenter helper, so no field of its own is set here.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMOrdersFragment_MembersInjector implements MembersInjector<MAMOrdersFragment> {
  private final Provider<EPresenter> presenterProvider;

  public MAMOrdersFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMOrdersFragment> create(Provider<EPresenter> presenterProvider) {
    return new MAMOrdersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMOrdersFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
