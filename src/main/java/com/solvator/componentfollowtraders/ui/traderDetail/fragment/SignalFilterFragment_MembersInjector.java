/*
 * Supplies a SignalFilterFragment with a SignalFilterPresenter. It takes the presenter from a
 * stored provider and routes it through MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.SignalFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalFilterFragment_MembersInjector implements
    MembersInjector<SignalFilterFragment> {
  private final Provider<SignalFilterPresenter> presenter;

  public SignalFilterFragment_MembersInjector(
      Provider<SignalFilterPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<SignalFilterFragment> create(
      Provider<SignalFilterPresenter> presenter) {
    return new SignalFilterFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SignalFilterFragment instance) {
    // Nothing is cached in this injector. Each call fetches a result from the provider before
    // delegating, so the only state kept here is the provider reference.
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
