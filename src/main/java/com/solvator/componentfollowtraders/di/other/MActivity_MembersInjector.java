package com.solvator.componentfollowtraders.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MActivity. It sets only mPresenter, so any other injected field in a
 * subclass needs its own injector.
 */
@SuppressWarnings("unchecked")
public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
    private final Provider<P> presenterProvider;

    public MActivity_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
            Provider<P> presenterProvider) {
        return new MActivity_MembersInjector<>(presenterProvider);
    }

    /**
     * Static so subclass injectors can share it. It overwrites any presenter already set and
     * stores a null one without a check.
     */
    public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MActivity<P, B> instance, P presenter) {
        instance.mPresenter = presenter;
    }

    @Override
    public void injectMembers(MActivity<P, B> instance) {
        // get() runs on every injection, so whether instances share a presenter depends on the
        // provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }
}
