/*
 * Injects a ForgetPwdActivity with a ForgetPwdPresenter: the constructor and create only store the
 * provider, and each injectMembers call fetches the presenter and hands it, with the activity, to
 * the shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.ForgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {

    private final Provider<ForgetPwdPresenter> presenterProvider;

    public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPwdActivity> create(Provider<ForgetPwdPresenter> presenterProvider) {
        return new ForgetPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPwdActivity instance) {
        // This is the same presenter type that is injected into ResetPwdActivity.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
