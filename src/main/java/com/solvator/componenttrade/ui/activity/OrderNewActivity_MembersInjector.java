/*
 * Fills the presenter of an OrderNewActivity with an OrderNewPresenter from a Dagger Provider. The
 * provider is stored once, through the constructor or create.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OrderNewActivity_MembersInjector implements MembersInjector<OrderNewActivity> {
    private final Provider<OrderNewPresenter> presenterProvider;

    public OrderNewActivity_MembersInjector(Provider<OrderNewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderNewActivity> create(
        Provider<OrderNewPresenter> presenterProvider) {
        return new OrderNewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderNewActivity instance) {
        // Each call takes a presenter from the provider and lets the shared activity helper assign
        // it to mPresenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
