/*
 * Dagger members injector that gives a CommonUserListFragment a NewFansAndAttentionPresenter: the
 * stored provider is asked for a presenter on each injectMembers call, and the shared MFragment
 * helper sets it on the fragment, so the fragment has no presenter until it is injected.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.NewFansAndAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonUserListFragment_MembersInjector implements
    MembersInjector<CommonUserListFragment> {
  private final Provider<NewFansAndAttentionPresenter> presenterProvider;

  public CommonUserListFragment_MembersInjector(
      Provider<NewFansAndAttentionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommonUserListFragment> create(
      Provider<NewFansAndAttentionPresenter> presenterProvider) {
    return new CommonUserListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommonUserListFragment instance) {
    // Injection goes through MFragment_MembersInjector rather than a field on this class, so the
    // presenter lands in the field that helper writes.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
