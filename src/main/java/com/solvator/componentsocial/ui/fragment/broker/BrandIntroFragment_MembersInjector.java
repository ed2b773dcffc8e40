/*
 * Dagger members injector for BrandIntroFragment: each injectMembers call takes a
 * BrandIntroPresenter from the stored provider and hands it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandIntroPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandIntroFragment_MembersInjector implements
        MembersInjector<BrandIntroFragment> {
    private final Provider<BrandIntroPresenter> presenterProvider;

    public BrandIntroFragment_MembersInjector(Provider<BrandIntroPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same as calling the constructor; a new injector per call.
     */
    public static MembersInjector<BrandIntroFragment> create(
            Provider<BrandIntroPresenter> presenterProvider) {
        return new BrandIntroFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandIntroFragment instance) {
        // One get() per injected fragment.
        MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
