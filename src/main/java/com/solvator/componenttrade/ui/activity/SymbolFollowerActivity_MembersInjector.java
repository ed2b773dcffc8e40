/*
 * Fills the presenter of a SymbolFollowerActivity with a SymbolFollowerPresenter from a Dagger
 * Provider. The provider is set once through the constructor or create and then used for each
 * injection.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolFollowerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolFollowerActivity_MembersInjector implements MembersInjector<SymbolFollowerActivity> {
    private final Provider<SymbolFollowerPresenter> presenterProvider;

    public SymbolFollowerActivity_MembersInjector(
            Provider<SymbolFollowerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolFollowerActivity> create(
            Provider<SymbolFollowerPresenter> presenterProvider) {
        return new SymbolFollowerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolFollowerActivity instance) {
        // Delegates the field write to MActivity_MembersInjector.injectPresenter, which assigns
        // the fetched presenter to mPresenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
