/*
 * Supplies a BindPhoneDialogActivity with its BindPhoneDialogPresenter; create and the constructor
 * only store the provider, and injectMembers fetches the presenter from it and passes it to the
 * shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.BindPhoneDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneDialogActivity_MembersInjector implements MembersInjector<BindPhoneDialogActivity> {

    /**
     * Held for the injector's lifetime and read once per injectMembers call, never at
     * construction.
     */
    private final Provider<BindPhoneDialogPresenter> presenterProvider;

    public BindPhoneDialogActivity_MembersInjector(Provider<BindPhoneDialogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindPhoneDialogActivity> create(Provider<BindPhoneDialogPresenter> presenterProvider) {
        return new BindPhoneDialogActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindPhoneDialogActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
