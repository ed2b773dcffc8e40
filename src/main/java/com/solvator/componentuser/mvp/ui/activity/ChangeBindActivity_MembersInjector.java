/*
 * Injects a ChangeBindActivity with a presenter typed only as the base EPresenter, so the binding
 * behind the provider decides which concrete presenter arrives; injectMembers fetches it and hands
 * it to the shared activity injector.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBindActivity_MembersInjector implements MembersInjector<ChangeBindActivity> {

    /**
     * Typed as EPresenter, not as a screen-specific presenter class.
     */
    private final Provider<EPresenter> presenterProvider;

    public ChangeBindActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeBindActivity> create(Provider<EPresenter> presenterProvider) {
        return new ChangeBindActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeBindActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
