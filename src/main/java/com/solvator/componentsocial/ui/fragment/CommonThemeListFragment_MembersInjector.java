/*
 * Dagger members injector that gives a CommonThemeListFragment its CommonThemeListPresenter: the
 * provider passed to create or the constructor is stored, and each injectMembers call takes a
 * presenter from it and passes it to the shared MFragment helper that assigns it.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.CommonThemeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonThemeListFragment_MembersInjector implements
    MembersInjector<CommonThemeListFragment> {
  private final Provider<CommonThemeListPresenter> presenterProvider;

  public CommonThemeListFragment_MembersInjector(
      Provider<CommonThemeListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommonThemeListFragment> create(
      Provider<CommonThemeListPresenter> presenterProvider) {
    return new CommonThemeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommonThemeListFragment instance) {
    // A presenter is fetched per call, so each injected fragment gets whatever instance the
    // provider's scope yields.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
