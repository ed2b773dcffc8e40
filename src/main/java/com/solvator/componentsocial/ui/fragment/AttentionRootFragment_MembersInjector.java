/*
 * Dagger members injector for AttentionRootFragment: it keeps a provider of the general
 * EPresenter, and each injectMembers call takes a presenter from it and hands it to the shared
 * MFragment helper, which sets it on the fragment.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionRootFragment_MembersInjector implements MembersInjector<AttentionRootFragment> {
  private final Provider<EPresenter> presenterProvider;

  public AttentionRootFragment_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttentionRootFragment> create(Provider<EPresenter> presenterProvider) {
    return new AttentionRootFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttentionRootFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one presenter
    // depends on the provider's scope.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
