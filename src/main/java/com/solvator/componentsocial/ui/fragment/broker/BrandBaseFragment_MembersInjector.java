/*
 * Dagger members injector for the generic BrandBaseFragment: the presenter type P comes from the
 * provider, while the binding type B only appears in the fragment's type and is not used here.
 */
package com.solvator.componentsocial.ui.fragment.broker;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;
import com.solvator.componentsocial.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandBaseFragment_MembersInjector<P extends IPresenter, B extends
        ViewDataBinding> implements MembersInjector<BrandBaseFragment<P, B>> {
    private final Provider<P> presenterProvider;

    public BrandBaseFragment_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<BrandBaseFragment<P, B>> create(
            Provider<P> presenterProvider) {
        return new BrandBaseFragment_MembersInjector<P, B>(presenterProvider);
    }

    @Override
    public void injectMembers(BrandBaseFragment<P, B> instance) {
        // The provider's get() is called on each injection, and its P goes to
        // MFragment_MembersInjector.injectPresenter with the fragment.
        MFragment_MembersInjector.injectPresenter(instance,presenterProvider.get());
    }
}
