/*
 * Dagger members injector for TraderLeaderboardFragment. On every call, injectMembers gets a
 * TraderLeaderboardPresenter from the provider and passes it, with the fragment, to
 * MFragment_MembersInjector.injectPresenter. The provider is set once through create or the
 * constructor, and whether get returns a new or a shared presenter depends on how it is bound.
 */
package com.solvator.componentfollowtraders.ui.leaderboard;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.TraderLeaderboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderLeaderboardFragment_MembersInjector implements MembersInjector<TraderLeaderboardFragment> {

    private final Provider<TraderLeaderboardPresenter> provider;

    public TraderLeaderboardFragment_MembersInjector(Provider<TraderLeaderboardPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TraderLeaderboardFragment> create(Provider<TraderLeaderboardPresenter> presenterProvider) {
        return new TraderLeaderboardFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TraderLeaderboardFragment mInstance) {
        MFragment_MembersInjector.injectPresenter(mInstance, provider.get());
    }
}
