/*
 * Builds CreateNoticePresenter objects, which need no dependencies. create always returns the one
 * static factory, while get constructs a new presenter on every call.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import dagger.internal.Factory;

public final class CreateNoticePresenter_Factory implements Factory<CreateNoticePresenter> {
  private static final CreateNoticePresenter_Factory INSTANCE = new CreateNoticePresenter_Factory();

  @Override
  public CreateNoticePresenter get() {
    return new CreateNoticePresenter();
  }

  public static CreateNoticePresenter_Factory create() {
    return INSTANCE;
  }
}
