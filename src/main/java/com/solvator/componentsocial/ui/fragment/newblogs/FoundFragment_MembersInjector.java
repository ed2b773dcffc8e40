/*
 * Supplies a FoundFragment with its SocialFoundPresenter. The constructor, or create, keeps a
 * provider. Each injectMembers call takes a presenter from that provider and hands the fragment
 * and presenter to MFragment_MembersInjector.injectPresenter. Whether each call gets a new
 * presenter depends on the provider.
 */
package com.solvator.componentsocial.ui.fragment.newblogs;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SocialFoundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoundFragment_MembersInjector implements MembersInjector<FoundFragment> {
  private final Provider<SocialFoundPresenter> presenterProvider;

  public FoundFragment_MembersInjector(Provider<SocialFoundPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FoundFragment> create(Provider<SocialFoundPresenter> presenterProvider) {
    return new FoundFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FoundFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
