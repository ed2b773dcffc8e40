/*
 * Returns one shared factory from create, while get builds a new no-argument VerifyWebPresenter
 * each time.
 */
package com.solvator.componentuser.mvp.presenter;

import dagger.internal.Factory;

public final class VerifyWebPresenter_Factory implements Factory<VerifyWebPresenter> {
  private static final VerifyWebPresenter_Factory INSTANCE = new VerifyWebPresenter_Factory();

  public static VerifyWebPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public VerifyWebPresenter get() {
    return new VerifyWebPresenter();
  }
}
