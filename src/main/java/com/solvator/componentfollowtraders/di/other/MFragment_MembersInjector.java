package com.solvator.componentfollowtraders.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MFragment. It sets only mPresenter, so any other injected field in a
 * subclass needs its own injector.
 */
@SuppressWarnings("unchecked")
public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
    private final Provider<P> presenterProvider;

    public MFragment_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(
            Provider<P> presenterProvider) {
        return new MFragment_MembersInjector<>(presenterProvider);
    }

    /**
     * Static so subclass injectors can reuse it. A second call replaces the earlier presenter, and
     * a null is stored as given.
     */
    public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MFragment<P, B> instance,
                                                                                         P presenter) {
        instance.mPresenter = presenter;
    }

    @Override
    public void injectMembers(MFragment<P, B> instance) {
        // The provider is asked again on each call, so each injected fragment may get a new
        // presenter.
        injectPresenter(instance, presenterProvider.get());
    }
}
