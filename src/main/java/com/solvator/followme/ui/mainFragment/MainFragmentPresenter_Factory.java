/*
 * Supplies MainFragmentPresenter instances for Dagger through one shared, stateless factory
 * object.
 */
package com.solvator.followme.ui.mainFragment;

import dagger.internal.Factory;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private static final MainFragmentPresenter_Factory INSTANCE = new MainFragmentPresenter_Factory();

  public static MainFragmentPresenter_Factory getInstance() {
    return INSTANCE;
  }

  @Override
  public MainFragmentPresenter get() {
    // Each call builds a new presenter with no arguments, and nothing is cached here.
    return new MainFragmentPresenter();
  }
}
