/*
 * Sets the presenter on a LimitOrderFragment. Each injectMembers call takes a fresh value from the
 * stored LimitOrderFragmentPresenter provider and hands it, with the fragment, to the shared
 * MFragment_MembersInjector helper.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.LimitOrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitOrderFragment_MembersInjector implements MembersInjector<LimitOrderFragment> {
  private final Provider<LimitOrderFragmentPresenter> presenterProvider;

  public LimitOrderFragment_MembersInjector(Provider<LimitOrderFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LimitOrderFragment> create(
      Provider<LimitOrderFragmentPresenter> presenterProvider) {
    return new LimitOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LimitOrderFragment instance) {
    // The provider is consulted on every call, so injecting the same fragment twice replaces its
    // presenter with whatever get() returns the second time.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
