/*
 * Dagger component for field injection into fragments, built like ActivityComponent from the
 * shared AppComponent but kept as a separate graph with its own scope. It exposes no provision
 * methods, so it serves only the inject overloads. ComponentHelper creates one instance lazily,
 * and MFragment.initInject hands it to the subclass's injectComponent. The subclass must call the
 * overload matching its own type, and that call is what sets MFragment.mPresenter. Nothing bound
 * in ActivityComponent is reachable here; the two graphs share only what AppComponent provides.
 */
package com.solvator.componentfollowtraders.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componentfollowtraders.ui.leaderboard.TraderLeaderboardFragment
import com.solvator.componentfollowtraders.ui.mine.SubscribeDetailFollowOrdersFragment
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerIntroFragment
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerMembersFragment
import com.solvator.componentfollowtraders.ui.traderDetail.broker.BrokerTradingInfoFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountListFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.ChangeAccountFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.HistorySnapshotFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.ImproveInfomationFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeScoreFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserHistoryOrderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserPositionOrderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowHomeFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowOrderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowScoreFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeFollowerFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeListFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowSubscribeTraderFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersListFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.FollowersTabFragment
import dagger.Component
import com.solvator.componentfollowtraders.ui.mam.MAMWebFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TraderDetailFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TradeBehaviorFragment

@FragmentScope
@Component(dependencies = [(AppComponent::class)])
interface FragmentComponent {
    /**
     * Overloads are chosen by the argument's static type at the call site, so a fragment must pass
     * itself as its own class. Passing it typed as MFragment or a shared base would match none of
     * these signatures.
     */
    fun inject(accountListFragment: AccountListFragment)

    fun inject(accountRiskFragment: AccountRiskWebFragment)

    fun inject(changeAccountFragment: ChangeAccountFragment)

    fun inject(historySnapshotFragment: HistorySnapshotFragment)

    fun inject(improveInfomationFragment: ImproveInfomationFragment)

    fun inject(signalAttentionFragment: SignalAttentionFragment)

    fun inject(signalFilterFragment: SignalFilterFragment)

    fun inject(tradeScoreFragment: TradeScoreFragment)

    fun inject(userDetailsFragment: UserDetailFragment)

    fun inject(userHistoryOrderFragment: UserHistoryOrderFragment)

    fun inject(userPositionOrderFragment: UserPositionOrderFragment)

    fun inject(userShowAccountFragment: UserShowAccountFragment)

    fun inject(userShowChartFragment: UserShowChartFragment)

    fun inject(userShowHomeFragment: UserShowHomeFragment)

    /**
     * Parameter names have no effect on Dagger or on overload resolution; only the parameter type
     * tells this method apart from the next one.
     */
    fun inject(userShowScoreFragment: UserShowOrderFragment)

    fun inject(userShowScoreFragment: UserShowScoreFragment)

    fun inject(userShowSubscribeFollowerFragment: UserShowSubscribeFollowerFragment)

    fun inject(userShowSubscribeListFragment: UserShowSubscribeListFragment)

    fun inject(userShowScoreTraderFragment: UserShowSubscribeTraderFragment)

    fun inject(traderDetailFragment: BrokerIntroFragment)

    fun inject(brokerMembersFragment: BrokerMembersFragment)

    fun inject(brokerTradingInfoFragment: BrokerTradingInfoFragment)

    fun inject(leaderboardFragment: LeaderboardFragment)

    fun inject(traderLeaderboardFragment: TraderLeaderboardFragment)

    fun inject(subscribeDetailFollowOrdersFragment: SubscribeDetailFollowOrdersFragment)

    fun inject(mamWebFragment: MAMWebFragment)

    fun inject(traderDetailFragment: TraderDetailFragment)

    fun inject(tradeBehaviorFragment: TradeBehaviorFragment)

    /**
     * A new fragment that extends MFragment needs a new overload here; without one it cannot be
     * injected through this component and its presenter stays unset.
     */
    fun inject(followersTabFragment: FollowersTabFragment)

    fun inject(followersListFragment: FollowersListFragment)
}
