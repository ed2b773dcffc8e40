/*
 * Members injector that gives MyAccountActivity an AccountManagePresenter. It pulls the presenter
 * from the provider and lets MActivity_MembersInjector.injectPresenter assign it. create()
 * constructs the injector for Dagger's wiring.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<AccountManagePresenter> presenter;

  public MyAccountActivity_MembersInjector(Provider<AccountManagePresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<MyAccountActivity> create(Provider<AccountManagePresenter> presenter) {
    return new MyAccountActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    // The presenter is resolved lazily here, at injection, not when the injector is built.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
