/*
 * Supplies SubCommentPresenter objects to Dagger through one shared factory, and each get call
 * builds a fresh presenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import dagger.internal.Factory;

/**
 * Builds a bare SubCommentPresenter; its social API comes afterwards through SubCommentPresenter_MembersInjector.
 */
public final class SubCommentPresenter_Factory implements Factory<SubCommentPresenter> {
  /**
   * A single instance is enough because the factory holds no state.
   */
  private static final SubCommentPresenter_Factory INSTANCE = new SubCommentPresenter_Factory();

  @Override
  public SubCommentPresenter get() {
    return newInstance();
  }

  public static SubCommentPresenter_Factory create() {
    return INSTANCE;
  }

  public static SubCommentPresenter newInstance() {
    return new SubCommentPresenter();
  }
}
