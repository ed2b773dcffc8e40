/*
 * Supplies SetBrandPresenter objects to Dagger; being stateless, create() returns one static
 * factory while get() builds a new presenter per call.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class SetBrandPresenter_Factory implements Factory<SetBrandPresenter> {
  private static final SetBrandPresenter_Factory INSTANCE = new SetBrandPresenter_Factory();

  @Override
  public SetBrandPresenter get() {
    return new SetBrandPresenter();
  }

  public static SetBrandPresenter_Factory create() {
    return INSTANCE;
  }
}
