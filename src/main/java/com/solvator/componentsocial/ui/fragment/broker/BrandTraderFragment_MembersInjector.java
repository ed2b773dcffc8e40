/*
 * Dagger members injector for BrandTraderFragment: on each injectMembers call a
 * BrandTraderPresenter comes from the stored provider and is handed with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandTraderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandTraderFragment_MembersInjector implements
        MembersInjector<BrandTraderFragment> {
    private final Provider<BrandTraderPresenter> presenterProvider;

    public BrandTraderFragment_MembersInjector(Provider<BrandTraderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Equivalent to the constructor; nothing is cached between calls.
     */
    public static MembersInjector<BrandTraderFragment> create(
            Provider<BrandTraderPresenter> presenterProvider) {
        return new BrandTraderFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandTraderFragment instance) {
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
