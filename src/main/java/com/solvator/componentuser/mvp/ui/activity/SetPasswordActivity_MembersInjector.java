/*
 * Injects a SetPasswordActivity with a SetPasswordPresenter: create stores the provider, and
 * injectMembers fetches the presenter and hands it, together with the activity, to the shared
 * activity injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {

    private final Provider<SetPasswordPresenter> presenterProvider;

    public SetPasswordActivity_MembersInjector(Provider<SetPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetPasswordActivity> create(Provider<SetPasswordPresenter> presenterProvider) {
        return new SetPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetPasswordActivity instance) {
        // Nothing else is written to the activity; any further injected field would need its own
        // provider, its own constructor parameter and its own step here.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
