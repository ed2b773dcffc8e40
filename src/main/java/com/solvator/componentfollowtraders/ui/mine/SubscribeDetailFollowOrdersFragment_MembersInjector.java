package com.solvator.componentfollowtraders.ui.mine;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the presenter into a SubscribeDetailFollowOrdersFragment. provider.get() runs on each
 * injectMembers call, so whether the instance is shared depends on the provider.
 */
public final class SubscribeDetailFollowOrdersFragment_MembersInjector implements
        MembersInjector<SubscribeDetailFollowOrdersFragment> {

    private final Provider<EPresenter> provider;

    public SubscribeDetailFollowOrdersFragment_MembersInjector(Provider<EPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<SubscribeDetailFollowOrdersFragment> create(Provider<EPresenter> presenterProvider) {
        return new SubscribeDetailFollowOrdersFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SubscribeDetailFollowOrdersFragment mInstance) {
        MFragment_MembersInjector.injectPresenter(mInstance, provider.get());
    }
}
