/*
 * Injects a PushSettingActivity with a PushSettingPresenter; the provider is stored at
 * construction and read on every injectMembers call, and the presenter is handed with the activity
 * to the shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.PushSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingActivity_MembersInjector implements MembersInjector<PushSettingActivity> {

    private final Provider<PushSettingPresenter> presenterProvider;

    public PushSettingActivity_MembersInjector(Provider<PushSettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PushSettingActivity> create(Provider<PushSettingPresenter> presenterProvider) {
        return new PushSettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PushSettingActivity instance) {
        // The presenter is the only thing passed on; no field of the activity is written directly
        // here.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
