/*
 * Fills the presenter of a SymbolSearchActivity with a SymbolSearchPresenter from a Dagger
 * Provider. The provider is stored once, and each injection passes through
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolSearchActivity_MembersInjector implements MembersInjector<SymbolSearchActivity> {
    private final Provider<SymbolSearchPresenter> presenterProvider;

    public SymbolSearchActivity_MembersInjector(Provider<SymbolSearchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolSearchActivity> create(
            Provider<SymbolSearchPresenter> presenterProvider) {
        return new SymbolSearchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolSearchActivity instance) {
        // One get per call. Whether that yields a new or shared presenter depends on the
        // provider's binding.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
