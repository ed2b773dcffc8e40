package com.solvator.componentuser.ui.activity.myaccount;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives NewMyAttentionActivity its presenter through MActivity_MembersInjector. The presenter is
 * typed here only as EPresenter.
 */
public final class NewMyAttentionActivity_MembersInjector implements MembersInjector<NewMyAttentionActivity> {
  private final Provider<EPresenter> presenterProvider;

  public NewMyAttentionActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewMyAttentionActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new NewMyAttentionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewMyAttentionActivity instance) {
    // The provider is asked on each injection, so the activity gets whatever its binding yields at
    // that moment.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
