/*
 * Dagger members injector for FollowerLeaderboardActivity. Each injectMembers call gets an
 * EPresenter from the held provider and passes it, with the activity, to
 * MActivity_MembersInjector.injectPresenter, which assigns it. The provider is set once through
 * create or the constructor and stays fixed.
 */
package com.solvator.componentfollowtraders.ui.leaderboard;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowerLeaderboardActivity_MembersInjector implements MembersInjector<FollowerLeaderboardActivity> {

    private final Provider<EPresenter> provider;

    public FollowerLeaderboardActivity_MembersInjector(Provider<EPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<FollowerLeaderboardActivity> create(Provider<EPresenter> presenterProvider) {
        return new FollowerLeaderboardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FollowerLeaderboardActivity mInstance) {
        MActivity_MembersInjector.injectPresenter(mInstance, provider.get());
    }
}
