/*
 * Fills the presenter of a NewTradeActivity with a TradePresenter taken from a Dagger Provider.
 * The provider is fixed at construction or through create.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewTradeActivity_MembersInjector implements MembersInjector<NewTradeActivity> {
    private final Provider<TradePresenter> presenterProvider;

    public NewTradeActivity_MembersInjector(Provider<TradePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewTradeActivity> create(
        Provider<TradePresenter> presenterProvider) {
        return new NewTradeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewTradeActivity instance) {
        // Takes one presenter per call and lets MActivity_MembersInjector.injectPresenter write it
        // into the activity's mPresenter field.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
