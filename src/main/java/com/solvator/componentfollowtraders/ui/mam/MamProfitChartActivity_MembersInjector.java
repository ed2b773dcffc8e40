package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.MamProfitChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MamProfitChartActivity_MembersInjector implements MembersInjector<MamProfitChartActivity> {
  private final Provider<MamProfitChartPresenter> presenterProvider;

  public MamProfitChartActivity_MembersInjector(
      Provider<MamProfitChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MamProfitChartActivity> create(
      Provider<MamProfitChartPresenter> presenterProvider) {
    return new MamProfitChartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MamProfitChartActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
