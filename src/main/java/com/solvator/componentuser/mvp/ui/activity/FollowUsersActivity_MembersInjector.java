/*
 * Injects the presenter into a FollowUsersActivity. It pulls an EPresenter from its provider and
 * delegates the field write to the shared MActivity_MembersInjector.injectPresenter helper. The
 * static create() builds the injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowUsersActivity_MembersInjector implements MembersInjector<FollowUsersActivity> {
  private final Provider<EPresenter> presenter;

  public FollowUsersActivity_MembersInjector(Provider<EPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<FollowUsersActivity> create(Provider<EPresenter> presenter) {
    return new FollowUsersActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(FollowUsersActivity instance) {
    // One provider lookup happens per injectMembers call, and the activity must exist before this
    // runs.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
