/*
 * Dependency-injection factory for MamSharePresenter. create returns one shared factory, and each
 * get call builds a new presenter.
 */
package com.solvator.componentfollowtraders.presenter;

import dagger.internal.Factory;

public final class MamSharePresenter_Factory implements Factory<MamSharePresenter> {
  private static final MamSharePresenter_Factory INSTANCE = new MamSharePresenter_Factory();

  @Override
  public MamSharePresenter get() {
    return new MamSharePresenter();
  }

  public static MamSharePresenter_Factory create() {
    return INSTANCE;
  }
}
