/*
 * Fills the injectable fields of an AccountApplyListActivity from two providers: create and the
 * constructor only store them, and injectMembers then pulls a presenter and a UserNetService and
 * writes each into the activity. The presenter goes through the shared activity injector, and the
 * service goes through the static helper below.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountApplyListActivity_MembersInjector implements MembersInjector<AccountApplyListActivity> {

    private final Provider<AccountApplyPresenter> presenterProvider;
    private final Provider<UserNetService> userNetServiceProvider;

    public AccountApplyListActivity_MembersInjector(Provider<AccountApplyPresenter> presenterProvider, Provider<UserNetService> userNetServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.userNetServiceProvider = userNetServiceProvider;
    }

    public static MembersInjector<AccountApplyListActivity> create(Provider<AccountApplyPresenter> presenterProvider, Provider<UserNetService> userNetServiceProvider) {
        return new AccountApplyListActivity_MembersInjector(presenterProvider, userNetServiceProvider);
    }

    @Override
    public void injectMembers(AccountApplyListActivity instance) {
        // The presenter is handed over before the service field is set, and each injection makes a
        // fresh get() call on both providers.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectUserNetService(instance, userNetServiceProvider.get());
    }

    public static void injectUserNetService(AccountApplyListActivity instance, UserNetService userNetService) {
        instance.userNetService = userNetService;
    }
}
