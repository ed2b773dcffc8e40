/*
 * Dagger injector for MAMWebFragment. Unlike the activity injectors, it goes through the
 * fragment-level helper, handing over a MAMWebPresenter fetched from the provider each time
 * injectMembers runs.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMWebFragment_MembersInjector implements MembersInjector<MAMWebFragment> {
  private final Provider<MAMWebPresenter> presenterProvider;

  public MAMWebFragment_MembersInjector(Provider<MAMWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMWebFragment> create(Provider<MAMWebPresenter> presenterProvider) {
    return new MAMWebFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMWebFragment instance) {
    // There is one provider lookup per call, so injecting the same fragment twice obtains the
    // presenter twice.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
