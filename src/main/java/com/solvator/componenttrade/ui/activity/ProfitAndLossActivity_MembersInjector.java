/*
 * Fills the presenter of a ProfitAndLossActivity with a SymbolChartPresenter taken from a Dagger
 * Provider. The chart activity injectors use the same presenter type, but each injector holds its
 * own provider.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfitAndLossActivity_MembersInjector implements MembersInjector<ProfitAndLossActivity> {
    private final Provider<SymbolChartPresenter> presenterProvider;

    public ProfitAndLossActivity_MembersInjector(Provider<SymbolChartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfitAndLossActivity> create(
        Provider<SymbolChartPresenter> presenterProvider) {
        return new ProfitAndLossActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfitAndLossActivity instance) {
        // Asks the provider once per injection and passes the result to
        // MActivity_MembersInjector.injectPresenter, which sets mPresenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
