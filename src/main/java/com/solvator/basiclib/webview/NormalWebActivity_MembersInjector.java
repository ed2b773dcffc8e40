/*
 * Injects a NormalWebPresenter into NormalWebActivity's mPresenter field for Dagger. create wraps
 * the provider, and each injectMembers call takes a value from the provider and writes it through
 * injectPresenter.
 */
package com.solvator.basiclib.webview;

import com.solvator.basiclib.mvp.base.NormalWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalWebActivity_MembersInjector implements MembersInjector<NormalWebActivity> {
  private final Provider<NormalWebPresenter> presenterProvider;

  public NormalWebActivity_MembersInjector(Provider<NormalWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NormalWebActivity> create(
      Provider<NormalWebPresenter> presenterProvider) {
    return new NormalWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NormalWebActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and visible to this package.
   */
  public static void injectPresenter(NormalWebActivity instance, NormalWebPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
