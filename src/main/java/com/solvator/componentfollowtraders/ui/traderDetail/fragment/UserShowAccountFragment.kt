/*
 * Shows one account's detail tabs (chart, score, an optional subscription tab, orders) in a
 * ViewPager, and keeps a socket signal subscription for that account while the page is shown.
 * loadViewModel copies the account fields from a UserViewModel scoped to the activity. setupTabs
 * then builds the pager from those fields, and refreshAccountSocket subscribes to the account's
 * signals. getAccountData runs on lazy load unless the host's OnSwitchTabListener reports
 * getAccountInfo() as true. It runs again from onAccountChanged, after the old account is
 * unsubscribed. Tab queries such as getTab and backToTop pass through to the child fragment at the
 * current pager position.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserShowAccountBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowAccountPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnDataCallback
import com.solvator.componentfollowtraders.ui.traderDetail.activity.OnSwitchTabListener
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户展示页面-账户
 */
class UserShowAccountFragment :
    UserShowBaseFragment<UserShowAccountPresenter, FragmentUserShowAccountBinding>(),
    UserShowAccountPresenter.View,
    OnDataCallback {
    /**
     * Set in onAttach only when the host activity implements OnSwitchTabListener; while it is
     * null, lazyLoad always loads.
     */
    private var switchTabListener: OnSwitchTabListener? = null

    private var followType = 0

    private var traderId = 0

    /**
     * Copied from the view model's brokerId; together with accountNumber it names the account
     * passed to every socket signal call.
     */
    private var accountId = 0

    /**
     * True when the view model's type is 1; setupTabs uses it to choose the trader or the follower
     * subscription page.
     */
    private var isTrader = false

    private var viewModel: UserViewModel? = null

    /**
     * Kept parallel to titles, so titles[i] labels fragments[i]; setupTabs clears and refills both
     * together.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    private var titles: MutableList<String> = mutableListOf()
    /**
     * Starts empty, so refreshAccountSocket skips subscribing until loadViewModel has set a real
     * account.
     */
    private var accountNumber: String? = ""
    private var nickname: String = ""

    /**
     * Tab keys compared with each child's TabCallback.getTab(), for the order-tab warning,
     * statistics and the remark lookup.
     */
    companion object {
        const val CHARTS_TAB = "charts"
        const val SCORE_TAB = "score"
        const val SUBSCRIBE_TAB = "subscribe"
        const val ORDER_TAB = "order"


        fun newInstance(): UserShowAccountFragment {
            return UserShowAccountFragment()
        }
    }

    override fun getAccountData() {
        loadViewModel()
        setupTabs()
        refreshAccountSocket()
    }

    override fun initEventAndData() {
        super.initEventAndData()
        subscribeAccountSocket()
    }

    override fun lazyLoad() {
        // The `!= true` check loads both when the listener is null and when it returns false.
        if (switchTabListener?.getAccountInfo() != true) {
            getAccountData()
        }
    }

    override fun onShow() {
        super.onShow()
        // Connects first if needed; if the connection comes up later, the SocketOnConnectEvent
        // handler subscribes again.
        if (!NewAppSocket.Manager.instance.isConnected()) {
            NewAppSocket.Manager.instance.connect()
        }
        refreshAccountSocket()
    }

    private fun subscribeAccountSocket() {
        // Skipped when both the broker id and the account number match the logged-in user, so the
        // user's own account stays active.
        if (accountId != UserManager.getBrokerId() || accountNumber != UserManager.getAccountNumber()) {
            NewAppSocket.Manager.instance.getWebSocketSubscriber()?.pauseSignal(accountId, accountNumber.orEmpty())
        }
    }

    private fun refreshAccountSocket() {
        // Needs a positive id and a non-blank number; before loadViewModel runs, accountId is 0
        // and nothing is sent.
        if (accountId > 0 && !accountNumber.isNullOrBlank()) {
            NewAppSocket.Manager.instance.getWebSocketSubscriber()?.subscribeSignal(accountId, accountNumber.orEmpty())
        }
    }

    private fun unsubscribeAccountSocket() {
        // Same guard as the pause: only another user's account is unsubscribed.
        if (accountId != UserManager.getBrokerId() || accountNumber != UserManager.getAccountNumber()) {
            NewAppSocket.Manager.instance.getWebSocketSubscriber()?.unsubscribeSignal(accountId, accountNumber.orEmpty())
        }
    }

    override fun onAccountChanged() {
        // Unsubscribes before reloading, while accountId and accountNumber still hold the old
        // account; getAccountData overwrites them.
        unsubscribeAccountSocket()
        getAccountData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_show_account
    }

    override fun useEventBus(): Boolean = true

    override fun initViews() {
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to every child page, because the tab fragments may have started the
        // activity.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OnSwitchTabListener) {
            switchTabListener = activity
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    private fun setupTabs() {

        //清除
        if (fragments.size > 0) {
            // Empties the list and notifies the old adapter before the new pages are built.
            fragments.clear()
            mBinding.viewpager.adapter?.notifyDataSetChanged()
        }

        // With the subscription tab the order is chart 0, score 1, subscription 2, orders 3;
        // without it, orders move to index 2.
        val showSubscribe = viewModel?.isShowSubscribe == true
        titles.clear()

        titles.add(ResUtils.getString(R.string.graph))
        titles.add(ResUtils.getString(R.string.score))
        if (showSubscribe) {
            titles.add(ResUtils.getString(R.string.subscription_singular))
        }
        titles.add(ResUtils.getString(R.string.order_singular))

        fragments.add(UserShowChartFragment.newInstance())
        fragments.add(UserShowScoreFragment.newInstance())
        if (showSubscribe) {
            if (isTrader) {
                fragments.add(UserShowSubscribeTraderFragment.newInstance())
            } else {
                fragments.add(UserShowSubscribeFollowerFragment.newInstance())
            }
        }
        fragments.add(UserShowOrderFragment.newInstance())

        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewpager)

        mBinding.viewpager.adapter =
            SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, titles)
        // Allows one offscreen page per tab, so no tab is rebuilt while switching.
        mBinding.viewpager.offscreenPageLimit = fragments.size
        setupStyledIndicator(
            activityInstance,
            mBinding.indicator,
            titles,
            14f,
            false,
            true,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
        ) { position: Int ->
            if (viewModel?.isConnected == false && (fragments[position] as? TabCallback)?.getTab() == ORDER_TAB) {
                // When the view model reports isConnected as false and the tapped page's key is
                // the order tab, a tip shows for 3000 ms; the page still switches below.
                context.createFmTipDialog(
                    ResUtils.getString(R.string.followtraders_order_error_tip3),
                    3
                ).showTime(3000L)
            }
            selectPage(position)
            trackTabStatistics(position)
        }

        // remark carries a tab key to open first; it is reset to empty so it applies only once,
        // not on later rebuilds.
        if (viewModel?.remark.isNullOrBlank().not()) {
            selectPage(findTabIndex(viewModel?.remark))
            viewModel?.remark = ""
        }

    }

    private fun trackTabStatistics(position: Int) {
        // Pages that don't implement TabCallback give null here, so no event is tracked for them.
        when ((fragments[position] as? TabCallback)?.getTab()) {
            CHARTS_TAB -> {
                StatisticsWrap.trackClickEventWithUser(
                    "${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/账户/图表",
                    "AccountTabCharts"
                )
            }
            SCORE_TAB -> {
                StatisticsWrap.trackClickEventWithUser(
                    "${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/账户/评分",
                    "AccountTabScore"
                )
            }
            SUBSCRIBE_TAB -> {
                StatisticsWrap.trackClickEventWithUser(
                    "${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/账户/订阅",
                    "AccountTabSubscribe"
                )
            }
            ORDER_TAB -> {
                StatisticsWrap.trackClickEventWithUser(
                    "${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/账户/订单",
                    "AccountTabOrder"
                )
            }
        }
    }

    private fun selectPage(position: Int) {
        // Jumps without animation, and only when the pager isn't already on that page.
        if (mBinding.viewpager.currentItem != position) {
            mBinding.viewpager.setCurrentItem(position, false)
        }
    }

    private fun findTabIndex(remark: String?): Int {
        // Returns the index of the first page whose key equals remark; a null or unknown remark
        // falls back to 0, the chart tab.
        return fragments.find { (it as? TabCallback)?.getTab() == remark }?.let { fragments.indexOf(it) }
            ?.takeIf { it >= 0 } ?: 0
    }

    /**
     * 获取当前tab
     */
    private fun getCurrentTab(): String {
        // The modulo keeps the pager position within the page list's range.
        return (fragments[mBinding.viewpager.currentItem % fragments.size] as? TabCallback)?.getTab() ?: ""
    }

    override fun backToTop() {
        super.backToTop()
        // Returns early on an empty list, because the modulo below would divide by zero.
        if (fragments.isEmpty()) {
            return
        }
        (fragments[mBinding.viewpager.currentItem % fragments.size] as? BackToTopCallBack)?.backToTop()
    }

    override fun getTab(): String {
        if (fragments.isEmpty()) {
            return ""
        }
        return (fragments[mBinding.viewpager.currentItem % fragments.size] as? TabCallback)?.getTab() ?: ""
    }

    override fun getTabTitle(): String {
        if (fragments.isEmpty()) {
            return ""
        }
        return (fragments[mBinding.viewpager.currentItem % fragments.size] as? TabCallback)?.getTabTitle() ?: ""
    }

    override fun getTabContent(): String {
        if (fragments.isEmpty()) {
            return ""
        }
        return (fragments[mBinding.viewpager.currentItem % fragments.size] as? TabCallback)?.getTabContent() ?: ""
    }

    override fun onDestroy() {
        // Unsubscribes before super while the account fields are still set.
        unsubscribeAccountSocket()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // Re-subscribes only when the view exists and is visible; a hidden page subscribes later
        // in onShow.
        if (isBindingInitialized() && isVisibleToUser) {
            refreshAccountSocket()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
    }

    private fun loadViewModel() {
        // Activity scope under a fixed key, so this fragment reads the same UserViewModel instance
        // the activity holds.
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model",
            UserViewModel::class.java)
            .also { userShowViewModel ->
                userShowViewModel?.let {
                    followType = it.uid
                    traderId = it.accountIndex
                    // Type 1 marks a trader; any other value gives the follower subscription page.
                    isTrader = it.type == 1
                    nickname = it.nickname
                    accountId = it.brokerId
                    accountNumber = it.account
                }
            }
    }
}
