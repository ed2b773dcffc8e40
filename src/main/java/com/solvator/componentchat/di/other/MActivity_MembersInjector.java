/*
 * Stores a presenter in an MActivity's mPresenter field, either directly through the static
 * setPresenter, as DaggerActivityComponent does, or through injectMembers, which takes the
 * presenter from a Provider.
 */
package com.solvator.componentchat.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  private final Provider<P> presenterProvider;

  public MActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(
      Provider<P> presenterProvider) {
    return new MActivity_MembersInjector<P, B>(presenterProvider);
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // Calls get once per injection, so whether activities share a presenter depends only on the
    // Provider passed to create.
    setPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void setPresenter(
      MActivity<P, B> instance, P presenter) {
    // Overwrites any presenter already present, without checking it.
    instance.mPresenter = presenter;
  }
}
