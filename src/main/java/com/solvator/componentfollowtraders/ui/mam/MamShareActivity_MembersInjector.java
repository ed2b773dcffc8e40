package com.solvator.componentfollowtraders.ui.mam;

import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.MamSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MamShareActivity_MembersInjector implements MembersInjector<MamShareActivity> {
  private final Provider<MamSharePresenter> presenterProvider;

  public MamShareActivity_MembersInjector(Provider<MamSharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MamShareActivity> create(
      Provider<MamSharePresenter> presenterProvider) {
    return new MamShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MamShareActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
