/*
 * Supplies LimitOrderFragmentPresenter objects. create always returns the same stateless factory,
 * while get builds a new presenter on every call with no dependencies.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class LimitOrderFragmentPresenter_Factory implements Factory<LimitOrderFragmentPresenter> {
  private static final LimitOrderFragmentPresenter_Factory INSTANCE = new LimitOrderFragmentPresenter_Factory();

  public static LimitOrderFragmentPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public LimitOrderFragmentPresenter get() {
    return new LimitOrderFragmentPresenter();
  }
}
