/*
 * Gives a NewMineFragment its MinePresenter. The stored provider is read on each injectMembers
 * call, and the presenter and fragment go to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMineFragment_MembersInjector implements MembersInjector<NewMineFragment> {
  private final Provider<MinePresenter> minePresenterProvider;

  public NewMineFragment_MembersInjector(Provider<MinePresenter> minePresenterProvider) {
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<NewMineFragment> create(
      Provider<MinePresenter> minePresenterProvider) {
    return new NewMineFragment_MembersInjector(minePresenterProvider);
  }

  @Override
  public void injectMembers(NewMineFragment instance) {
    // Because get() runs per injection, the provider's binding decides whether fragments share a
    // presenter.
    MFragment_MembersInjector.injectPresenter(instance, minePresenterProvider.get());
  }
}
