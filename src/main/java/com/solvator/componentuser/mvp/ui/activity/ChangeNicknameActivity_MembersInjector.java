/*
 * Gives a ChangeNicknameActivity a SetNickPresenter: the provider stored at construction is read
 * on each injectMembers call, and the presenter is passed, with the activity, to the shared
 * activity injector's injectPresenter.
 */
package com.solvator.componentuser.mvp.ui.activity;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.SetNickPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNicknameActivity_MembersInjector implements MembersInjector<ChangeNicknameActivity> {

    /**
     * The presenter type is SetNickPresenter, so changing it means changing create and the
     * constructor signature as well.
     */
    private final Provider<SetNickPresenter> presenterProvider;

    public ChangeNicknameActivity_MembersInjector(Provider<SetNickPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeNicknameActivity> create(Provider<SetNickPresenter> presenterProvider) {
        return new ChangeNicknameActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeNicknameActivity instance) {
        MActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
