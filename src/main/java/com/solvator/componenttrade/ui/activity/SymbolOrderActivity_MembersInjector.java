/*
 * Fills the presenter of a SymbolOrderActivity with an EPresenter from the basic library, taken
 * from a Dagger Provider. The provider is fixed at construction or through create.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componenttrade.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolOrderActivity_MembersInjector implements MembersInjector<SymbolOrderActivity> {
    private final Provider<EPresenter> presenterProvider;

    public SymbolOrderActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolOrderActivity> create(
        Provider<EPresenter> presenterProvider) {
        return new SymbolOrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolOrderActivity instance) {
        // Asks the provider once per call and lets the shared activity helper assign the result to
        // mPresenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
