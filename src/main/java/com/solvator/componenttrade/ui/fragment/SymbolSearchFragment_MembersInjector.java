/*
 * Sets the presenter on a SymbolSearchFragment. The stored provider supplies a
 * SymbolSearchPresenter on each injectMembers call, and the shared MFragment_MembersInjector
 * helper writes it into the fragment.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SymbolSearchFragment_MembersInjector implements MembersInjector<SymbolSearchFragment> {
  private final Provider<SymbolSearchPresenter> presenterProvider;

  public SymbolSearchFragment_MembersInjector(Provider<SymbolSearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SymbolSearchFragment> create(
      Provider<SymbolSearchPresenter> presenterProvider) {
    return new SymbolSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SymbolSearchFragment instance) {
    // A new get() result is taken on every injection, so re-injecting a fragment can replace its
    // presenter.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
