/*
 * Supplies presenters and a network service to a fixed set of fragments through the
 * FragmentComponent inject methods. A caller gets a Builder, sets the required ActivityComponent,
 * and calls build. The resulting component keeps that ActivityComponent as its only state and
 * reads socialApi from it whenever a UserNetService is needed. Each inject call creates new
 * objects and reuses none. Every fragment gets a fresh presenter written into its mPresenter field
 * via MFragment_MembersInjector, and the follow-star and account-exception fragments get a plain
 * EPresenter.
 */
package com.solvator.componentuser.di.component;

import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MFragment_MembersInjector;
import com.solvator.componentuser.mvp.presenter.NewMyAttentionPresenter;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarFilterFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarSettingFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment;
import com.solvator.componentuser.ui.fragment.mineFragment.MinePresenter;
import com.solvator.componentuser.ui.fragment.mineFragment.NewMineFragment;
import com.solvator.componentuser.ui.fragment.mineFragment.VarietyThemeFragment;

import com.solvator.componentuser.ui.fragment.accountDetail.MAMAccountFragment;
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionDetailFragment;
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionFragment;
import com.solvator.componentuser.mvp.ui.fragment.AccountExceptionDetailFragment_MembersInjector;
import com.solvator.componentuser.ui.fragment.accountDetail.MAMAccountPresenter;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once by initialize from the Builder. Every UserNetService draws its SocialApi from here,
   * so it must be non-null before any inject call, which build guarantees.
   */
  private ActivityComponent activityComponent;

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new MinePresenter with its own new UserNetService on every call. Nothing is cached,
   * so two injected NewMineFragment instances never share a presenter or a service.
   */
  private MinePresenter createMinePresenter() {
    return new MinePresenter(createUserNetService());
  }

  /**
   * Its only caller is injectVarietyThemeFragment, so VarietyThemeFragment receives a
   * NewMyAttentionPresenter.
   */
  private NewMyAttentionPresenter createMyAttentionPresenter() {
    return new NewMyAttentionPresenter(createUserNetService());
  }

  /**
   * Asks the ActivityComponent for socialApi on every call and wraps it in a new UserNetService.
   * checkNotNull throws a NullPointerException with the given message if socialApi returns null,
   * so the failure appears at injection time rather than later inside the service.
   */
  private UserNetService createUserNetService() {
    return new UserNetService(Preconditions.checkNotNull(activityComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the builder's ActivityComponent and does not keep the builder, so later
   * setActivityComponent calls on that builder do not affect this component.
   */
  private void initialize(final Builder builder) {
    this.activityComponent = builder.activityComponent;
  }

  /**
   * Each follow-star helper writes a new EPresenter and returns the same instance it received; the
   * public inject methods ignore that return value.
   */
  private FollowStarCommissionFragment injectCommissionFragment(FollowStarCommissionFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarFilterFragment injectFilterFragment(FollowStarFilterFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarIMUserFragment injectIMUserFragment(FollowStarIMUserFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarSettingFragment injectSettingFragment(FollowStarSettingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarTeamProfileFragment injectTeamProfileFragment(FollowStarTeamProfileFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarTradingFragment injectTradingFragment(FollowStarTradingFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * The only follow-up helper whose presenter carries the network service is this one, through
   * MinePresenter.
   */
  private NewMineFragment injectMineFragment(NewMineFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createMinePresenter());
    return instance;
  }

  private VarietyThemeFragment injectVarietyThemeFragment(VarietyThemeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, createMyAttentionPresenter());
    return instance;
  }

  @Override
  public void inject(NewMineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * Private, so build is the only path in, and the ActivityComponent null check always runs first.
   */
  private DaggerFragmentComponent(final Builder builder) {
    initialize(builder);
  }

  @Override
  public void inject(MAMAccountFragment fragment) {
    // Builds its presenter inline rather than through a helper, creating a new MAMAccountPresenter
    // and UserNetService on each call.
    MFragment_MembersInjector.injectPresenter(fragment, new MAMAccountPresenter(createUserNetService()));
  }

  @Override
  public void inject(AccountExceptionDetailFragment fragment) {
    // Two writes: the base presenter field, then the fragment's own userNetService field, which
    // gets a separate new service instance.
    MFragment_MembersInjector.injectPresenter(fragment, new EPresenter());
    AccountExceptionDetailFragment_MembersInjector.injectUserNetService(fragment, createUserNetService());
  }

  @Override
  public void inject(AccountExceptionFragment fragment) {
    // Only the base presenter is set; this fragment receives no network service.
    MFragment_MembersInjector.injectPresenter(fragment, new EPresenter());
  }

  @Override
  public void inject(VarietyThemeFragment fragment) {
    injectVarietyThemeFragment(fragment);
  }

  @Override
  public void inject(FollowStarTeamProfileFragment fragment) {
    injectTeamProfileFragment(fragment);
  }

  @Override
  public void inject(FollowStarTradingFragment fragment) {
    injectTradingFragment(fragment);
  }

  @Override
  public void inject(FollowStarCommissionFragment fragment) {
    injectCommissionFragment(fragment);
  }

  @Override
  public void inject(FollowStarSettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  @Override
  public void inject(FollowStarIMUserFragment fragment) {
    injectIMUserFragment(fragment);
  }

  @Override
  public void inject(FollowStarFilterFragment fragment) {
    injectFilterFragment(fragment);
  }

  /**
   * Collects the one required dependency before the component exists.
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder setActivityComponent(ActivityComponent activityComponent) {
      // Rejects null immediately, so build's own check only fires when this setter was never
      // called.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FragmentComponent build() {
      // Example: builder().build() with no setter call throws IllegalStateException, with a
      // message naming ActivityComponent as must be set.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  }
}
