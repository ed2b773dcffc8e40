/*
 * Dagger Factory that turns a UserNetService provider into new CommonSettingPresenter objects.
 */
package com.solvator.componentuser.mvp.presenter;

import com.solvator.basiclib.net.api.impl.UserNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonSettingPresenter_Factory implements Factory<CommonSettingPresenter> {
  private final Provider<UserNetService> userNetServiceProvider;

  public CommonSettingPresenter_Factory(Provider<UserNetService> userNetServiceProvider) {
    this.userNetServiceProvider = userNetServiceProvider;
  }

  public static CommonSettingPresenter_Factory create(
      Provider<UserNetService> userNetServiceProvider) {
    return new CommonSettingPresenter_Factory(userNetServiceProvider);
  }

  @Override
  public CommonSettingPresenter get() {
    // The provider is called once per get, and the result goes straight into the presenter
    // constructor.
    return new CommonSettingPresenter(userNetServiceProvider.get());
  }
}
