/*
 * Injects a SearchThemeActivity by taking an EPresenter from the provider on each injectMembers
 * call and passing it to MActivity_MembersInjector.injectPresenter. The constructor only stores
 * the provider, and create is a static shortcut for it.
 */
package com.solvator.componentsocial.ui.activity;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchThemeActivity_MembersInjector implements MembersInjector<SearchThemeActivity> {

    private final Provider<EPresenter> presenterProvider;

    public SearchThemeActivity_MembersInjector(Provider<EPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchThemeActivity> create(Provider<EPresenter> presenterProvider) {
        return new SearchThemeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchThemeActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
