/*
 * Dagger members injector for BrandSpreadFragment: injectMembers fetches a BrandSpreadPresenter
 * from the stored provider and passes it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandSpreadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandSpreadFragment_MembersInjector implements
        MembersInjector<BrandSpreadFragment> {
    private final Provider<BrandSpreadPresenter> presenterProvider;

    public BrandSpreadFragment_MembersInjector(Provider<BrandSpreadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrandSpreadFragment> create(
            Provider<BrandSpreadPresenter> presenterProvider) {
        return new BrandSpreadFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandSpreadFragment instance) {
        // The provider is asked anew for each fragment injected.
        MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
