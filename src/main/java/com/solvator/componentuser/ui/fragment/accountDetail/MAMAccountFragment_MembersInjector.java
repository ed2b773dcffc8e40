/*
 * Supplies a MAMAccountFragment with a MAMAccountPresenter. Each injectMembers call takes a
 * presenter from the wrapped provider and passes it to MFragment_MembersInjector.injectPresenter,
 * which sets it on the fragment.
 */
package com.solvator.componentuser.ui.fragment.accountDetail;

import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MAMAccountFragment_MembersInjector
    implements MembersInjector<MAMAccountFragment> {
  private final Provider<MAMAccountPresenter> presenterProvider;

  public MAMAccountFragment_MembersInjector(Provider<MAMAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MAMAccountFragment> create(
      Provider<MAMAccountPresenter> presenterProvider) {
    return new MAMAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MAMAccountFragment instance) {
    // The presenter is fetched at injection time, so a provider that builds new objects gives each
    // fragment its own presenter.
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
