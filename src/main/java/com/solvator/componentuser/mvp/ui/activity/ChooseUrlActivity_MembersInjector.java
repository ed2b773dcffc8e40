/*
 * Injects a ChooseUrlActivity with a presenter declared only as EPresenter; create stores the
 * provider, and each injectMembers call fetches a presenter from it and hands it, with the
 * activity, to the shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseUrlActivity_MembersInjector implements MembersInjector<ChooseUrlActivity> {

    private final Provider<EPresenter> presenterProvider;

    public ChooseUrlActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChooseUrlActivity> create(Provider<EPresenter> presenterProvider) {
        return new ChooseUrlActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChooseUrlActivity instance) {
        // No other part of the activity is set here.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
