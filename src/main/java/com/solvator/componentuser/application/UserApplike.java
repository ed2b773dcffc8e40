/*
 * Hooks the user module into the component routers. onCreate maps each user route path to its
 * activity class, announces the "user" UI host and publishes one UserServicesImpl object under
 * three service keys. onStop withdraws the host and the three keys. Routes and services are found
 * only by string, the exact path or the interface's simple class name, so a rename on either side
 * breaks the lookup without a compile error.
 */
package com.solvator.componentuser.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentservice.userServices.OpenAccountServices;
import com.solvator.componentservice.userServices.UserInfoServices;
import com.solvator.componentservice.userServices.UserServices;
import com.solvator.componentuser.servicesImpl.UserServicesImpl;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountExceptionDialogActivity;
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity;
import com.solvator.componentuser.mvp.ui.activity.BindPhoneDialogActivity;
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeBindActivity;
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseUrlActivity;
import com.solvator.componentuser.mvp.ui.activity.FollowUsersActivity;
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
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyWebActivity;
import com.solvator.componentuser.ui.activity.MessageListActivity;
import com.solvator.componentuser.ui.activity.QRScanActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.componentuser.ui.activity.message.SystemMsgActivity;
import com.solvator.componentuser.ui.activity.myaccount.AccountSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.CommonSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.FollowGuardSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.FollowerSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.MyAccountActivity;
import com.solvator.componentuser.ui.activity.myaccount.NewMyAttentionActivity;
import com.solvator.componentuser.ui.activity.myaccount.RiskSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.SubscribePriceSetActivity;
import com.solvator.componentuser.ui.activity.myaccount.SubscribeRiskControlActivity;
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity;
import com.solvator.componentuser.ui.activity.openaccount.BindSamStatusDialogActivity;
import com.solvator.componentuser.ui.activity.openaccount.ChooseUserTypeActivity;
import com.solvator.componentuser.ui.activity.setting.LocationModifyActivity;
import com.solvator.componentuser.ui.activity.setting.PersonalInfoActivity;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;
import com.solvator.componentuser.ui.fragment.accountDetail.AccountDetailActivity;
import com.solvator.basiclib.base.router.RouteTable;

/**
 * User component entry point. It registers its routes and its three services on create and
 * removes them on stop.
 */
public class UserApplike implements IApplicationLike {

    /**
     * Both router references are taken once and reused by onCreate and onStop, so registration and
     * removal go through the same objects.
     */
    UIRouter uiRouter;
    Router router;

    /**
     * Fetching the instances here means the fields are set before the component framework calls
     * onCreate or onStop.
     */
    public UserApplike() {
        uiRouter = UIRouter.getInstance();
        router = Router.getInstance();
    }

    /**
     * Route registration comes first, then the UI host, then the services. Nothing here reads a
     * service, so the order among these steps is not relied on within this method.
     */
    @Override
    public void onCreate() {
        // After the host name, the arguments alternate between a path string and an activity
        // class. There are 45 paths for 44 classes: /user/change_nick and /user/set_nick both open
        // ChangeNicknameActivity, so callers may use either. The paths are in ASCII order (upper
        // case before lower case, and underscore before lower-case letters), which makes a
        // duplicate or missing path easy to spot when one is added. They mix naming styles
        // (snake_case, camelCase, the nested followstar/ paths), so a caller must copy a path
        // character for character.
        RouteTable.register("user",
                "/user/SubscribePriceSetActivity", SubscribePriceSetActivity.class,
                "/user/account_apply_activity", AccountApplyListActivity.class,
                "/user/account_detail_activity", AccountDetailActivity.class,
                "/user/account_exception_dialog", AccountExceptionDialogActivity.class,
                "/user/account_security", AccountSecurityActivity.class,
                "/user/area", LocationModifyActivity.class,
                "/user/bindSamAccountActivity", BindSamStatusDialogActivity.class,
                "/user/bind_info", BindInfoActivity.class,
                "/user/bind_phone_dialog", BindPhoneDialogActivity.class,
                "/user/bind_phone_or_email", BindPhoneOrEmailActivity.class,
                "/user/change_bind_phone_or_email", ChangeBindActivity.class,
                "/user/change_nick", ChangeNicknameActivity.class,
                "/user/choose_url", ChooseUrlActivity.class,
                "/user/chooseusertype", ChooseUserTypeActivity.class,
                "/user/commone_setting_activity", CommonSettingActivity.class,
                "/user/follow_users", FollowUsersActivity.class,
                "/user/follower_setting_activity", FollowerSettingActivity.class,
                "/user/followguard_setting_activity", FollowGuardSettingActivity.class,
                "/user/followstar/friend_list", FollowStarFriendListActivity.class,
                "/user/followstar/home", FollowStarHomeActivity.class,
                "/user/forget_pwd", ForgetPwdActivity.class,
                "/user/global_login", GlobalPswLoginActivity.class,
                "/user/last_login", LastLoginActivity.class,
                "/user/messageList", MessageListActivity.class,
                "/user/my_account_activity", MyAccountActivity.class,
                "/user/newmyattention", NewMyAttentionActivity.class,
                "/user/open_account_web", OpenAccountWebActivity.class,
                "/user/personal", PersonalInfoActivity.class,
                "/user/push_setting", PushSettingActivity.class,
                "/user/register", RegisterActivity.class,
                "/user/reset_pwd", ResetPwdActivity.class,
                "/user/risk_setting_activity", RiskSettingActivity.class,
                "/user/scanQRCodeActivity", QRScanActivity.class,
                "/user/set_avatar", SetAvatarActivity.class,
                "/user/set_nick", ChangeNicknameActivity.class,
                "/user/set_password", SetPasswordActivity.class,
                "/user/setting_activity", SettingActivity.class,
                "/user/single_account_setting_activity", AccountSettingActivity.class,
                "/user/strategy_setting", StrategySettingActivity.class,
                "/user/subscribe_risk_control_activity", SubscribeRiskControlActivity.class,
                "/user/suggestionfeedback", SuggestionFeedBackActivity.class,
                "/user/systemmsg", SystemMsgActivity.class,
                "/user/trader_setting_activity", TraderSettingActivity.class,
                "/user/verify_code", VerifyCodeActivity.class,
                "/user/verify_web", VerifyWebActivity.class);
        // Uses the same "user" host string as RouteTable.register above and as unregisterUI in
        // onStop. Changing the host means changing all three.
        uiRouter.registerUI("user");
        // One object is registered under all three keys below, so whichever key a caller uses, it
        // reaches the same instance and shares its state.
        UserServicesImpl services = new UserServicesImpl();
        // Services are keyed by the interface's simple class name, without the package. Two
        // interfaces with the same simple name in different packages would therefore collide on
        // one key.
        router.addService(UserServices.class.getSimpleName(), services);
        router.addService(UserInfoServices.class.getSimpleName(), services);
        router.addService(OpenAccountServices.class.getSimpleName(), services);
    }

    @Override
    public void onStop() {
        // Withdraws the host registered in onCreate. The route paths given to RouteTable are not
        // touched here.
        uiRouter.unregisterUI("user");
        // The removal keys are built exactly as in onCreate, so each removal matches one addition.
        router.removeService(UserServices.class.getSimpleName());
        router.removeService(UserInfoServices.class.getSimpleName());
        router.removeService(OpenAccountServices.class.getSimpleName());
    }
}
