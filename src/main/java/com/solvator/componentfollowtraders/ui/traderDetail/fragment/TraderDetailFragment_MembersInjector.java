/*
 * Gives a TraderDetailFragment its TraderDetailFragmentPresenter. The constructor or create stores
 * a provider, and injectMembers asks it for a presenter on every call and forwards it to
 * MFragment_MembersInjector.injectPresenter, which performs the field assignment.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment;

import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TraderDetailFragment_MembersInjector implements MembersInjector<TraderDetailFragment> {
  private final Provider<TraderDetailFragmentPresenter> presenterProvider;

  public TraderDetailFragment_MembersInjector(
      Provider<TraderDetailFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TraderDetailFragment> create(
      Provider<TraderDetailFragmentPresenter> presenterProvider) {
    return new TraderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TraderDetailFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
