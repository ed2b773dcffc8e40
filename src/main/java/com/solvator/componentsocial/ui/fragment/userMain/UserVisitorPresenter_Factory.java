/*
 * Hands Dagger new UserVisitorPresenter objects from a single stateless factory, and each get call
 * constructs a new presenter.
 */
package com.solvator.componentsocial.ui.fragment.userMain;

import dagger.internal.Factory;

/**
 * Builds a bare UserVisitorPresenter; its social API comes afterwards through UserVisitorPresenter_MembersInjector.
 */
public final class UserVisitorPresenter_Factory implements Factory<UserVisitorPresenter> {
  /**
   * One instance serves every caller because the factory keeps no per-call state.
   */
  private static final UserVisitorPresenter_Factory INSTANCE = new UserVisitorPresenter_Factory();

  @Override
  public UserVisitorPresenter get() {
    return newInstance();
  }

  public static UserVisitorPresenter_Factory create() {
    return INSTANCE;
  }

  public static UserVisitorPresenter newInstance() {
    return new UserVisitorPresenter();
  }
}
