/*
 * Fills the presenter of a SymbolChartActivity with a SymbolChartPresenter from a Dagger Provider.
 * The provider is stored once, and each injection hands one presenter to
 * MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolChartActivity_MembersInjector implements MembersInjector<SymbolChartActivity> {
    private final Provider<SymbolChartPresenter> presenterProvider;

    public SymbolChartActivity_MembersInjector(Provider<SymbolChartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolChartActivity> create(
        Provider<SymbolChartPresenter> presenterProvider) {
        return new SymbolChartActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolChartActivity instance) {
        // One get per call. Whether the presenter is new or shared depends on the provider's
        // binding.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
