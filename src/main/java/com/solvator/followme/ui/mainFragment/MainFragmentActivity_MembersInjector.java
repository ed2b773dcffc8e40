/*
 * Supplies a MainFragmentActivity with its presenter after the activity exists. Each injectMembers
 * call takes a value from the held provider and passes it, with the activity, to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.mainFragment;

import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentActivity_MembersInjector
    implements MembersInjector<MainFragmentActivity> {
  private final Provider<MainFragmentPresenter> mainFragmentPresenterProvider;

  public MainFragmentActivity_MembersInjector(
      Provider<MainFragmentPresenter> mainFragmentPresenterProvider) {
    this.mainFragmentPresenterProvider = mainFragmentPresenterProvider;
  }

  public static MembersInjector<MainFragmentActivity> create(
      Provider<MainFragmentPresenter> mainFragmentPresenterProvider) {
    return new MainFragmentActivity_MembersInjector(mainFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragmentActivity instance) {
    // The provider is asked once per call, so whether repeated injections share one presenter
    // depends on how that provider is scoped.
    MActivity_MembersInjector.injectPresenter(instance, mainFragmentPresenterProvider.get());
  }
}
