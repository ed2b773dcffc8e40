/*
 * Gives a GlobalPswLoginActivity its GlobalPswLoginPresenter; create and the constructor store the
 * provider, and injectMembers reads it and passes the result, with the activity, to the shared
 * activity injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalPswLoginActivity_MembersInjector implements MembersInjector<GlobalPswLoginActivity> {

    private final Provider<GlobalPswLoginPresenter> presenterProvider;

    public GlobalPswLoginActivity_MembersInjector(Provider<GlobalPswLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GlobalPswLoginActivity> create(Provider<GlobalPswLoginPresenter> presenterProvider) {
        return new GlobalPswLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GlobalPswLoginActivity instance) {
        // LastLoginActivity is injected with this same presenter type, so a change to its binding
        // affects both screens.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
