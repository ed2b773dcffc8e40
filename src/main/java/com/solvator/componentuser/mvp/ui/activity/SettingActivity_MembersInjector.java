/*
 * Fills a SettingActivity with a CommonSettingPresenter and a UserNetService: create and the
 * constructor store both providers, then injectMembers reads them, passes the presenter to the
 * shared activity injector, and writes the service into the activity through injectUserNetService.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.CommonSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {

    private final Provider<CommonSettingPresenter> presenterProvider;
    private final Provider<UserNetService> userNetServiceProvider;

    public SettingActivity_MembersInjector(Provider<CommonSettingPresenter> presenterProvider, Provider<UserNetService> userNetServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.userNetServiceProvider = userNetServiceProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<CommonSettingPresenter> presenterProvider, Provider<UserNetService> userNetServiceProvider) {
        return new SettingActivity_MembersInjector(presenterProvider, userNetServiceProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        // The presenter is injected before the service field is written, and both providers are
        // read afresh on each call.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        injectUserNetService(instance, userNetServiceProvider.get());
    }

    /**
     * This writes to the activity field mNetService. Renaming that field means
     * editing this line, and it must stay non-private.
     */
    public static void injectUserNetService(SettingActivity instance, UserNetService userNetService) {
        // A plain assignment: a null from the provider is stored as it is, and any earlier value
        // is overwritten.
        instance.mNetService = userNetService;
    }

}
