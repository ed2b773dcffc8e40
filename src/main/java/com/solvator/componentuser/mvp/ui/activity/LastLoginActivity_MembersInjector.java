/*
 * Injects a LastLoginActivity with a GlobalPswLoginPresenter, the same presenter type
 * GlobalPswLoginActivity takes; injectMembers fetches one from the stored provider and hands it to
 * the shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastLoginActivity_MembersInjector implements MembersInjector<LastLoginActivity> {

    private final Provider<GlobalPswLoginPresenter> presenterProvider;

    public LastLoginActivity_MembersInjector(Provider<GlobalPswLoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LastLoginActivity> create(Provider<GlobalPswLoginPresenter> presenterProvider) {
        return new LastLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LastLoginActivity instance) {
        // The provider is asked again on each call; whether the two screens share an instance
        // depends on the binding's scope, not on this code.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
