/*
 * Dagger members injector for PendingOrderFragment. It holds a CustomOrderPresenter provider, and
 * injectMembers takes a presenter from it and passes it to
 * MFragment_MembersInjector.injectPresenter to set on the fragment.
 */
package com.solvator.componenttrade.ui.fragment;

import com.solvator.componenttrade.di.other.MFragment_MembersInjector;
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingOrderFragment_MembersInjector implements MembersInjector<PendingOrderFragment> {
    private final Provider<CustomOrderPresenter> presenterProvider;

    public PendingOrderFragment_MembersInjector(Provider<CustomOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PendingOrderFragment> create(Provider<CustomOrderPresenter> presenterProvider) {
        return new PendingOrderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PendingOrderFragment instance) {
        // get() is called on every injection, so whether fragments share a presenter depends on
        // how the provider is scoped.
        MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
