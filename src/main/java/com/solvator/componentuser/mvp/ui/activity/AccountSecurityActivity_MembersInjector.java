/*
 * Gives an AccountSecurityActivity its presenter: create wraps the provider in an injector, and
 * each injectMembers call asks that provider for an AccountSecurityPresenter and passes it, with
 * the activity, to the shared activity injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountSecurityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSecurityActivity_MembersInjector implements MembersInjector<AccountSecurityActivity> {

    private final Provider<AccountSecurityPresenter> presenterProvider;

    public AccountSecurityActivity_MembersInjector(Provider<AccountSecurityPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountSecurityActivity> create(Provider<AccountSecurityPresenter> presenterProvider) {
        return new AccountSecurityActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountSecurityActivity instance) {
        // get() runs on every call, so injecting the same activity twice asks the provider twice.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
