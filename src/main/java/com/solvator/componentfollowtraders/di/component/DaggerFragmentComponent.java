/*
 * Builds the presenter for each fragment type and places it into the fragment through
 * MFragment_MembersInjector.injectPresenter, pulling shared services such as trade and user
 * business objects, the social API and Gson from one AppComponent. A caller first gets a Builder
 * from newBuilder, sets the AppComponent, calls build, and only then calls one of the inject
 * overloads. Each inject call makes a new presenter, and new network services where one is needed,
 * so no presenter is shared between fragments or kept between calls. Presenters made through a
 * factory get their business object through a second injector before they are handed to the
 * fragment. Any null returned by the AppComponent stops injection with a NullPointerException.
 */
package com.solvator.componentfollowtraders.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.componentfollowtraders.di.other.MFragment_MembersInjector;
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;
import com.solvator.componentfollowtraders.presenter.SignalFilterPresenter;
import com.solvator.componentfollowtraders.presenter.TraderLeaderboardPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter_Factory;
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowChartPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowScorePresenter;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribeListPresenter;
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter;
import com.solvator.componentfollowtraders.services.LeaderboardNetService;
import com.solvator.componentfollowtraders.services.SignalNetService;
import com.solvator.componentfollowtraders.ui.leaderboard.TraderLeaderboardFragment;
import com.solvator.componentfollowtraders.ui.mine.SubscribeDetailFollowOrdersFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerIntroFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerMembersFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerTradingInfoFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountListFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.ChangeAccountFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.HistorySnapshotFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.ImproveInfomationFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeScoreFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeSocreFragmentPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeSocreFragmentPresenter_Factory;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeSocreFragmentPresenter_MembersInjector;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowHomeFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowOrderFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeFollowerFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeTraderFragment;
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter;
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter_Factory;
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter_MembersInjector;

import dagger.internal.Preconditions;
import com.solvator.componentfollowtraders.ui.mam.MAMWebFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TraderDetailFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeBehaviorFragment;
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TraderDetailFragmentPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TraderDetailFragmentPresenter_MembersInjector;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeBehaviorFragmentPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeBehaviorFragmentPresenter_MembersInjector;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersListFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersListPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersListPresenter_MembersInjector;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersTabFragment;

/**
 * Every inject overload either does the work inline or calls a private injectX helper; the helpers
 * return the same instance they receive so provider methods can wrap creation and injection in one
 * expression.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once from the Builder in initialize and read by every provider; build ensures it is
   * non-null, so each later dereference here depends on that check.
   */
  private AppComponent appComponent;

  private BrokerIntroFragment injectBrokerIntroFragment(BrokerIntroFragment instance) {
    // A new EPresenter is made per call, so injecting the same fragment twice replaces its
    // presenter instead of reusing the earlier one.
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private BrokerMembersFragment injectBrokerMembersFragment(BrokerMembersFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private BrokerTradingInfoFragment injectBrokerTradingInfoFragment(
      BrokerTradingInfoFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  /**
   * Field injection for a presenter made by TradeSocreFragmentPresenter_Factory, which returns it
   * without its trade business; this step must run before the presenter reaches a fragment.
   */
  private TradeSocreFragmentPresenter injectTradeSocreFragmentPresenter(
      TradeSocreFragmentPresenter instance) {
    // The message passed to checkNotNull becomes the exception text if
    // appComponent.tradeBusiness() returns null, so a missing binding fails here instead of later
    // inside the presenter.
    TradeSocreFragmentPresenter_MembersInjector.injectTradeBusiness(
        instance, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private TradeScoreFragment injectTradeScoreFragment(TradeScoreFragment instance) {
    // provideTradeSocreFragmentPresenter both creates and field-injects the presenter, so the
    // fragment always gets one that already holds its trade business.
    MFragment_MembersInjector.injectPresenter(instance, provideTradeSocreFragmentPresenter());
    return instance;
  }

  private TraderLeaderboardFragment injectTraderLeaderboardFragment(
      TraderLeaderboardFragment instance) {
    // The chain runs provideTraderLeaderboardPresenter, then provideLeaderboardNetService, then
    // appComponent.socialApi(), so a fresh network service comes with each fragment.
    MFragment_MembersInjector.injectPresenter(instance, provideTraderLeaderboardPresenter());
    return instance;
  }

  private SubscribeDetailFollowOrdersFragment injectSubscribeDetailFollowOrdersFragment(
      SubscribeDetailFollowOrdersFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
    // LeaderboardFragment gets a GroupManagementPresenter built with no arguments, so it takes
    // nothing from the AppComponent.
    MFragment_MembersInjector.injectPresenter(instance, new GroupManagementPresenter());
    return instance;
  }

  private UserDetailFragment injectUserDetailFragment(UserDetailFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private AccountListFragment injectAccountListFragment(AccountListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private HistorySnapshotFragment injectHistorySnapshotFragment(HistorySnapshotFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private ChangeAccountFragment injectChangeAccountFragment(ChangeAccountFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private ImproveInfomationFragment injectImproveInfomationFragment(
      ImproveInfomationFragment instance) {
    // The WebPresenter built here takes the Gson from the AppComponent through its constructor.
    MFragment_MembersInjector.injectPresenter(instance, provideWebPresenter());
    return instance;
  }

  private SignalFilterFragment injectSignalFilterFragment(SignalFilterFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, provideSignalFilterPresenter());
    return instance;
  }

  private SignalAttentionFragment injectSignalAttentionFragment(SignalAttentionFragment instance) {
    // SignalAttentionFragment gets a RankPrimePresenter built with no arguments, so nothing from
    // the AppComponent reaches it.
    MFragment_MembersInjector.injectPresenter(instance, new RankPrimePresenter());
    return instance;
  }

  /**
   * Follows the same create-then-inject pattern as the trade score presenter: the factory instance
   * lacks its trade business until this runs.
   */
  private UserShowAccountPresenter injectUserShowAccountPresenter(
      UserShowAccountPresenter instance) {
    UserShowAccountPresenter_MembersInjector.injectTradeBusiness(
        instance, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserShowAccountFragment injectUserShowAccountFragment(UserShowAccountFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, provideUserShowAccountPresenter());
    return instance;
  }

  private UserShowHomeFragment injectUserShowHomeFragment(UserShowHomeFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private UserShowChartFragment injectUserShowChartFragment(UserShowChartFragment instance) {
    // Like the other UserShow fragments that get a direct constructor call, this presenter
    // receives no dependency from the AppComponent.
    MFragment_MembersInjector.injectPresenter(instance, new UserShowChartPresenter());
    return instance;
  }

  private UserShowScoreFragment injectUserShowScoreFragment(UserShowScoreFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowScorePresenter());
    return instance;
  }

  private UserShowSubscribeTraderFragment injectUserShowSubscribeTraderFragment(
      UserShowSubscribeTraderFragment instance) {
    // The trader and follower subscribe fragments get separate UserShowSubscribePresenter
    // instances of one type, never a shared object.
    MFragment_MembersInjector.injectPresenter(instance, new UserShowSubscribePresenter());
    return instance;
  }

  private UserShowOrderFragment injectUserShowOrderFragment(UserShowOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private UserShowSubscribeFollowerFragment injectUserShowSubscribeFollowerFragment(
      UserShowSubscribeFollowerFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowSubscribePresenter());
    return instance;
  }

  private UserShowSubscribeListFragment injectUserShowSubscribeListFragment(
      UserShowSubscribeListFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, new UserShowSubscribeListPresenter());
    return instance;
  }

  /**
   * OrderFragmentPresenter comes from the trade module's factory and receives the user business
   * rather than the trade business used by the follow-trader presenters.
   */
  private OrderFragmentPresenter injectOrderFragmentPresenter(OrderFragmentPresenter instance) {
    OrderFragmentPresenter_MembersInjector.injectUserBusiness(
        instance, Preconditions.checkNotNull(appComponent.userBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The history and position order fragments both go through provideOrderFragmentPresenter, so
   * each gets its own OrderFragmentPresenter built the same way.
   */
  private UserHistoryOrderFragment injectUserHistoryOrderFragment(UserHistoryOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, provideOrderFragmentPresenter());
    return instance;
  }

  private UserPositionOrderFragment injectUserPositionOrderFragment(
      UserPositionOrderFragment instance) {
    MFragment_MembersInjector.injectPresenter(instance, provideOrderFragmentPresenter());
    return instance;
  }

  /**
   * Feeds the social API into a new LeaderboardNetService on every call; provideSignalNetService
   * below builds its service from the same socialApi() call.
   */
  private LeaderboardNetService provideLeaderboardNetService() {
    return new LeaderboardNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Create and inject are kept in one expression so no caller can see the presenter before its
   * user business is set.
   */
  private OrderFragmentPresenter provideOrderFragmentPresenter() {
    return injectOrderFragmentPresenter(OrderFragmentPresenter_Factory.newInstance());
  }

  /**
   * Same pattern as provideOrderFragmentPresenter, but with the trade business injected instead.
   */
  private TradeSocreFragmentPresenter provideTradeSocreFragmentPresenter() {
    return injectTradeSocreFragmentPresenter(TradeSocreFragmentPresenter_Factory.newInstance());
  }

  /**
   * Constructor injection: the presenter takes its network service as an argument instead of
   * through a members injector.
   */
  private TraderLeaderboardPresenter provideTraderLeaderboardPresenter() {
    return new TraderLeaderboardPresenter(provideLeaderboardNetService());
  }

  private UserShowAccountPresenter provideUserShowAccountPresenter() {
    return injectUserShowAccountPresenter(UserShowAccountPresenter_Factory.newInstance());
  }

  /**
   * The diamond on the constructor fixes the view type to WebPresenter.View, matching the declared
   * return type.
   */
  private WebPresenter<WebPresenter.View> provideWebPresenter() {
    return new WebPresenter<>(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SignalNetService provideSignalNetService() {
    return new SignalNetService(Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds a new SignalNetService and hands it to the presenter's constructor, so filter
   * fragments share no service state.
   */
  private SignalFilterPresenter provideSignalFilterPresenter() {
    return new SignalFilterPresenter(provideSignalNetService());
  }

  /**
   * Copies only the AppComponent; the Builder is not kept, so changes made to it after build do
   * not reach this component.
   */
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Private so the only way in is Builder.build, which checks that the AppComponent was set first.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component; setAppComponent must be called on the result before
   * build.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(BrokerIntroFragment fragment) {
    // The public inject overloads only forward to the private helpers and discard the returned
    // instance.
    injectBrokerIntroFragment(fragment);
  }

  @Override
  public void inject(BrokerMembersFragment fragment) {
    injectBrokerMembersFragment(fragment);
  }

  @Override
  public void inject(BrokerTradingInfoFragment fragment) {
    injectBrokerTradingInfoFragment(fragment);
  }

  @Override
  public void inject(TradeScoreFragment fragment) {
    injectTradeScoreFragment(fragment);
  }

  @Override
  public void inject(TraderLeaderboardFragment fragment) {
    injectTraderLeaderboardFragment(fragment);
  }

  @Override
  public void inject(SubscribeDetailFollowOrdersFragment fragment) {
    injectSubscribeDetailFollowOrdersFragment(fragment);
  }

  @Override
  public void inject(LeaderboardFragment leaderboardFragment) {
    injectLeaderboardFragment(leaderboardFragment);
  }

  @Override
  public void inject(UserDetailFragment personalDetailHomepageFragment) {
    injectUserDetailFragment(personalDetailHomepageFragment);
  }

  @Override
  public void inject(AccountListFragment accountListFragment) {
    injectAccountListFragment(accountListFragment);
  }

  @Override
  public void inject(HistorySnapshotFragment historySnapshotFragment) {
    injectHistorySnapshotFragment(historySnapshotFragment);
  }

  @Override
  public void inject(ChangeAccountFragment changeAccountFragment) {
    injectChangeAccountFragment(changeAccountFragment);
  }

  @Override
  public void inject(ImproveInfomationFragment improveInfomationFragment) {
    injectImproveInfomationFragment(improveInfomationFragment);
  }

  @Override
  public void inject(SignalFilterFragment signalFilterFragment) {
    injectSignalFilterFragment(signalFilterFragment);
  }

  @Override
  public void inject(SignalAttentionFragment signalAttentionFragment) {
    injectSignalAttentionFragment(signalAttentionFragment);
  }

  @Override
  public void inject(UserShowAccountFragment userShowAccountFragment) {
    injectUserShowAccountFragment(userShowAccountFragment);
  }

  @Override
  public void inject(UserShowHomeFragment userShowHomeFragment) {
    injectUserShowHomeFragment(userShowHomeFragment);
  }

  @Override
  public void inject(UserShowChartFragment userShowChartFragment) {
    injectUserShowChartFragment(userShowChartFragment);
  }

  @Override
  public void inject(UserShowScoreFragment userShowScoreFragment) {
    injectUserShowScoreFragment(userShowScoreFragment);
  }

  @Override
  public void inject(UserShowSubscribeTraderFragment userShowSubscribeTraderFragment) {
    injectUserShowSubscribeTraderFragment(userShowSubscribeTraderFragment);
  }

  @Override
  public void inject(UserShowOrderFragment userShowOrderFragment) {
    injectUserShowOrderFragment(userShowOrderFragment);
  }

  @Override
  public void inject(UserShowSubscribeFollowerFragment userShowSubscribeFollowerFragment) {
    injectUserShowSubscribeFollowerFragment(userShowSubscribeFollowerFragment);
  }

  @Override
  public void inject(UserShowSubscribeListFragment userShowSubscribeListFragment) {
    injectUserShowSubscribeListFragment(userShowSubscribeListFragment);
  }

  @Override
  public void inject(UserHistoryOrderFragment userHistoryOrderFragment) {
    injectUserHistoryOrderFragment(userHistoryOrderFragment);
  }

  @Override
  public void inject(UserPositionOrderFragment userHistoryOrderFragment) {
    injectUserPositionOrderFragment(userHistoryOrderFragment);
  }

  /**
   * AccountRiskWebFragment is the only inject overload here that leaves its fragment untouched.
   */
  @Override
  public void inject(AccountRiskWebFragment accountRiskWebFragment) {
    // Fragment没有需要注入的变量时为空实现
  }

  /**
   * Builds the presenter with its public constructor and injects the trade business by hand;
   * unlike the factory-based providers, creation and injection sit in one method.
   */
  private TraderDetailFragmentPresenter newTraderDetailFragmentPresenter() {
    TraderDetailFragmentPresenter instance = new TraderDetailFragmentPresenter();
    // A null trade business fails here with the given message before the presenter exists outside
    // this method.
    TraderDetailFragmentPresenter_MembersInjector.injectTradeBusiness(instance, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same create-then-inject steps as newTraderDetailFragmentPresenter, for the trade behaviour
   * presenter; each call yields a new instance.
   */
  private TradeBehaviorFragmentPresenter newTradeBehaviorFragmentPresenter() {
    TradeBehaviorFragmentPresenter instance = new TradeBehaviorFragmentPresenter();
    TradeBehaviorFragmentPresenter_MembersInjector.injectTradeBusiness(instance, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MAMWebPresenter is built inline with the Gson from the AppComponent and handed straight to the
   * fragment without a named provider.
   */
  @Override
  public void inject(MAMWebFragment fragment) {
    MFragment_MembersInjector.injectPresenter(fragment, new MAMWebPresenter(Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public void inject(TraderDetailFragment fragment) {
    // The presenter is fully injected before injectPresenter runs, so the fragment never holds one
    // without its trade business.
    MFragment_MembersInjector.injectPresenter(fragment, newTraderDetailFragmentPresenter());
  }

  @Override
  public void inject(TradeBehaviorFragment fragment) {
    MFragment_MembersInjector.injectPresenter(fragment, newTradeBehaviorFragmentPresenter());
  }

  @Override
  public void inject(FollowersTabFragment fragment) {
    // The followers tab gets a fresh EPresenter, like the broker and account fragments above.
    MFragment_MembersInjector.injectPresenter(fragment, new EPresenter());
  }

  @Override
  public void inject(FollowersListFragment fragment) {
    // Created, injected with the trade business, then placed into the fragment; these steps must
    // stay in this order so the fragment gets a ready presenter.
    FollowersListPresenter presenter = new FollowersListPresenter();
    FollowersListPresenter_MembersInjector.injectTradeBusiness(presenter, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    MFragment_MembersInjector.injectPresenter(fragment, presenter);
  }

  /**
   * Holds the single required dependency until build; its constructor is private, so instances
   * come only from newBuilder.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at set time, so a builder whose appComponent is non-null always holds a
      // usable component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns the same builder so setAppComponent and build can be chained.
      return this;
    }

    public FragmentComponent build() {
      // Catches a build call made without any setAppComponent call; the exception text names the
      // AppComponent class by its canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call makes a new component that shares the AppComponent reference set on this
      // builder.
      return new DaggerFragmentComponent(this);
    }
  }
}
