/*
 * Gives Dagger BrandCommentPresenter objects from a dependency-free factory; create() hands back
 * the single static instance and get() constructs a new presenter every call.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class BrandCommentPresenter_Factory implements Factory<BrandCommentPresenter> {
  private static final BrandCommentPresenter_Factory INSTANCE = new BrandCommentPresenter_Factory();

  @Override
  public BrandCommentPresenter get() {
    return new BrandCommentPresenter();
  }

  public static BrandCommentPresenter_Factory create() {
    return INSTANCE;
  }
}
