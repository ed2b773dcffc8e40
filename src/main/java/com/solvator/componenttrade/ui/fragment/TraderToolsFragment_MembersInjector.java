/*
 * Sets the presenter on a TraderToolsFragment. Unlike the other fragments here, it is typed
 * against the base EPresenter rather than a screen-specific presenter, and each injectMembers call
 * assigns the provider's value through MFragment_MembersInjector.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderToolsFragment_MembersInjector implements MembersInjector<TraderToolsFragment> {
  private final Provider<EPresenter> presenterProvider;

  public TraderToolsFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TraderToolsFragment> create(
      Provider<EPresenter> presenterProvider) {
    return new TraderToolsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TraderToolsFragment instance) {
    // Any EPresenter the provider returns is accepted, so the fragment can rely only on the base
    // presenter type.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
