/*
 * Supplies SymbolDetailNewPresenter objects. create returns a single shared factory that holds no
 * state, and get builds a fresh presenter on every call.
 */
package com.solvator.componenttrade.ui.presenter;

import dagger.internal.Factory;

public final class SymbolDetailNewPresenter_Factory implements Factory<SymbolDetailNewPresenter> {
  private static final SymbolDetailNewPresenter_Factory INSTANCE = new SymbolDetailNewPresenter_Factory();

  public static SymbolDetailNewPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public SymbolDetailNewPresenter get() {
    return new SymbolDetailNewPresenter();
  }
}
