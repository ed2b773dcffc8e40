/*
 * Declares the Dagger component that fills the @Inject fields of the user module's activities and
 * passes a few network API bindings on to fragments. Dagger generates DaggerActivityComponent from
 * this interface. ComponentHelper builds one instance of it from BaseComponentHelper.appComponent
 * and hands it to MActivity.initInject, whose subclasses call the inject overload for their own
 * class. FragmentComponent depends on this component, so it sees only the bindings declared here
 * as provision methods. Dagger generates injection code only for the classes listed, so each new
 * injectable activity needs an overload of its own.
 */
package com.solvator.componentuser.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity
import com.solvator.componentuser.ui.activity.myaccount.SubscribePriceSetActivity
import com.solvator.componentuser.ui.activity.myaccount.SubscribeRiskControlActivity
import com.solvator.componentuser.ui.activity.myaccount.FollowerSettingActivity
import com.solvator.componentuser.ui.activity.myaccount.MyAccountActivity
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity
import com.solvator.componentuser.ui.activity.myaccount.AccountSettingActivity
import com.solvator.componentuser.ui.activity.myaccount.RiskSettingActivity
import com.solvator.componentuser.ui.activity.myaccount.FollowGuardSettingActivity
import com.solvator.componentuser.ui.fragment.accountDetail.AccountDetailActivity
import com.solvator.componentuser.mvp.ui.activity.FollowUsersActivity
import com.solvator.componentuser.mvp.ui.activity.AccountExceptionDialogActivity
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity
import com.solvator.componentuser.mvp.ui.activity.BindInfoActivity
import com.solvator.componentuser.mvp.ui.activity.BindPhoneDialogActivity
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity
import com.solvator.componentuser.mvp.ui.activity.ChangeBindActivity
import com.solvator.componentuser.mvp.ui.activity.ChangeNicknameActivity
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity
import com.solvator.componentuser.mvp.ui.activity.ChooseUrlActivity
import com.solvator.componentuser.mvp.ui.activity.FollowStarWebActivity
import com.solvator.componentuser.mvp.ui.activity.ForgetPwdActivity
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity
import com.solvator.componentuser.mvp.ui.activity.ResetPwdActivity
import com.solvator.componentuser.mvp.ui.activity.SetAvatarActivity
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity
import com.solvator.componentuser.mvp.ui.activity.SettingActivity
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity
import com.solvator.componentuser.mvp.ui.activity.VerifyWebActivity
import com.solvator.componentuser.ui.activity.QRScanActivity
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity
import com.solvator.componentuser.ui.activity.myaccount.CommonSettingActivity
import com.solvator.componentuser.ui.activity.myaccount.NewMyAttentionActivity
import com.solvator.componentuser.ui.fragment.mineFragment.CreateNoticeActivity
import dagger.Component

@ActivityScope
@Component(
    dependencies = [
        (AppComponent::class)
    ]
)
interface ActivityComponent {

    /**
     * These three provision methods re-export the API bindings. FragmentComponent depends on this
     * component and sees only bindings exposed as methods, so without them it could not inject
     * FollowStarApi, JsApi or SocialApi.
     */
    fun followStarApi(): FollowStarApi

    fun jsApi(): JsApi

    fun socialApi(): SocialApi

    fun inject(accountApplyListActivity: AccountApplyListActivity)

    fun inject(accountSecurityActivity: AccountSecurityActivity)

    fun inject(bindInfoActivity: BindInfoActivity)

    fun inject(bindPhoneDialogActivity: BindPhoneDialogActivity)

    fun inject(bindPhoneOrEmailActivity: BindPhoneOrEmailActivity)

    fun inject(changeBindActivity: ChangeBindActivity)

    fun inject(changeNicknameActivity: ChangeNicknameActivity)

    fun inject(activity: ChooseLanguageActivity)

    fun inject(chooseUrlActivity: ChooseUrlActivity)

    fun inject(activity: FollowStarWebActivity)

    fun inject(forgetPwdActivity: ForgetPwdActivity)

    fun inject(globalPswLoginActivity: GlobalPswLoginActivity)

    fun inject(lastLoginActivity: LastLoginActivity)

    fun inject(openAccountWebActivity: OpenAccountWebActivity)

    fun inject(pushSettingActivity: PushSettingActivity)

    fun inject(registerActivity: RegisterActivity)

    fun inject(resetPwdActivity: ResetPwdActivity)

    fun inject(setAvatarActivity: SetAvatarActivity)

    fun inject(setPasswordActivity: SetPasswordActivity)

    fun inject(settingActivity: SettingActivity)

    fun inject(strategySettingActivity: StrategySettingActivity)

    fun inject(verifyCodeActivity: VerifyCodeActivity)

    fun inject(verifyWebActivity: VerifyWebActivity)

    fun inject(qrScanActivity: QRScanActivity)

    fun inject(followStarFriendListActivity: FollowStarFriendListActivity)

    fun inject(followStarHomeActivity: FollowStarHomeActivity)

    fun inject(commonSettingActivity: CommonSettingActivity)

    fun inject(myAccountActivity: NewMyAttentionActivity)

    fun inject(createNoticeActivity: CreateNoticeActivity)

    fun inject(subscribePriceSetActivity: SubscribePriceSetActivity)

    fun inject(subscribeRiskControlActivity: SubscribeRiskControlActivity)

    fun inject(followerSettingActivity: FollowerSettingActivity)

    fun inject(myAccountActivity: MyAccountActivity)

    fun inject(traderSettingActivity: TraderSettingActivity)

    fun inject(accountSettingActivity: AccountSettingActivity)

    fun inject(riskSettingActivity: RiskSettingActivity)

    fun inject(followGuardSettingActivity: FollowGuardSettingActivity)

    fun inject(accountDetailActivity: AccountDetailActivity)

    fun inject(followUsersActivity: FollowUsersActivity)

    fun inject(accountExceptionDialogActivity: AccountExceptionDialogActivity)

}
