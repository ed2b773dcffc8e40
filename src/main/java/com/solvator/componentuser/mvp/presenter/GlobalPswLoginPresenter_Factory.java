/*
 * Keeps a single shared factory, while get still creates a new no-argument GlobalPswLoginPresenter
 * on every call.
 */
package com.solvator.componentuser.mvp.presenter;

import dagger.internal.Factory;

public final class GlobalPswLoginPresenter_Factory implements Factory<GlobalPswLoginPresenter> {
  private static final GlobalPswLoginPresenter_Factory INSTANCE = new GlobalPswLoginPresenter_Factory();

  public static GlobalPswLoginPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public GlobalPswLoginPresenter get() {
    return new GlobalPswLoginPresenter();
  }
}
