/*
 * Dagger members injector for CustomOrderFragment: it keeps the CustomOrderPresenter provider
 * passed to the constructor or to create, and each injectMembers call asks that provider for a
 * presenter and hands it, with the fragment, to the shared MFragment presenter-injection helper.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomOrderFragment_MembersInjector implements MembersInjector<CustomOrderFragment> {
  private final Provider<CustomOrderPresenter> presenterProvider;

  public CustomOrderFragment_MembersInjector(Provider<CustomOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomOrderFragment> create(
      Provider<CustomOrderPresenter> presenterProvider) {
    return new CustomOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
