/*
 * Dagger members injector for TraderOrdersFragment. It keeps a TraderPositionPresenter provider
 * and, on each injectMembers call, hands one presenter from it to
 * MFragment_MembersInjector.injectPresenter for that fragment instance.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.TraderPositionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderOrdersFragment_MembersInjector implements MembersInjector<TraderOrdersFragment> {
    private final Provider<TraderPositionPresenter> presenterProvider;

    public TraderOrdersFragment_MembersInjector(Provider<TraderPositionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TraderOrdersFragment> create(Provider<TraderPositionPresenter> presenterProvider) {
        return new TraderOrdersFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TraderOrdersFragment instance) {
        // The presenter comes from presenterProvider at injection time, so the provider's scope
        // decides whether instances are reused.
        MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
