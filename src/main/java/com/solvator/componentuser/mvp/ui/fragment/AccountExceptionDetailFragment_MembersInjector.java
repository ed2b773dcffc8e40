/*
 * Dagger members injector for AccountExceptionDetailFragment that sets two dependencies. The
 * presenter goes through the shared MFragment_MembersInjector helper, and the mNetService field is
 * set by this class's own static injectUserNetService. injectMembers reads each provider once per
 * call and injects the presenter first, then the service.
 */
package com.solvator.componentuser.mvp.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountExceptionDetailFragment_MembersInjector implements MembersInjector<AccountExceptionDetailFragment> {
  private final Provider<EPresenter> presenter;

  private final Provider<UserNetService> userNetService;

  public AccountExceptionDetailFragment_MembersInjector(Provider<EPresenter> presenter,
      Provider<UserNetService> userNetService) {
    this.presenter = presenter;
    this.userNetService = userNetService;
  }

  public static MembersInjector<AccountExceptionDetailFragment> create(
      Provider<EPresenter> presenter, Provider<UserNetService> userNetService) {
    return new AccountExceptionDetailFragment_MembersInjector(presenter, userNetService);
  }

  @Override
  public void injectMembers(AccountExceptionDetailFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
    // This runs after the presenter is in place, so during injection the presenter can exist while
    // mNetService is still unset.
    injectUserNetService(instance, userNetService.get());
  }

  /**
   * Writes the field directly, so mNetService has to stay non-private. It can also be called on
   * its own to set only the service.
   */
  public static void injectUserNetService(AccountExceptionDetailFragment instance,
      UserNetService userNetService) {
    instance.mNetService = userNetService;
  }
}
