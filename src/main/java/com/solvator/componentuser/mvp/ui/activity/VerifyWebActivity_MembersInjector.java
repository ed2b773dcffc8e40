/*
 * Injects a VerifyWebActivity with a VerifyWebPresenter; create wraps the provider, and each
 * injectMembers call fetches the presenter and hands it, with the activity, to the shared activity
 * injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.VerifyWebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyWebActivity_MembersInjector implements MembersInjector<VerifyWebActivity> {

    /**
     * Held unread until injectMembers runs, so building this injector builds no presenter.
     */
    private final Provider<VerifyWebPresenter> presenterProvider;

    public VerifyWebActivity_MembersInjector(Provider<VerifyWebPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VerifyWebActivity> create(Provider<VerifyWebPresenter> presenterProvider) {
        return new VerifyWebActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VerifyWebActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
