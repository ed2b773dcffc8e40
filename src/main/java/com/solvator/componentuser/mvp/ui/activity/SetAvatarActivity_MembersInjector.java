/*
 * Gives a SetAvatarActivity its SetAvatarPresenter; the constructor only stores the provider, and
 * each injectMembers call fetches a presenter and passes it, with the activity, to the shared
 * activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SetAvatarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetAvatarActivity_MembersInjector implements MembersInjector<SetAvatarActivity> {

    private final Provider<SetAvatarPresenter> presenterProvider;

    public SetAvatarActivity_MembersInjector(Provider<SetAvatarPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetAvatarActivity> create(Provider<SetAvatarPresenter> presenterProvider) {
        return new SetAvatarActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetAvatarActivity instance) {
        // The provider is not read until this point, so creating the injector builds no presenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
