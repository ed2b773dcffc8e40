/*
 * Builds a presenter for each supported activity and hands it over through
 * MActivity_MembersInjector.injectPresenter. All outside dependencies come from one AppComponent,
 * which the Builder must receive before build. Every read from it passes through
 * Preconditions.checkNotNull, so a null service fails with a NullPointerException while injecting,
 * not later inside a presenter. Each inject call constructs a new presenter, and a new
 * UserNetService where one is needed, so nothing is cached or shared between activities or between
 * repeated injections. The three API methods pass AppComponent services straight through to
 * holders of ActivityComponent.
 */
package com.solvator.componentfollowtraders.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentfollowtraders.di.other.MActivity_MembersInjector;
import com.solvator.componentfollowtraders.presenter.ChooseDealerPresenter;
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter;
import com.solvator.componentfollowtraders.presenter.PayWebPresenter;
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter;
import com.solvator.componentfollowtraders.presenter.SignalScreeningPresenter;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter_Factory;
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter_MembersInjector;
import com.solvator.componentfollowtraders.presenter.UserShowActivityPresenter;
import com.solvator.componentfollowtraders.ui.PayWebActivity;
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity;
import com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity;
import com.solvator.componentfollowtraders.ui.mine.details.SubscribeDetailPresenter;
import com.solvator.componentfollowtraders.ui.mine.details.SubscribeDetailPresenter_Factory;
import com.solvator.componentfollowtraders.ui.mine.details.SubscribeDetailPresenter_MembersInjector;
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChangeAccountActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ImproveInfomationActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TradeInfoBottomSheetActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;

import dagger.internal.Preconditions;
import com.solvator.componentfollowtraders.ui.mam.MAMActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMPushDialogActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMStatusDialogActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMWebActivity;
import com.solvator.componentfollowtraders.ui.mam.MamProfitChartActivity;
import com.solvator.componentfollowtraders.ui.mam.MamShareActivity;
import com.solvator.componentfollowtraders.ui.mine.PushSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.AccountRiskSettingActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.NewSetFollowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity;
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter;
import com.solvator.componentfollowtraders.presenter.MamProfitChartPresenter;
import com.solvator.componentfollowtraders.presenter.MamSharePresenter;
import com.solvator.componentfollowtraders.presenter.PushSubscribeDetailPresenter;
import com.solvator.componentfollowtraders.presenter.NewSetFollowPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailPresenter;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailPresenter_Factory;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailPresenter_MembersInjector;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in applyBuilder and read by every factory and provision method. build refuses a
   * missing value, so it is non-null from construction on.
   */
  private AppComponent appComponent;

  /**
   * Private, so the only route to an instance is Builder.build, which has already checked
   * appComponent.
   */
  private DaggerActivityComponent(Builder builder) {

    applyBuilder(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each ChooseDealerPresenter gets its own UserNetService, wrapping the SocialApi taken from
   * AppComponent at that moment.
   */
  private ChooseDealerPresenter newChooseDealerPresenter() {
    return new ChooseDealerPresenter(newUserNetService());
  }

  /**
   * Gson comes from AppComponent. A null return throws with the given message instead of producing
   * a presenter that holds null.
   */
  private PayWebPresenter newPayWebPresenter() {
    return new PayWebPresenter(Preconditions.checkNotNull(appComponent.gson(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private SubscribeDetailPresenter newSubscribeDetailPresenter() {
    // The presenter is created with no arguments, and socialApi is then written into a field. Its
    // constructor therefore cannot use socialApi, which is only set once
    // injectSubscribeDetailPresenter returns.
    return injectSubscribeDetailPresenter(SubscribeDetailPresenter_Factory.newInstance());
  }

  private SubscribeSmsPresenter newSubscribeSmsPresenter() {
    // Same two-step build as the subscribe detail presenter: construct with no arguments, then set
    // the socialApi field.
    return injectSubscribeSmsPresenter(SubscribeSmsPresenter_Factory.newInstance());
  }

  private UserNetService newUserNetService() {
    return new UserNetService(Preconditions.checkNotNull(appComponent.socialApi(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call reads the service again from AppComponent and re-checks it for null; this class
   * keeps no copy.
   */
  @Override
  public FollowStarApi followStarApi() {
    return Preconditions.checkNotNull(appComponent.followStarApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public JsApi jsApi() {
    return Preconditions.checkNotNull(appComponent.jsApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SocialApi socialApi() {
    return Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Copies only the AppComponent reference. The Builder is not kept, so calling setAppComponent on
   * it after build has no effect here.
   */
  private void applyBuilder(Builder builder) {
    this.appComponent = builder.appComponent;

  }

  /**
   * Each public inject method forwards to a private helper that sets the presenter and returns the
   * same activity; the return value is ignored.
   */
  @Override
  public void inject(FollowerLeaderboardActivity activity) {
    injectFollowerLeaderboardActivity(activity);
  }

  private FollowerLeaderboardActivity injectFollowerLeaderboardActivity(
      FollowerLeaderboardActivity instance) {
    // EPresenter has no dependencies and is constructed directly, one per injection.
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(TradeInfoBottomSheetActivity activity) {
    injectTradeInfoBottomSheetActivity(activity);
  }

  private TradeInfoBottomSheetActivity injectTradeInfoBottomSheetActivity(
      TradeInfoBottomSheetActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(TraderSubscribeDetailActivity activity) {
    injectTraderSubscribeDetailActivity(activity);
  }

  private TraderSubscribeDetailActivity injectTraderSubscribeDetailActivity(
      TraderSubscribeDetailActivity instance) {
    // The activity receives a SubscribeDetailPresenter whose socialApi is already set, because
    // newSubscribeDetailPresenter finishes field injection before it returns.
    MActivity_MembersInjector.injectPresenter(instance, newSubscribeDetailPresenter());
    return instance;
  }

  private SubscribeDetailPresenter injectSubscribeDetailPresenter(
      SubscribeDetailPresenter instance) {
    SubscribeDetailPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SubscribeCancelSmsActivity activity) {
    injectSubscribeCancelSmsActivity(activity);
  }

  private SubscribeCancelSmsActivity injectSubscribeCancelSmsActivity(
      SubscribeCancelSmsActivity instance) {
    // If AppComponent returns null for socialApi, the exception is thrown inside
    // newSubscribeSmsPresenter, and the activity's presenter stays unset.
    MActivity_MembersInjector.injectPresenter(instance, newSubscribeSmsPresenter());
    return instance;
  }

  private SubscribeSmsPresenter injectSubscribeSmsPresenter(SubscribeSmsPresenter instance) {
    SubscribeSmsPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PayWebActivity activity) {
    injectPayWebActivity(activity);
  }

  private PayWebActivity injectPayWebActivity(PayWebActivity instance) {
    // Gson is fetched and null-checked on every injection, so each PayWebActivity gets its own
    // presenter built around the current value.
    MActivity_MembersInjector.injectPresenter(instance, newPayWebPresenter());
    return instance;
  }

  @Override
  public void inject(ChangeAccountActivity activity) {
    injectChangeAccountActivity(activity);
  }

  private ChangeAccountActivity injectChangeAccountActivity(ChangeAccountActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(ImproveInfomationActivity activity) {
    injectImproveInfomationActivity(activity);
  }

  private ImproveInfomationActivity injectImproveInfomationActivity(
      ImproveInfomationActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  @Override
  public void inject(SignalScreeningActivity activity) {
    injectSignalScreeningActivity(activity);
  }

  private SignalScreeningActivity injectSignalScreeningActivity(SignalScreeningActivity instance) {
    // A new GroupManagementPresenter with no constructor arguments is created for each injection.
    MActivity_MembersInjector.injectPresenter(instance, new GroupManagementPresenter());
    return instance;
  }

  @Override
  public void inject(ArrangementActivity activity) {
    injectArrangementActivity(activity);
  }

  private ArrangementActivity injectArrangementActivity(ArrangementActivity instance) {
    // ArrangementActivity, CreateChangeGroupActivity and GroupManagementActivity each receive a
    // separate SignalScreeningPresenter instance, so presenter state is never shared between these
    // screens.
    MActivity_MembersInjector.injectPresenter(instance, new SignalScreeningPresenter());
    return instance;
  }

  @Override
  public void inject(CreateChangeGroupActivity activity) {
    injectCreateChangeGroupActivity(activity);
  }

  private CreateChangeGroupActivity injectCreateChangeGroupActivity(
      CreateChangeGroupActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SignalScreeningPresenter());
    return instance;
  }

  @Override
  public void inject(GroupManagementActivity activity) {
    injectGroupManagementActivity(activity);
  }

  private GroupManagementActivity injectGroupManagementActivity(GroupManagementActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new SignalScreeningPresenter());
    return instance;
  }

  @Override
  public void inject(ChooseDealerActivity activity) {
    injectChooseDealerActivity(activity);
  }

  private ChooseDealerActivity injectChooseDealerActivity(ChooseDealerActivity instance) {
    // The UserNetService inside this presenter is created in the same call through
    // newChooseDealerPresenter, so each injection also gets a new network wrapper.
    MActivity_MembersInjector.injectPresenter(instance, newChooseDealerPresenter());
    return instance;
  }

  @Override
  public void inject(AddSignalActivity activity) {
    injectAddSignalActivity(activity);
  }

  private AddSignalActivity injectAddSignalActivity(AddSignalActivity instance) {
    // RankPrimePresenter takes no dependencies and is created new for each injection.
    MActivity_MembersInjector.injectPresenter(instance, new RankPrimePresenter());
    return instance;
  }

  @Override
  public void inject(UserShowActivity activity) {
    injectUserShowActivity(activity);
  }

  private UserShowActivity injectUserShowActivity(UserShowActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new UserShowActivityPresenter());
    return instance;
  }

  private MAMWebPresenter newMAMWebPresenter() {
    // Built the same way as PayWebPresenter: Gson is read from AppComponent, null-checked, and
    // passed to the constructor.
    return new MAMWebPresenter(Preconditions.checkNotNull(appComponent.gson(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private TraderDetailPresenter newTraderDetailPresenter() {
    // Built first, then tradeBusiness and socialApi are set as fields.
    TraderDetailPresenter instance = TraderDetailPresenter_Factory.newInstance();
    // If tradeBusiness() returns null, checkNotNull throws here, before socialApi is set, and no
    // presenter reaches the activity.
    TraderDetailPresenter_MembersInjector.injectTradeBusiness(instance, Preconditions.checkNotNull(appComponent.tradeBusiness(), "Cannot return null from a non-@Nullable component method"));
    TraderDetailPresenter_MembersInjector.injectSocialApi(instance, Preconditions.checkNotNull(appComponent.socialApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * From here on, the inject methods call injectPresenter inline instead of through a private
   * helper. The effect on the activity is the same.
   */
  @Override
  public void inject(MAMActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(MAMPushDialogActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(MAMStatusDialogActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(MAMWebActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, newMAMWebPresenter());
  }

  @Override
  public void inject(MamProfitChartActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new MamProfitChartPresenter());
  }

  @Override
  public void inject(MamShareActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new MamSharePresenter());
  }

  @Override
  public void inject(PushSubscribeDetailActivity activity) {
    // PushSubscribeDetailPresenter receives its UserNetService through the constructor, unlike the
    // presenters that get socialApi by field injection.
    MActivity_MembersInjector.injectPresenter(activity, new PushSubscribeDetailPresenter(newUserNetService()));
  }

  @Override
  public void inject(AccountRiskSettingActivity activity) {
    // AccountRiskSettingActivity and NewSetFollowActivity both use NewSetFollowPresenter, each
    // with its own UserNetService.
    MActivity_MembersInjector.injectPresenter(activity, new NewSetFollowPresenter(newUserNetService()));
  }

  @Override
  public void inject(NewSetFollowActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new NewSetFollowPresenter(newUserNetService()));
  }

  @Override
  public void inject(TraderDetailActivity activity) {
    // Throws NullPointerException if AppComponent returns null for tradeBusiness or socialApi, and
    // in that case the activity's presenter is never set.
    MActivity_MembersInjector.injectPresenter(activity, newTraderDetailPresenter());
  }

  /**
   * Holds the AppComponent until build. Its constructor is private, so it is obtained only through
   * DaggerActivityComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once, so build can only find appComponent null when this setter was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Fails fast when setAppComponent was skipped, with a message that names AppComponent by its
      // canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The private constructor copies appComponent out of this builder. The result is typed as
      // the ActivityComponent interface.
      return new DaggerActivityComponent(this);
    }
  }
}
