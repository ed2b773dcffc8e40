/*
 * Fills the presenter of a SymbolDetailNewActivity with a SymbolDetailNewPresenter from a Dagger
 * Provider. The provider is kept from construction, and every injection goes through the shared
 * activity helper.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.SymbolDetailNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SymbolDetailNewActivity_MembersInjector implements MembersInjector<SymbolDetailNewActivity> {
    private final Provider<SymbolDetailNewPresenter> presenterProvider;

    public SymbolDetailNewActivity_MembersInjector(
        Provider<SymbolDetailNewPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SymbolDetailNewActivity> create(
        Provider<SymbolDetailNewPresenter> presenterProvider) {
        return new SymbolDetailNewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SymbolDetailNewActivity instance) {
        // The provider is asked once per call, so injecting again can replace the presenter
        // already set on the activity.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
