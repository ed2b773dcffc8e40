/*
 * Builds a new FeedPresenter on each get call, passing whatever SocialApi the provider returns at
 * that moment. The constructor and create only store the provider.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {

    private final Provider<SocialApi> socialApiProvider;

    public FeedPresenter_Factory(Provider<SocialApi> socialApiProvider) {
        this.socialApiProvider = socialApiProvider;
    }

    public static FeedPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
        return new FeedPresenter_Factory(socialApiProvider);
    }

    @Override
    public FeedPresenter get() {
        return new FeedPresenter(socialApiProvider.get());
    }
}
