/*
 * Dagger members injector giving BrandCommentNewFragment a FeedPresenter, taken from the stored
 * provider on each injectMembers call and passed to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandCommentNewFragment_MembersInjector implements
        MembersInjector<BrandCommentNewFragment> {
    /**
     * The presenter here is FeedPresenter from the blog activity package, not a brand-specific
     * presenter.
     */
    private final Provider<FeedPresenter> presenterProvider;

    public BrandCommentNewFragment_MembersInjector(Provider<FeedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Returns a new injector on each call; none is cached.
     */
    public static MembersInjector<BrandCommentNewFragment> create(
            Provider<FeedPresenter> presenterProvider) {
        return new BrandCommentNewFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BrandCommentNewFragment instance) {
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
