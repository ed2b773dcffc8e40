/*
 * Dagger component that hands out three network API objects and fills the @Inject fields of a
 * fixed set of activities, taking every binding from AppComponent because it lists no modules.
 * ComponentHelper builds a single instance of it from the app-wide AppComponent.
 * MActivity.initInject passes that instance to each subclass's injectComponent, where the subclass
 * must call the inject overload for its own type. An activity with no overload here cannot be
 * injected through this component, so its mPresenter stays uninitialized and
 * MActivity.generatePresenter returns null.
 */
package com.solvator.componentfollowtraders.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.api.JsApi
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentfollowtraders.ui.PayWebActivity
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity
import com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChangeAccountActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ImproveInfomationActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TradeInfoBottomSheetActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity
import dagger.Component
import com.solvator.componentfollowtraders.ui.mam.MAMActivity
import com.solvator.componentfollowtraders.ui.mam.MAMPushDialogActivity
import com.solvator.componentfollowtraders.ui.mam.MAMStatusDialogActivity
import com.solvator.componentfollowtraders.ui.mam.MAMWebActivity
import com.solvator.componentfollowtraders.ui.mam.MamProfitChartActivity
import com.solvator.componentfollowtraders.ui.mam.MamShareActivity
import com.solvator.componentfollowtraders.ui.mine.PushSubscribeDetailActivity
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.AccountRiskSettingActivity
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.NewSetFollowActivity
import com.solvator.componentfollowtraders.ui.traderDetail.activity.TraderDetailActivity

@ActivityScope
@Component(dependencies = [(AppComponent::class)])
interface ActivityComponent {
    /**
     * Provision methods let code that holds the component pull these APIs directly instead of
     * through field injection; each is resolved from AppComponent's exposed bindings.
     */
    fun socialApi(): SocialApi

    fun followStarApi(): FollowStarApi

    fun jsApi(): JsApi

    fun inject(addSignalActivity: AddSignalActivity)

    fun inject(arrangementActivity: ArrangementActivity)

    fun inject(changeAccountActivity: ChangeAccountActivity)

    fun inject(chooseDealerActivity: ChooseDealerActivity)

    fun inject(createChangeGroupActivity: CreateChangeGroupActivity)

    fun inject(groupManagementActivity: GroupManagementActivity)

    fun inject(improveInfomationActivity: ImproveInfomationActivity)

    fun inject(signalScreeningActivity: SignalScreeningActivity)

    fun inject(tradeInfoBottomSheetActivity: TradeInfoBottomSheetActivity)

    fun inject(userShowActivity: UserShowActivity)

    fun inject(followerLeaderboardActivity: FollowerLeaderboardActivity)

    fun inject(payWebActivity: PayWebActivity)

    fun inject(traderSubscribeDetailActivity: TraderSubscribeDetailActivity)

    fun inject(subscribeCancelSmsActivity: SubscribeCancelSmsActivity)

    fun inject(mamActivity: MAMActivity)

    fun inject(mamPushDialogActivity: MAMPushDialogActivity)

    fun inject(mamStatusDialogActivity: MAMStatusDialogActivity)

    fun inject(mamWebActivity: MAMWebActivity)

    fun inject(mamProfitChartActivity: MamProfitChartActivity)

    fun inject(mamShareActivity: MamShareActivity)

    fun inject(pushSubscribeDetailActivity: PushSubscribeDetailActivity)

    fun inject(accountRiskSettingActivity: AccountRiskSettingActivity)

    fun inject(newSetFollowActivity: NewSetFollowActivity)

    fun inject(traderDetailActivity: TraderDetailActivity)
}
