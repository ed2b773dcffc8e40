/*
 * Members injector for SubscribeRiskControlActivity that supplies its
 * SubscribeRiskControlPresenter. injectMembers draws the presenter from its provider and passes it
 * to MActivity_MembersInjector.injectPresenter, which performs the assignment. create() wraps a
 * provider in a new injector.
 */
package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SubscribeRiskControlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeRiskControlActivity_MembersInjector implements MembersInjector<SubscribeRiskControlActivity> {
  private final Provider<SubscribeRiskControlPresenter> presenter;

  public SubscribeRiskControlActivity_MembersInjector(
      Provider<SubscribeRiskControlPresenter> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<SubscribeRiskControlActivity> create(
      Provider<SubscribeRiskControlPresenter> presenter) {
    return new SubscribeRiskControlActivity_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SubscribeRiskControlActivity instance) {
    // The presenter is requested on every injectMembers call, so its lifetime follows the
    // provider's scope and not this injector's.
    MActivity_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
