/*
 * Creates a fresh SendLongBlogPresenter on every get call, passing it the SocialApi the provider
 * returns at that moment. Construction and create only keep the provider, so no SocialApi is
 * requested before get.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLongBlogPresenter_Factory implements Factory<SendLongBlogPresenter> {

    private final Provider<SocialApi> socialApiProvider;

    public SendLongBlogPresenter_Factory(Provider<SocialApi> socialApiProvider) {
        this.socialApiProvider = socialApiProvider;
    }

    public static SendLongBlogPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
        return new SendLongBlogPresenter_Factory(socialApiProvider);
    }

    @Override
    public SendLongBlogPresenter get() {
        return new SendLongBlogPresenter(socialApiProvider.get());
    }
}
