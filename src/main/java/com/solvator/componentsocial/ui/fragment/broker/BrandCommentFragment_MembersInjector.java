/*
 * Dagger members injector for BrandCommentFragment: the constructor and create only store a
 * BrandCommentPresenter provider, and injectMembers fetches a presenter from it and hands it with
 * the fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BrandCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandCommentFragment_MembersInjector implements
        MembersInjector<BrandCommentFragment> {
    private final Provider<BrandCommentPresenter> presenterProvider;

    public BrandCommentFragment_MembersInjector(
            Provider<BrandCommentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BrandCommentFragment> create(
            Provider<BrandCommentPresenter> presenterProvider) {
        return new BrandCommentFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandCommentFragment instance) {
        // get() runs on each call, so injecting two fragments asks the provider twice.
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
