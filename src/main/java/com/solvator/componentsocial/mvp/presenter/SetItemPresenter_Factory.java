/*
 * Supplies SetItemPresenter objects to Dagger from a stateless factory: create() returns the
 * shared static instance and get() constructs a fresh presenter each time.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class SetItemPresenter_Factory implements Factory<SetItemPresenter> {
  private static final SetItemPresenter_Factory INSTANCE = new SetItemPresenter_Factory();

  @Override
  public SetItemPresenter get() {
    return new SetItemPresenter();
  }

  public static SetItemPresenter_Factory create() {
    return INSTANCE;
  }
}
