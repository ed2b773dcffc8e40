/*
 * Stores a presenter in an MFragment's mPresenter field, either directly through the static
 * setPresenter or through injectMembers, which takes the presenter from a Provider.
 */
package com.solvator.componentchat.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFragment_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MFragment<P, B>> {
  private final Provider<P> presenterProvider;

  public MFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MFragment<P, B>> create(
      Provider<P> presenterProvider) {
    return new MFragment_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(MFragment<P, B> instance) {
    // Calls get once per injection, so whether fragments share a presenter depends only on the
    // Provider passed to create.
    setPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void setPresenter(
      MFragment<P, B> instance, P presenter) {
    // Overwrites any presenter already present, without checking it.
    instance.mPresenter = presenter;
  }
}
