/*
 * Injects a ResetPwdActivity with a ForgetPwdPresenter, the same presenter type ForgetPwdActivity
 * takes; injectMembers fetches it from the stored provider and hands it to the shared activity
 * injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.ForgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector implements MembersInjector<ResetPwdActivity> {

    /**
     * Typed to ForgetPwdPresenter, so both password screens depend on one binding.
     */
    private final Provider<ForgetPwdPresenter> presenterProvider;

    public ResetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResetPwdActivity> create(Provider<ForgetPwdPresenter> presenterProvider) {
        return new ResetPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResetPwdActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
