/*
 * Builds the activity-level injector from an AppComponent and fills the fields of the screens and
 * the main service on request. The Builder must receive an AppComponent before build(), which
 * fails otherwise. The component keeps that AppComponent and asks it for the social API whenever
 * MainService or SplashActivity is injected. MainFragmentActivity takes its presenter from
 * MainFragmentPresenter_Factory, and every other screen gets a new EPresenter. All screens receive
 * their presenter through the shared MActivity injector.
 */
package com.solvator.followme.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.followme.di.other.MActivity_MembersInjector;
import com.solvator.followme.service.MainService;
import com.solvator.followme.service.MainService_MembersInjector;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.SplashActivity_MembersInjector;
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity;
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity;
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentPresenter_Factory;

import dagger.internal.Preconditions;

/**
 * Wires the app module's screens and service to their presenters and the shared API from appComponent.
 */
public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Source of the social API. The Builder sets it once, and it is never null because build()
   * checks it.
   */
  private final AppComponent appComponent;

  private DaggerActivityComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainService mainService) {
    // The API is fetched from appComponent on each call and is not cached here. A null result
    // throws NullPointerException with the message below rather than leaving the field null.
    MainService_MembersInjector.injectSocialApi(mainService, Preconditions.checkNotNull(appComponent.socialApi(),
        "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SplashActivity activity) {
    // Each call creates a new EPresenter, so two splash screens never share one presenter.
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
    SplashActivity_MembersInjector.injectSocialApi(activity, Preconditions.checkNotNull(appComponent.socialApi(),
        "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GuideActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(WelcomeLoginActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(MainFragmentActivity activity) {
    // Unlike the other screens, this presenter comes from MainFragmentPresenter_Factory rather
    // than a plain new EPresenter.
    MActivity_MembersInjector.injectPresenter(activity, MainFragmentPresenter_Factory.getInstance().get());
  }

  @Override
  public void inject(BrandListPopActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(GlobalCommonDialogActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(UserGiftDialogActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here at once, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(appComponent);
    }
  }
}
