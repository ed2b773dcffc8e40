/*
 * Dagger members injector for BrandHomeNewFragment: it keeps one Provider of BrandHomeNewPresenter
 * and, on every injectMembers call, obtains a presenter and passes it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHomeNewFragment_MembersInjector implements
        MembersInjector<BrandHomeNewFragment> {
    /**
     * Final and set once in the constructor, so the injector cannot be pointed at another
     * provider.
     */
    private final Provider<BrandHomeNewPresenter> presenterProvider;

    public BrandHomeNewFragment_MembersInjector(Provider<BrandHomeNewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrandHomeNewFragment> create(
            Provider<BrandHomeNewPresenter> presenterProvider) {
        return new BrandHomeNewFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandHomeNewFragment instance) {
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
