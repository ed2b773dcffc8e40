/*
 * Dagger members injector for BriefIntroductionFragment: it holds a BriefIntroductionPresenter
 * provider, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to MFragment_MembersInjector.injectPresenter.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import com.solvator.componentsocial.di.other.MFragment_MembersInjector;
import com.solvator.componentsocial.mvp.presenter.BriefIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BriefIntroductionFragment_MembersInjector implements
        MembersInjector<BriefIntroductionFragment> {
    private final Provider<BriefIntroductionPresenter> presenterProvider;

    public BriefIntroductionFragment_MembersInjector(
            Provider<BriefIntroductionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BriefIntroductionFragment> create(
            Provider<BriefIntroductionPresenter> presenterProvider) {
        return new BriefIntroductionFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BriefIntroductionFragment instance) {
        // Presenter lookup happens here, at injection time, once per fragment instance.
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
