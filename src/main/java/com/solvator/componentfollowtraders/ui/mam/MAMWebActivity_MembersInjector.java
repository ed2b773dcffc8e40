/*
 * Dagger injector for MAMWebActivity. On each injection it asks its provider for a MAMWebPresenter
 * and passes it to the common activity presenter-injection helper.
 */
package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMWebActivity_MembersInjector implements MembersInjector<MAMWebActivity> {
  /**
   * Typed to MAMWebPresenter, so the injected presenter is the web-specific one rather than a
   * generic EPresenter.
   */
  private final Provider<MAMWebPresenter> presenterProvider;

  public MAMWebActivity_MembersInjector(Provider<MAMWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMWebActivity> create(Provider<MAMWebPresenter> presenterProvider) {
    return new MAMWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMWebActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
