/*
 * Injects a SendLongBlogActivity. Each injectMembers call takes a SendLongBlogPresenter from the
 * stored provider and sets it through MActivity_MembersInjector.injectPresenter. The provider is
 * not used until injection, and create only wraps the constructor.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendLongBlogActivity_MembersInjector implements MembersInjector<SendLongBlogActivity> {

    private final Provider<SendLongBlogPresenter> presenterProvider;

    public SendLongBlogActivity_MembersInjector(Provider<SendLongBlogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SendLongBlogActivity> create(Provider<SendLongBlogPresenter> presenterProvider) {
        return new SendLongBlogActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SendLongBlogActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
