/*
 * Fills the presenter of a TradeAgreementActivity with a TradeAgreementPresenter from a Dagger
 * Provider. The provider is stored through the constructor or create and is used again on each
 * injection.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TradeAgreementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TradeAgreementActivity_MembersInjector implements MembersInjector<TradeAgreementActivity> {
    private final Provider<TradeAgreementPresenter> presenterProvider;

    public TradeAgreementActivity_MembersInjector(Provider<TradeAgreementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TradeAgreementActivity> create(
        Provider<TradeAgreementPresenter> presenterProvider) {
        return new TradeAgreementActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TradeAgreementActivity instance) {
        // Fetches one presenter and hands it to the shared activity helper, which writes it
        // straight into the activity's mPresenter field.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
