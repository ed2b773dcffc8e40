/*
 * Injects a StrategySettingActivity with a base EPresenter and a UserNetService; injectMembers
 * fetches both, sends the presenter through the shared activity injector, and then assigns the
 * service directly to the activity's userNetService field.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StrategySettingActivity_MembersInjector implements MembersInjector<StrategySettingActivity> {

    private final Provider<EPresenter> presenterProvider;
    private final Provider<UserNetService> userNetServiceProvider;

    public StrategySettingActivity_MembersInjector(Provider<EPresenter> presenterProvider, Provider<UserNetService> userNetServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.userNetServiceProvider = userNetServiceProvider;
    }

    public static MembersInjector<StrategySettingActivity> create(Provider<EPresenter> presenterProvider, Provider<UserNetService> userNetServiceProvider) {
        return new StrategySettingActivity_MembersInjector(presenterProvider, userNetServiceProvider);
    }

    @Override
    public void injectMembers(StrategySettingActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // This runs after the presenter step, so while the presenter is being injected the service
        // field still holds its previous value.
        injectUserNetService(instance, userNetServiceProvider.get());
    }

    public static void injectUserNetService(StrategySettingActivity instance, UserNetService userNetService) {
        // The field must be visible from this package, and the value is stored without a null
        // check.
        instance.userNetService = userNetService;
    }

}
