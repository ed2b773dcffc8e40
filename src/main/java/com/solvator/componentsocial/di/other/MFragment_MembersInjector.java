package com.solvator.componentsocial.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of an MFragment. injectMembers asks the provider on every call, while
 * injectPresenter assigns the given value as is.
 */
public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
  private final Provider<P> provider;

  public MFragment_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(Provider<P> provider) {
    return new MFragment_MembersInjector<P, B>(provider);
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MFragment<P, B> instance,
      P presenter) {
    // Direct field write with no null check. A null presenter is stored unchanged, and the mPresenter field
    // must stay reachable from this package.
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(MFragment<P, B> instance) {
    injectPresenter(instance, provider.get());
  }
}
