/*
 * Injects the presenter into an MActivity for Dagger: injectMembers takes one presenter from the
 * provider and writes it to the activity's mPresenter through injectPresenter, which can also be
 * called directly with a presenter already at hand.
 */
package com.solvator.componentsocial.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  /**
   * Asked once per injectMembers call; whether each call yields a new presenter depends on the
   * provider's binding.
   */
  private final Provider<P> provider;

  public MActivity_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(Provider<P> provider) {
    return new MActivity_MembersInjector<P, B>(provider);
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MActivity<P, B> instance,
      P presenter) {
    // Direct field write with no null check. The mPresenter field must stay accessible from this
    // package.
    instance.mPresenter = presenter;
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    injectPresenter(instance, provider.get());
  }
}
