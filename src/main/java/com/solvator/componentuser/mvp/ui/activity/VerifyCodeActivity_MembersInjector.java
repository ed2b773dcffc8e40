/*
 * Gives a VerifyCodeActivity its VerifyCodePresenter: the provider stored by the constructor is
 * read on each injectMembers call, and the presenter is passed, with the activity, to the shared
 * activity injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.VerifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeActivity_MembersInjector implements MembersInjector<VerifyCodeActivity> {

    private final Provider<VerifyCodePresenter> presenterProvider;

    public VerifyCodeActivity_MembersInjector(Provider<VerifyCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VerifyCodeActivity> create(Provider<VerifyCodePresenter> presenterProvider) {
        return new VerifyCodeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VerifyCodeActivity instance) {
        // Only the presenter is set here, and the provider is asked for a value on every call.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
