/*
 * Injects a BindPhoneOrEmailActivity with a BindPhoneOrEmailPresenter: create and the constructor
 * only store the provider, and the presenter is fetched when injectMembers runs and handed, along
 * with the activity, to the shared activity injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.BindPhoneOrEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneOrEmailActivity_MembersInjector implements MembersInjector<BindPhoneOrEmailActivity> {

    private final Provider<BindPhoneOrEmailPresenter> presenterProvider;

    public BindPhoneOrEmailActivity_MembersInjector(Provider<BindPhoneOrEmailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindPhoneOrEmailActivity> create(Provider<BindPhoneOrEmailPresenter> presenterProvider) {
        return new BindPhoneOrEmailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneOrEmailActivity instance) {
        // The activity is passed in already built; this fills a member of it rather than creating
        // it.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
