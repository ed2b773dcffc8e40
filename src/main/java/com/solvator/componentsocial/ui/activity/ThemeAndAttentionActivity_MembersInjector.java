/*
 * Injects a ThemeAndAttentionActivity. Each injectMembers call asks the stored provider for an
 * EPresenter and passes it to MActivity_MembersInjector.injectPresenter, so nothing is requested
 * until injection. create simply wraps the constructor.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeAndAttentionActivity_MembersInjector implements MembersInjector<ThemeAndAttentionActivity> {

    private final Provider<EPresenter> presenterProvider;

    public ThemeAndAttentionActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ThemeAndAttentionActivity> create(Provider<EPresenter> presenterProvider) {
        return new ThemeAndAttentionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ThemeAndAttentionActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
