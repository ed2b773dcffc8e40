/*
 * Fills the presenter of a BuzzLimitOrderDetailActivity from a Dagger Provider of
 * BuzzLimitOrderDetailPresenter. The provider is kept from construction or create, and
 * injectMembers hands the field write to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BuzzLimitOrderDetailActivity_MembersInjector implements MembersInjector<BuzzLimitOrderDetailActivity> {
    private final Provider<BuzzLimitOrderDetailPresenter> presenterProvider;

    public BuzzLimitOrderDetailActivity_MembersInjector(
        Provider<BuzzLimitOrderDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BuzzLimitOrderDetailActivity> create(
        Provider<BuzzLimitOrderDetailPresenter> presenterProvider) {
        return new BuzzLimitOrderDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BuzzLimitOrderDetailActivity instance) {
        // Calls get once per injection, so injecting the same activity twice replaces its
        // presenter with whatever the provider returns next.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
