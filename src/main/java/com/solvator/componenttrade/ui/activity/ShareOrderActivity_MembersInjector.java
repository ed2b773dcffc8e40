/*
 * Fills the presenter of a ShareOrderActivity with a ShareOrderPresenter from a Dagger Provider.
 * The provider is stored at construction or through create, and each injection goes through the
 * shared activity helper.
 */
package com.solvator.componenttrade.ui.activity;

import com.solvator.componenttrade.di.other.MActivity_MembersInjector;
import com.solvator.componenttrade.ui.presenter.ShareOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ShareOrderActivity_MembersInjector implements MembersInjector<ShareOrderActivity> {
    private final Provider<ShareOrderPresenter> presenterProvider;

    public ShareOrderActivity_MembersInjector(Provider<ShareOrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShareOrderActivity> create(
        Provider<ShareOrderPresenter> presenterProvider) {
        return new ShareOrderActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ShareOrderActivity instance) {
        // The presenter is fetched anew on each call, so repeated injection can swap the
        // activity's presenter.
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
