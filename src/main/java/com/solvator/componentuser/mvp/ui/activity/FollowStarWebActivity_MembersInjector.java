/*
 * Gives a FollowStarWebActivity a WebPresenter parameterized by the activity itself; injectMembers
 * fetches it from the stored provider and passes it to the shared activity injector's
 * injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStarWebActivity_MembersInjector implements MembersInjector<FollowStarWebActivity> {

    /**
     * The generic argument ties the provided WebPresenter to FollowStarWebActivity, so a binding
     * for a WebPresenter of another view type does not satisfy this provider.
     */
    private final Provider<WebPresenter<FollowStarWebActivity>> presenterProvider;

    public FollowStarWebActivity_MembersInjector(Provider<WebPresenter<FollowStarWebActivity>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FollowStarWebActivity> create(Provider<WebPresenter<FollowStarWebActivity>> presenterProvider) {
        return new FollowStarWebActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FollowStarWebActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
