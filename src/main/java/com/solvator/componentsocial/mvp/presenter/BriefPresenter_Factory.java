/*
 * Provides BriefPresenter objects to Dagger; having no dependencies, create() reuses one static
 * factory while get() constructs a fresh presenter each time.
 */
package com.solvator.componentsocial.mvp.presenter;

import dagger.internal.Factory;

public final class BriefPresenter_Factory implements Factory<BriefPresenter> {
  private static final BriefPresenter_Factory INSTANCE = new BriefPresenter_Factory();

  @Override
  public BriefPresenter get() {
    return new BriefPresenter();
  }

  public static BriefPresenter_Factory create() {
    return INSTANCE;
  }
}
