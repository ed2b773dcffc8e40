/*
 * Gives an OpenAccountWebActivity an OpenAccountPresenter: create stores the provider, and each
 * injectMembers call fetches the presenter and hands it, with the activity, to the shared activity
 * injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.OpenAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenAccountWebActivity_MembersInjector implements MembersInjector<OpenAccountWebActivity> {

    /**
     * The provider is read lazily, only inside injectMembers, so no presenter is built when the
     * injector itself is created.
     */
    private final Provider<OpenAccountPresenter> presenterProvider;

    public OpenAccountWebActivity_MembersInjector(Provider<OpenAccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OpenAccountWebActivity> create(Provider<OpenAccountPresenter> presenterProvider) {
        return new OpenAccountWebActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OpenAccountWebActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
