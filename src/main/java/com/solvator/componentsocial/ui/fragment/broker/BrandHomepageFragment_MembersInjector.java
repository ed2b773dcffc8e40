/*
 * Dagger members injector for BrandHomepageFragment: it stores a BrandHomepagePresenter provider
 * and, in injectMembers, takes a presenter from it and passes it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandHomepagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHomepageFragment_MembersInjector implements
        MembersInjector<BrandHomepageFragment> {
    private final Provider<BrandHomepagePresenter> presenterProvider;

    public BrandHomepageFragment_MembersInjector(
            Provider<BrandHomepagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrandHomepageFragment> create(
            Provider<BrandHomepagePresenter> presenterProvider) {
        return new BrandHomepageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandHomepageFragment instance) {
        // The presenter is looked up at injection time, not when the injector is built.
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
