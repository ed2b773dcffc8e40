/*
 * Creates IMP2PMessageActivityPresenter objects. get resolves a SocialApi from the provider at
 * call time and passes it into the presenter's constructor.
 */
package com.solvator.componentchat.ui.session.activity;

import com.solvator.basiclib.net.api.SocialApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IMP2PMessageActivityPresenter_Factory implements Factory<IMP2PMessageActivityPresenter> {
  private final Provider<SocialApi> socialApiProvider;

  public IMP2PMessageActivityPresenter_Factory(Provider<SocialApi> socialApiProvider) {
    this.socialApiProvider = socialApiProvider;
  }

  @Override
  public IMP2PMessageActivityPresenter get() {
    // Each call yields a fresh presenter, and the SocialApi is requested from the provider again
    // every time.
    return new IMP2PMessageActivityPresenter(socialApiProvider.get());
  }

  public static IMP2PMessageActivityPresenter_Factory create(Provider<SocialApi> socialApiProvider) {
    return new IMP2PMessageActivityPresenter_Factory(socialApiProvider);
  }
}
