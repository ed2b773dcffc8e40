/*
 * Supplies TraderMainPopPresenter objects. create always returns the same stateless factory, and
 * each get call builds a new presenter with no arguments.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class TraderMainPopPresenter_Factory implements Factory<TraderMainPopPresenter> {
  private static final TraderMainPopPresenter_Factory INSTANCE = new TraderMainPopPresenter_Factory();

  public static TraderMainPopPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public TraderMainPopPresenter get() {
    return new TraderMainPopPresenter();
  }
}
