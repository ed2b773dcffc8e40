/*
 * Fills the presenter of a SymbolDetailActivity with a SymbolDetailPresenter from a Dagger
 * Provider. The provider is stored at construction or through create.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolDetailActivity_MembersInjector implements MembersInjector<SymbolDetailActivity> {
    private final Provider<SymbolDetailPresenter> presenterProvider;

    public SymbolDetailActivity_MembersInjector(Provider<SymbolDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolDetailActivity> create(
        Provider<SymbolDetailPresenter> presenterProvider) {
        return new SymbolDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolDetailActivity instance) {
        // Each call asks the provider once and passes the presenter to
        // MActivity_MembersInjector.injectPresenter, which sets the activity's field.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
