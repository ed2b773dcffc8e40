/*
 * Dagger members injector for BrandQuoteFragment: injectMembers asks the stored provider for a
 * BrandQuotePresenter and passes it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandQuotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandQuoteFragment_MembersInjector implements
        MembersInjector<BrandQuoteFragment> {
    /**
     * Stored once and never replaced, so every injection draws from this provider.
     */
    private final Provider<BrandQuotePresenter> presenterProvider;

    public BrandQuoteFragment_MembersInjector(Provider<BrandQuotePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrandQuoteFragment> create(
            Provider<BrandQuotePresenter> presenterProvider) {
        return new BrandQuoteFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandQuoteFragment instance) {
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
