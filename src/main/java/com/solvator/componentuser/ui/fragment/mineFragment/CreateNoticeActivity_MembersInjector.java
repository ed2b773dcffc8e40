/*
 * Gives a CreateNoticeActivity its presenter. The provider is typed to the concrete
 * CreateNoticePresenter, and injectMembers reads it once per call and passes the result with the
 * activity to MActivity_MembersInjector.injectPresenter.
 */
package com.solvator.componentuser.ui.fragment.mineFragment;

import com.solvator.componentuser.di.other.MActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNoticeActivity_MembersInjector implements MembersInjector<CreateNoticeActivity> {
  private final Provider<CreateNoticePresenter> createNoticePresenterProvider;

  public CreateNoticeActivity_MembersInjector(
      Provider<CreateNoticePresenter> createNoticePresenterProvider) {
    this.createNoticePresenterProvider = createNoticePresenterProvider;
  }

  public static MembersInjector<CreateNoticeActivity> create(
      Provider<CreateNoticePresenter> createNoticePresenterProvider) {
    return new CreateNoticeActivity_MembersInjector(createNoticePresenterProvider);
  }

  @Override
  public void injectMembers(CreateNoticeActivity instance) {
    // The activity-side injector is used here instead of the fragment one, and the provider is
    // read on each call.
    MActivity_MembersInjector.injectPresenter(instance, createNoticePresenterProvider.get());
  }
}
