/*
 * Supplies a ChangeAccountFragment with an EPresenter. It pulls one from the stored provider and
 * passes it, with the fragment, to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAccountFragment_MembersInjector implements
    MembersInjector<ChangeAccountFragment> {
  private final Provider<EPresenter> presenter;

  public ChangeAccountFragment_MembersInjector(
      Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  /**
   * This static factory has the same effect as the constructor: the provider is only stored and
   * not yet called.
   */
  public static MembersInjector<ChangeAccountFragment> create(
      Provider<EPresenter> presenter) {
    return new ChangeAccountFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(ChangeAccountFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
