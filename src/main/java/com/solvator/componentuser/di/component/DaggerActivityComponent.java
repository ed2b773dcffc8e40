/*
 * Builds the objects needed by the user-module activities from an AppComponent. The Builder stores
 * that AppComponent, and each inject method gives an activity a presenter through
 * MActivity_MembersInjector; a few activities also get a UserNetService or a JsApi field. Nothing
 * is cached, so every provider method builds a fresh object on each call, and each injection gets
 * its own presenter and its own UserNetService. Every value taken from the AppComponent passes
 * through Preconditions.checkNotNull, which throws NullPointerException with the quoted message on
 * null. The required order is builder(), setAppComponent, build, then inject.
 */
package com.solvator.componentuser.di.component;

import com.solvator.basiclib.di.component.AppComponent;
import com.solvator.basiclib.mvp.base.EPresenter;
import com.solvator.basiclib.mvp.base.WebPresenter;
import com.solvator.basiclib.net.api.FollowStarApi;
import com.solvator.basiclib.net.api.JsApi;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.componentuser.di.other.MActivity_MembersInjector;
import com.solvator.componentuser.mvp.presenter.AccountApplyPresenter;
import com.solvator.componentuser.mvp.presenter.AccountSecurityPresenter;
import com.solvator.componentuser.mvp.presenter.BindInfoPresenter;
import com.solvator.componentuser.mvp.presenter.BindPhoneDialogPresenter;
import com.solvator.componentuser.mvp.presenter.BindPhoneOrEmailPresenter;
import com.solvator.componentuser.mvp.presenter.CommonSettingPresenter;
import com.solvator.componentuser.mvp.presenter.ForgetPwdPresenter;
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter;
import com.solvator.componentuser.mvp.presenter.OpenAccountPresenter;
import com.solvator.componentuser.mvp.presenter.PushSettingPresenter;
import com.solvator.componentuser.mvp.presenter.QrScanPresenter;
import com.solvator.componentuser.mvp.presenter.RegisterPresenter;
import com.solvator.componentuser.mvp.presenter.SetAvatarPresenter;
import com.solvator.componentuser.mvp.presenter.SetNickPresenter;
import com.solvator.componentuser.mvp.presenter.SetPasswordPresenter;
import com.solvator.componentuser.mvp.presenter.VerifyCodePresenter;
import com.solvator.componentuser.mvp.presenter.VerifyWebPresenter;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.BindPhoneDialogActivity;
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeBindActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.ChooseUrlActivity;
import com.solvator.componentuser.mvp.ui.activity.FollowStarWebActivity;
import com.solvator.componentuser.mvp.ui.activity.ForgetPwdActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.componentuser.mvp.ui.activity.ResetPwdActivity;
import com.solvator.componentuser.mvp.ui.activity.SetAvatarActivity;
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity_MembersInjector;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyWebActivity;
import com.solvator.componentuser.ui.activity.QRScanActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomePresenter;
import com.solvator.componentuser.ui.activity.myaccount.CommonSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.NewMyAttentionActivity;
import com.solvator.componentuser.ui.fragment.mineFragment.CreateNoticeActivity;
import com.solvator.componentuser.ui.fragment.mineFragment.CreateNoticePresenter;

import com.solvator.componentuser.ui.activity.myaccount.SubscribePriceSetActivity;
import com.solvator.componentuser.ui.activity.myaccount.SubscribeRiskControlActivity;
import com.solvator.componentuser.ui.activity.myaccount.FollowerSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.MyAccountActivity;
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.AccountSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.RiskSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.FollowGuardSettingActivity;
import com.solvator.componentuser.ui.fragment.accountDetail.AccountDetailActivity;
import com.solvator.componentuser.mvp.ui.activity.FollowUsersActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountExceptionDialogActivity;
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter;
import com.solvator.componentuser.mvp.presenter.SubscribeRiskControlPresenter;
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {

  /**
   * Set once from the Builder during construction and read by every provider. build refuses to
   * create the component while this is null, so the providers never call through a null reference.
   */
  private AppComponent appComponent;

  private AccountApplyListActivity injectAccountApplyListActivity(
      AccountApplyListActivity instance) {
    // The presenter and the activity field each receive a separate UserNetService, because
    // userNetService() builds a new one on every call. Each instance wraps whatever
    // appComponent.socialApi() returns at that moment.
    MActivity_MembersInjector.injectPresenter(instance, accountApplyPresenter());
    AccountApplyListActivity_MembersInjector
        .injectUserNetService(instance, userNetService());
    return instance;
  }

  private AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
    // Only the presenter is injected here; the activity gets no service field from this component.
    MActivity_MembersInjector.injectPresenter(instance, accountSecurityPresenter());
    return instance;
  }

  private BindInfoActivity injectBindInfoActivity(BindInfoActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, bindInfoPresenter());
    return instance;
  }

  private BindPhoneDialogActivity injectBindPhoneDialogActivity(BindPhoneDialogActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, bindPhoneDialogPresenter());
    return instance;
  }

  private BindPhoneOrEmailActivity injectBindPhoneOrEmailActivity(BindPhoneOrEmailActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, bindPhoneOrEmailPresenter());
    return instance;
  }

  private ChangeBindActivity injectChangeBindActivity(ChangeBindActivity instance) {
    // EPresenter is built with no arguments, so activities given it receive no service through
    // their presenter.
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private ChangeNicknameActivity injectChangeNicknameActivity(ChangeNicknameActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, setNickPresenter());
    return instance;
  }

  private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    // Besides its presenter, ChooseLanguageActivity gets JsApi straight from the AppComponent,
    // checked for null at injection time.
    ChooseLanguageActivity_MembersInjector
        .injectJsApi(instance, Preconditions
            .checkNotNull(appComponent.jsApi(),
                        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ChooseUrlActivity injectChooseUrlActivity(ChooseUrlActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private CommonSettingActivity injectCommonSettingActivity(CommonSettingActivity instance) {
    // Uses CommonSettingPresenter, the same presenter type SettingActivity receives, but a
    // separate instance.
    MActivity_MembersInjector.injectPresenter(instance, commonSettingPresenter());
    return instance;
  }

  private CreateNoticeActivity injectCreateNoticeActivity(CreateNoticeActivity instance) {
    // CreateNoticePresenter takes no dependencies, so it is constructed directly.
    MActivity_MembersInjector.injectPresenter(instance, new CreateNoticePresenter());
    return instance;
  }

  private FollowStarFriendListActivity injectFollowStarFriendListActivity(
      FollowStarFriendListActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private FollowStarHomeActivity injectFollowStarHomeActivity(FollowStarHomeActivity instance) {
    // This presenter is backed by FollowStarApi rather than a UserNetService.
    MActivity_MembersInjector.injectPresenter(instance, followStarHomePresenter());
    return instance;
  }

  private FollowStarWebActivity injectFollowStarWebActivity(FollowStarWebActivity instance) {
    // Gets a WebPresenter typed for this activity, fed only with Gson.
    MActivity_MembersInjector.injectPresenter(instance, followStarWebPresenter());
    return instance;
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, forgetPwdPresenter());
    return instance;
  }

  private GlobalPswLoginActivity injectGlobalPswLoginActivity(GlobalPswLoginActivity instance) {
    // GlobalPswLoginPresenter takes no arguments; LastLoginActivity receives another instance of
    // the same type.
    MActivity_MembersInjector.injectPresenter(instance, new GlobalPswLoginPresenter());
    return instance;
  }

  private LastLoginActivity injectLastLoginActivity(LastLoginActivity instance) {
    // Shares the presenter type with GlobalPswLoginActivity but not the instance.
    MActivity_MembersInjector.injectPresenter(instance, new GlobalPswLoginPresenter());
    return instance;
  }

  private NewMyAttentionActivity injectNewMyAttentionActivity(NewMyAttentionActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    return instance;
  }

  private OpenAccountWebActivity injectOpenAccountWebActivity(OpenAccountWebActivity instance) {
    // OpenAccountPresenter is the one presenter here that needs both Gson and a UserNetService.
    MActivity_MembersInjector.injectPresenter(instance, openAccountPresenter());
    return instance;
  }

  private PushSettingActivity injectPushSettingActivity(PushSettingActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, pushSettingPresenter());
    return instance;
  }

  private QRScanActivity injectQRScanActivity(QRScanActivity instance) {
    // QrScanPresenter is backed directly by SocialApi, not by a UserNetService that wraps it.
    MActivity_MembersInjector.injectPresenter(instance, qrScanPresenter());
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, registerPresenter());
    return instance;
  }

  private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
    // Uses ForgetPwdPresenter, as ForgetPwdActivity does, with a separate instance per injection.
    MActivity_MembersInjector.injectPresenter(instance, forgetPwdPresenter());
    return instance;
  }

  private SetAvatarActivity injectSetAvatarActivity(SetAvatarActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, setAvatarPresenter());
    return instance;
  }

  private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, setPasswordPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    // SettingActivity gets the CommonSettingPresenter type plus its own UserNetService field,
    // separate from the instance inside the presenter.
    MActivity_MembersInjector.injectPresenter(instance, commonSettingPresenter());
    SettingActivity_MembersInjector.injectUserNetService(instance, userNetService());
    return instance;
  }

  private StrategySettingActivity injectStrategySettingActivity(StrategySettingActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, new EPresenter());
    // StrategySettingActivity is the only activity that pairs EPresenter with an injected
    // UserNetService field.
    StrategySettingActivity_MembersInjector
        .injectUserNetService(instance, userNetService());
    return instance;
  }

  private VerifyCodeActivity injectVerifyCodeActivity(VerifyCodeActivity instance) {
    MActivity_MembersInjector.injectPresenter(instance, verifyCodePresenter());
    return instance;
  }

  private VerifyWebActivity injectVerifyWebActivity(VerifyWebActivity instance) {
    // VerifyWebPresenter is built without arguments.
    MActivity_MembersInjector.injectPresenter(instance, new VerifyWebPresenter());
    return instance;
  }

  /**
   * This is the only way to obtain a Builder, because the Builder constructor is private.
   */
  public static Builder builder() {
      return new Builder();
  }

  private AccountApplyPresenter accountApplyPresenter() {
      // Like the other single-service presenters below, receives a freshly built UserNetService.
      return new AccountApplyPresenter(userNetService());
  }

  private AccountSecurityPresenter accountSecurityPresenter() {
      return new AccountSecurityPresenter(userNetService());
  }

  private BindInfoPresenter bindInfoPresenter() {
      return new BindInfoPresenter(userNetService());
  }

  private BindPhoneDialogPresenter bindPhoneDialogPresenter() {
      return new BindPhoneDialogPresenter(userNetService());
  }

  private BindPhoneOrEmailPresenter bindPhoneOrEmailPresenter() {
    return new BindPhoneOrEmailPresenter(userNetService());
  }

  private CommonSettingPresenter commonSettingPresenter() {
      return new CommonSettingPresenter(userNetService());
  }

  private FollowStarHomePresenter followStarHomePresenter() {
      // Takes FollowStarApi from the AppComponent rather than a UserNetService.
      return new FollowStarHomePresenter(
              Preconditions.checkNotNull(appComponent.followStarApi(),
                      "Cannot return null from a non-@Nullable component method"));
  }

  private ForgetPwdPresenter forgetPwdPresenter() {
      return new ForgetPwdPresenter(userNetService());
  }

  private OpenAccountPresenter openAccountPresenter() {
      // Argument order matters here: Gson comes first, then the UserNetService.
      return new OpenAccountPresenter(
              Preconditions.checkNotNull(appComponent.gson(),
                      "Cannot return null from a non-@Nullable component method"),
              userNetService());
  }

  private PushSettingPresenter pushSettingPresenter() {
      return new PushSettingPresenter(userNetService());
  }

  private QrScanPresenter qrScanPresenter() {
      // Receives the SocialApi itself rather than a UserNetService that wraps it.
      return new QrScanPresenter(Preconditions.checkNotNull(appComponent.socialApi(),
              "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterPresenter registerPresenter() {
      return new RegisterPresenter(userNetService());
  }

  private SetAvatarPresenter setAvatarPresenter() {
      return new SetAvatarPresenter(userNetService());
  }

  private SetNickPresenter setNickPresenter() {
      return new SetNickPresenter(userNetService());
  }

  private SetPasswordPresenter setPasswordPresenter() {
      return new SetPasswordPresenter(userNetService());
  }

  /**
   * Called by many providers and inject helpers. Each call creates a new UserNetService, so state
   * kept inside one instance is not seen by another, even within a single injection.
   */
  private UserNetService userNetService() {
      return new UserNetService(
              Preconditions.checkNotNull(appComponent.socialApi(),
                      "Cannot return null from a non-@Nullable component method"));
  }

  private VerifyCodePresenter verifyCodePresenter() {
      return new VerifyCodePresenter(userNetService());
  }

  /**
   * The type argument ties this WebPresenter to FollowStarWebActivity; it needs only Gson.
   */
  private WebPresenter<FollowStarWebActivity> followStarWebPresenter() {
      return new WebPresenter<FollowStarWebActivity>(Preconditions.checkNotNull(appComponent.gson(),
              "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
      // Copies the AppComponent from the Builder, whose build method has already checked that it
      // is non-null.
      this.appComponent = builder.appComponent;
  }

  /**
   * Passes the AppComponent's FollowStarApi through and repeats the null check on every call, so a
   * null from the AppComponent surfaces here as NullPointerException instead of reaching the
   * caller.
   */
  @Override
  public FollowStarApi followStarApi() {
      return Preconditions.checkNotNull(appComponent.followStarApi(),
              "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ChooseLanguageActivity activity) {
      // Each public inject method delegates to the matching private helper, which writes the
      // fields and returns the instance; the return value is dropped here.
      injectChooseLanguageActivity(activity);
  }

  @Override
  public JsApi jsApi() {
      // Same pass-through as followStarApi: returns the AppComponent's JsApi, with a null check on
      // each call.
      return Preconditions.checkNotNull(appComponent.jsApi(),
              "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SocialApi socialApi() {
      // Same pass-through for SocialApi. userNetService() reads this dependency from the
      // AppComponent directly, not through this method.
      return Preconditions.checkNotNull(appComponent.socialApi(),
              "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Private, so instances come only from Builder.build, which checks the AppComponent first.
   */
  private DaggerActivityComponent(Builder builder) {
      initialize(builder);
  }

  @Override
  public void inject(SetAvatarActivity activity) {
    injectSetAvatarActivity(activity);
  }

  @Override
  public void inject(BindPhoneOrEmailActivity activity) {
    injectBindPhoneOrEmailActivity(activity);
  }

  @Override
  public void inject(ChangeBindActivity activity) {
    injectChangeBindActivity(activity);
  }

  @Override
  public void inject(VerifyCodeActivity activity) {
    injectVerifyCodeActivity(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  @Override
  public void inject(ResetPwdActivity activity) {
    injectResetPwdActivity(activity);
  }

  @Override
  public void inject(AccountApplyListActivity activity) {
    injectAccountApplyListActivity(activity);
  }

  @Override
  public void inject(ChooseUrlActivity activity) {
    injectChooseUrlActivity(activity);
  }

  @Override
  public void inject(AccountSecurityActivity activity) {
    injectAccountSecurityActivity(activity);
  }

  @Override
  public void inject(OpenAccountWebActivity activity) {
    injectOpenAccountWebActivity(activity);
  }

  @Override
  public void inject(ChangeNicknameActivity activity) {
    injectChangeNicknameActivity(activity);
  }

  @Override
  public void inject(FollowStarWebActivity activity) {
    injectFollowStarWebActivity(activity);
  }

  @Override
  public void inject(PushSettingActivity activity) {
    injectPushSettingActivity(activity);
  }

  @Override
  public void inject(StrategySettingActivity activity) {
    injectStrategySettingActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(GlobalPswLoginActivity activity) {
    injectGlobalPswLoginActivity(activity);
  }

  @Override
  public void inject(CommonSettingActivity activity) {
    injectCommonSettingActivity(activity);
  }

  @Override
  public void inject(BindPhoneDialogActivity activity) {
    injectBindPhoneDialogActivity(activity);
  }

  @Override
  public void inject(QRScanActivity activity) {
    injectQRScanActivity(activity);
  }

  @Override
  public void inject(NewMyAttentionActivity activity) {
    injectNewMyAttentionActivity(activity);
  }

  @Override
  public void inject(FollowStarHomeActivity activity) {
    injectFollowStarHomeActivity(activity);
  }

  @Override
  public void inject(FollowStarFriendListActivity activity) {
    injectFollowStarFriendListActivity(activity);
  }

  @Override
  public void inject(SubscribePriceSetActivity activity) {
    // From here down, the inject methods set the presenter directly instead of going through a
    // helper; the effect is the same single injectPresenter call. TraderDetailPresenter also
    // serves FollowerSettingActivity and TraderSettingActivity, each with its own instance.
    MActivity_MembersInjector.injectPresenter(activity, traderDetailPresenter());
  }

  @Override
  public void inject(SubscribeRiskControlActivity activity) {
    // The presenter is built inline around a fresh UserNetService rather than through a provider
    // method.
    MActivity_MembersInjector.injectPresenter(activity, new SubscribeRiskControlPresenter(userNetService()));
  }

  @Override
  public void inject(FollowerSettingActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, traderDetailPresenter());
  }

  @Override
  public void inject(MyAccountActivity activity) {
    // MyAccountActivity, RiskSettingActivity and FollowGuardSettingActivity each get their own
    // AccountManagePresenter.
    MActivity_MembersInjector.injectPresenter(activity, accountManagePresenter());
  }

  @Override
  public void inject(TraderSettingActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, traderDetailPresenter());
  }

  @Override
  public void inject(AccountSettingActivity activity) {
    // AccountSettingActivity, AccountDetailActivity, FollowUsersActivity and
    // AccountExceptionDialogActivity each get a plain EPresenter with no service.
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(RiskSettingActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, accountManagePresenter());
  }

  @Override
  public void inject(FollowGuardSettingActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, accountManagePresenter());
  }

  @Override
  public void inject(AccountDetailActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(FollowUsersActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  @Override
  public void inject(AccountExceptionDialogActivity activity) {
    MActivity_MembersInjector.injectPresenter(activity, new EPresenter());
  }

  private TraderDetailPresenter traderDetailPresenter() {
    // Builds a new presenter on each call, around a fresh UserNetService.
    return new TraderDetailPresenter(userNetService());
  }

  private AccountManagePresenter accountManagePresenter() {
    // Same construction as traderDetailPresenter, but for AccountManagePresenter.
    return new AccountManagePresenter(userNetService());
  }

  @Override
  public void inject(CreateNoticeActivity activity) {
    // CreateNoticeActivity goes back to the helper style and routes through
    // injectCreateNoticeActivity.
    injectCreateNoticeActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(SetPasswordActivity activity) {
    injectSetPasswordActivity(activity);
  }

  @Override
  public void inject(BindInfoActivity activity) {
    injectBindInfoActivity(activity);
  }

  @Override
  public void inject(VerifyWebActivity activity) {
    injectVerifyWebActivity(activity);
  }

  @Override
  public void inject(LastLoginActivity activity) {
    injectLastLoginActivity(activity);
  }

  /**
   * Collects the single required dependency, the AppComponent, before build.
   */
  public static final class Builder {
    private AppComponent appComponent;

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException, so a null AppComponent fails here rather
      // than later in build.
      this.appComponent = Preconditions
          .checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Reached only when setAppComponent was never called; the message names the missing
      // AppComponent type.
      if (this.appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }

      // Each call to build creates a new component, and two components built from one Builder
      // share the same AppComponent.
      return new DaggerActivityComponent(this);
    }

    /**
     * Private, so Builder instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }
  }
}
