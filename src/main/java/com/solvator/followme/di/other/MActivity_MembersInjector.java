/*
 * Sets the mPresenter field of an MActivity in one of two ways. injectMembers takes the presenter
 * from a Provider. The static injectPresenter takes it directly, and DaggerActivityComponent uses
 * it with presenters it has made itself.
 */
package com.solvator.followme.di.other;

import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.mvp.base.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of an MActivity.
 */
public final class MActivity_MembersInjector<P extends IPresenter, B extends ViewDataBinding> implements MembersInjector<MActivity<P, B>> {
  private final Provider<P> mPresenterProvider;

  public MActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter, B extends ViewDataBinding> MembersInjector<MActivity<P, B>> create(Provider<P> mPresenterProvider) {
    return new MActivity_MembersInjector<P, B>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MActivity<P, B> instance) {
    // Calls get() once per injection. Whether that returns a fresh presenter depends on the
    // provider.
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter, B extends ViewDataBinding> void injectPresenter(MActivity<P, B> instance, P mPresenter) {
    // Writes the field directly. MActivity is in this package, so mPresenter needs only package
    // access.
    instance.mPresenter = mPresenter;
  }
}
