/*
 * Fills the presenter of a SymbolGatherActivity with a SymbolGatherPresenter from a Dagger
 * Provider. The provider is stored once, and the field write is left to the shared activity
 * helper.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolGatherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolGatherActivity_MembersInjector implements MembersInjector<SymbolGatherActivity> {
    private final Provider<SymbolGatherPresenter> presenterProvider;

    public SymbolGatherActivity_MembersInjector(Provider<SymbolGatherPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolGatherActivity> create(
        Provider<SymbolGatherPresenter> presenterProvider) {
        return new SymbolGatherActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolGatherActivity instance) {
        // Takes one presenter per call, so a second injection overwrites the first with the
        // provider's next value.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
