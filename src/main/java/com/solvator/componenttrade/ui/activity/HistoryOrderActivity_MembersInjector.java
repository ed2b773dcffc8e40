/*
 * Fills the presenter of a HistoryOrderActivity from a Dagger Provider of
 * HistoryOrderNewPresenter. The provider is stored when the injector is built, and each injection
 * is handed to the shared activity helper.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HistoryOrderActivity_MembersInjector implements MembersInjector<HistoryOrderActivity> {
    private final Provider<HistoryOrderNewPresenter> presenterProvider;

    public HistoryOrderActivity_MembersInjector(Provider<HistoryOrderNewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoryOrderActivity> create(
        Provider<HistoryOrderNewPresenter> presenterProvider) {
        return new HistoryOrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HistoryOrderActivity instance) {
        // The helper takes the presenter as the activity's P type, so the provider's type must
        // match the presenter type HistoryOrderActivity declares.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
