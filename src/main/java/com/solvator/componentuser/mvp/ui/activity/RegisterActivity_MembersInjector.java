/*
 * Gives a RegisterActivity its RegisterPresenter: create and the constructor only store the
 * provider, and injectMembers fetches the presenter from it and passes it, with the activity, to
 * the shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

    private final Provider<RegisterPresenter> presenterProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {
        return new RegisterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // A second call on the same activity fetches and injects a presenter again.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
