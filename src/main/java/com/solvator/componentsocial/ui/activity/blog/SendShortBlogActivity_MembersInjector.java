/*
 * Injects a SendShortBlogActivity with a SendBlogPresenter from the mvp.presenter package, not a
 * presenter from this package. Each injectMembers call takes one from the stored provider and
 * passes it to MActivity_MembersInjector.injectPresenter. create only wraps the constructor.
 */
package com.solvator.componentsocial.ui.activity.blog;

import com.solvator.componentsocial.di.other.MActivity_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.SendBlogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendShortBlogActivity_MembersInjector implements MembersInjector<SendShortBlogActivity> {

    private final Provider<SendBlogPresenter> presenterProvider;

    public SendShortBlogActivity_MembersInjector(Provider<SendBlogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SendShortBlogActivity> create(Provider<SendBlogPresenter> presenterProvider) {
        return new SendShortBlogActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SendShortBlogActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
