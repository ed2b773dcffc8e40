/*
 * Supplies BuzzCutFragmentPresenter objects. create returns one shared factory instance that holds
 * no state, and each get call builds a new presenter with the no-argument constructor.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class BuzzCutFragmentPresenter_Factory implements Factory<BuzzCutFragmentPresenter> {
  private static final BuzzCutFragmentPresenter_Factory INSTANCE = new BuzzCutFragmentPresenter_Factory();

  public static BuzzCutFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public BuzzCutFragmentPresenter get() {
    return new BuzzCutFragmentPresenter();
  }
}
