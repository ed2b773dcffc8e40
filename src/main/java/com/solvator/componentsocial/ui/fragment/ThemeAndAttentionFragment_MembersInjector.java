/*
 * Dagger members injector for ThemeAndAttentionFragment: each injectMembers call gets an
 * EPresenter from the stored provider and passes it with the fragment to
 * MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeAndAttentionFragment_MembersInjector implements
        MembersInjector<ThemeAndAttentionFragment> {
    /**
     * Held for the injector's lifetime and asked for a presenter once per injected fragment.
     */
    private final Provider<EPresenter> mPresenterProvider;

    public ThemeAndAttentionFragment_MembersInjector(Provider<EPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory doing the same as the constructor.
     */
    public static MembersInjector<ThemeAndAttentionFragment> create(
            Provider<EPresenter> mPresenterProvider) {
        return new ThemeAndAttentionFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ThemeAndAttentionFragment instance) {
        MFragment_MembersInjector.injectPresenter(instance,mPresenterProvider.get());
    }
}
