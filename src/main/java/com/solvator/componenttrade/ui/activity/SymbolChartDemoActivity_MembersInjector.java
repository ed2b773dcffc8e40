/*
 * Fills the presenter of a SymbolChartDemoActivity with a SymbolChartPresenter from a Dagger
 * Provider. This is the same presenter type the chart and profit-and-loss injectors use, each
 * through its own provider.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolChartDemoActivity_MembersInjector implements MembersInjector<SymbolChartDemoActivity> {
    private final Provider<SymbolChartPresenter> presenterProvider;

    public SymbolChartDemoActivity_MembersInjector(Provider<SymbolChartPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolChartDemoActivity> create(
        Provider<SymbolChartPresenter> presenterProvider) {
        return new SymbolChartDemoActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolChartDemoActivity instance) {
        // Takes one presenter per call and lets the shared activity helper write it into
        // mPresenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
