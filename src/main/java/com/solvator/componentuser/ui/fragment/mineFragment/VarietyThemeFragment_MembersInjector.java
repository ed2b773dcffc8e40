/*
 * Gives a VarietyThemeFragment a NewMyAttentionPresenter from the mvp.presenter package. create
 * only stores the provider, and injectMembers reads it and passes the result with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import com.solvator.componentuser.di.other.MFragment_MembersInjector;
import com.solvator.componentuser.mvp.presenter.NewMyAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VarietyThemeFragment_MembersInjector implements MembersInjector<VarietyThemeFragment> {
  private final Provider<NewMyAttentionPresenter> newMyAttentionPresenterProvider;

  public VarietyThemeFragment_MembersInjector(
      Provider<NewMyAttentionPresenter> newMyAttentionPresenterProvider) {
    this.newMyAttentionPresenterProvider = newMyAttentionPresenterProvider;
  }

  public static MembersInjector<VarietyThemeFragment> create(
      Provider<NewMyAttentionPresenter> newMyAttentionPresenterProvider) {
    return new VarietyThemeFragment_MembersInjector(newMyAttentionPresenterProvider);
  }

  @Override
  public void injectMembers(VarietyThemeFragment instance) {
    // The provider is read here on each call, not when the injector is built, so a provider that
    // is not ready yet only fails at injection time.
    MFragment_MembersInjector.injectPresenter(instance, newMyAttentionPresenterProvider.get());
  }
}
