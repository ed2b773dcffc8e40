/*
 * Dagger members injector for BrandSignalFragment: a BrandSignalPresenter is drawn from the stored
 * provider on each injectMembers call and given, with the fragment, to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandSignalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandSignalFragment_MembersInjector implements
        MembersInjector<BrandSignalFragment> {
    private final Provider<BrandSignalPresenter> presenterProvider;

    public BrandSignalFragment_MembersInjector(Provider<BrandSignalPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory returning a fresh injector around the given provider.
     */
    public static MembersInjector<BrandSignalFragment> create(
            Provider<BrandSignalPresenter> presenterProvider) {
        return new BrandSignalFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandSignalFragment instance) {
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
