/*
 * Supplies a ThemeFragment with its SocialThemePresenter. The constructor, or create, keeps a
 * provider. Each injectMembers call takes a presenter from that provider and hands the fragment
 * and presenter to MFragment_MembersInjector.injectPresenter. Whether each call gets a new
 * presenter depends on the provider.
 */
package com.solvator.componentsocial.ui.fragment.newblogs;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SocialThemePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeFragment_MembersInjector implements MembersInjector<ThemeFragment> {
  private final Provider<SocialThemePresenter> presenterProvider;

  public ThemeFragment_MembersInjector(Provider<SocialThemePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThemeFragment> create(Provider<SocialThemePresenter> presenterProvider) {
    return new ThemeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThemeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
