/*
 * Gives a BrandListPopActivity its presenter. The EPresenter provider passed in at construction is
 * asked for a value on each injectMembers call. That value goes, together with the activity, to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.followme.ui.dialogActivity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandListPopActivity_MembersInjector implements MembersInjector<BrandListPopActivity> {
  private final Provider<EPresenter> presenterProvider;

  public BrandListPopActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrandListPopActivity> create(
      Provider<EPresenter> presenterProvider) {
    return new BrandListPopActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrandListPopActivity instance) {
    // get runs on every call, so whether two activities share one presenter depends on how the
    // provider is scoped.
    MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
