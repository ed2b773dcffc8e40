/*
 * Hands BlogFragmentPresenter objects to Dagger; with no dependencies to hold, create() returns
 * one shared factory, yet each get() builds a new presenter.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class BlogFragmentPresenter_Factory implements Factory<BlogFragmentPresenter> {
  private static final BlogFragmentPresenter_Factory INSTANCE = new BlogFragmentPresenter_Factory();

  @Override
  public BlogFragmentPresenter get() {
    return new BlogFragmentPresenter();
  }

  public static BlogFragmentPresenter_Factory create() {
    return INSTANCE;
  }
}
