/*
 * Gives Dagger new UserMainPresenter objects through a stateless factory, and each get call builds
 * a new presenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import dagger.internal.Factory;

/**
 * Builds a bare UserMainPresenter; its social API comes afterwards through UserMainPresenter_MembersInjector.
 */
public final class UserMainPresenter_Factory implements Factory<UserMainPresenter> {
  /**
   * The factory keeps nothing per call, so one shared instance serves every request.
   */
  private static final UserMainPresenter_Factory INSTANCE = new UserMainPresenter_Factory();

  @Override
  public UserMainPresenter get() {
    return newInstance();
  }

  public static UserMainPresenter_Factory create() {
    return INSTANCE;
  }

  public static UserMainPresenter newInstance() {
    return new UserMainPresenter();
  }
}
