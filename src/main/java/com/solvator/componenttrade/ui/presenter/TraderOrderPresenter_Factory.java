/*
 * Supplies TraderOrderPresenter objects. create returns one shared factory instance, and every get
 * call constructs a new presenter with no dependencies.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class TraderOrderPresenter_Factory implements Factory<TraderOrderPresenter> {
  private static final TraderOrderPresenter_Factory INSTANCE = new TraderOrderPresenter_Factory();

  public static TraderOrderPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public TraderOrderPresenter get() {
    return new TraderOrderPresenter();
  }
}
