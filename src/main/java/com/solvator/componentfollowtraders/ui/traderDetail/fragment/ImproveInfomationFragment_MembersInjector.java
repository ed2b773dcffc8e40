/*
 * Injects a WebPresenter<WebPresenter.View> into an ImproveInfomationFragment. The presenter comes
 * from the stored provider, and MFragment_MembersInjector.injectPresenter does the injection.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImproveInfomationFragment_MembersInjector implements
    MembersInjector<ImproveInfomationFragment> {
  /**
   * The type argument is fixed to WebPresenter.View, so only a provider typed exactly as
   * Provider<WebPresenter<WebPresenter.View>> can be passed to the constructor or create.
   */
  private final Provider<WebPresenter<WebPresenter.View>> presenter;

  public ImproveInfomationFragment_MembersInjector(
      Provider<WebPresenter<WebPresenter.View>> presenter) {
    this.presenter = presenter;
  }

  public static MembersInjector<ImproveInfomationFragment> create(
      Provider<WebPresenter<WebPresenter.View>> presenter) {
    return new ImproveInfomationFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(ImproveInfomationFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenter.get());
  }
}
