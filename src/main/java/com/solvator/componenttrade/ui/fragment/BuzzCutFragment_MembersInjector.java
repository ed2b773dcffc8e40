/*
 * Sets the presenter on a BuzzCutFragment. The provider passed in at construction is asked for a
 * BuzzCutFragmentPresenter on every injectMembers call, and the shared MFragment_MembersInjector
 * helper assigns that presenter to the fragment.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.BuzzCutFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuzzCutFragment_MembersInjector implements MembersInjector<BuzzCutFragment> {
  private final Provider<BuzzCutFragmentPresenter> presenterProvider;

  public BuzzCutFragment_MembersInjector(Provider<BuzzCutFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuzzCutFragment> create(
      Provider<BuzzCutFragmentPresenter> presenterProvider) {
    return new BuzzCutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuzzCutFragment instance) {
    // get() runs once per injection, so whether two fragments share one presenter depends only on
    // how the provider scopes its objects.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
