/*
 * Gives a BindInfoActivity its BindInfoPresenter: the provider held since construction is read on
 * each injectMembers call, and the result is handed, with the activity, to the shared activity
 * injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.BindInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindInfoActivity_MembersInjector implements MembersInjector<BindInfoActivity> {

    private final Provider<BindInfoPresenter> presenterProvider;

    public BindInfoActivity_MembersInjector(Provider<BindInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindInfoActivity> create(Provider<BindInfoPresenter> presenterProvider) {
        return new BindInfoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindInfoActivity instance) {
        // Only the presenter is injected here; this class sets no other member of the activity.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
