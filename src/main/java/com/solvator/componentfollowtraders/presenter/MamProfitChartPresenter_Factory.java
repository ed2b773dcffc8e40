/*
 * Dependency-injection factory for MamProfitChartPresenter. create returns one shared factory, and
 * each get call builds a new presenter with no arguments.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class MamProfitChartPresenter_Factory implements Factory<MamProfitChartPresenter> {
  private static final MamProfitChartPresenter_Factory INSTANCE = new MamProfitChartPresenter_Factory();

  @Override
  public MamProfitChartPresenter get() {
    return new MamProfitChartPresenter();
  }

  public static MamProfitChartPresenter_Factory create() {
    return INSTANCE;
  }
}
