/*
 * Shows a user's open position orders in a RecyclerView under a two-tab header, and keeps that
 * list current from socket traffic. initView must run first: it reads the broker, account and user
 * identity from the activity-scoped UserViewModel, builds the header and adapter, and sets up
 * scroll tracking. The lazy load then asks the presenter for position orders, and the presenter
 * hands the nodes back through notifyOrdersList. EventBus signal events either patch profits in
 * place through the adapter or ask the presenter for a throttled reload. Profit patches are
 * skipped while the list is scrolling and caught up once it goes idle.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.kotlin.setStyledIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserTradeSignalResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.UserOrderAdapter
import com.solvator.componentfollowtraders.databinding.FragmentLayoutOrderBinding
import com.solvator.componentfollowtraders.databinding.LayoutOrderListHeaderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.viewModel.usershow.OrderViewModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户页-订单列表页面
 */
class UserPositionOrderFragment : UserShowBaseFragment<OrderFragmentPresenter, FragmentLayoutOrderBinding>(),
    OrderFragmentPresenter.View {


    /**
     * Largest order total reported so far; notifyOrdersList only raises it, so a smaller later
     * total never lowers the count passed to responseCallback.
     */
    private var totalOrders: Int = 0

    private var emptyView: View? = null
    private var responseCallback: onResponseCallback? = null

    /**
     * Identity fields stay at 0 or empty until initView copies them from UserViewModel, and the
     * socket subscription and event filters compare against them.
     */
    override var userId = 0

    override var accountIndex = 0

    override var brokerId = 0

    /**
     * True while the RecyclerView is dragging or settling; profit updates are dropped during that
     * time.
     */
    private var isScrolling = false

    private var userViewModel: UserViewModel? = null

    //tablayout布局
    private var headerBinding: LayoutOrderListHeaderBinding? = null

    // 标记socket是否断开链接
    private var socketDisconnected = false

    /**
     * Backing list handed to orderAdapter; notifyOrdersList clears and refills this same instance
     * instead of replacing it.
     */
    private val orderNodes: ArrayList<BaseNode> = ArrayList()

    private var orderAdapter = UserOrderAdapter(orderNodes)

    override var mt4Account = ""
    override var nickName = ""

    private val orderRequest = UserOrderRequest()

    companion object {
        /**
         * 实例化Fragment，对外提供一个静态方法来实例化 Fragment
         */
        fun newInstance(): UserPositionOrderFragment {
            return UserPositionOrderFragment()
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * Stops any running fling first, so the jump to the top is not carried off again by leftover
     * momentum.
     */
    override fun backToTop() {
        super.backToTop()
        mBinding.XRecyclerview.stopScroll()
        mBinding.XRecyclerview.scrollToPosition(0)
    }

    fun requestSocketSubscription() {
        // Skips the subscription until a positive broker id and a non-blank account are known, and
        // does nothing when the socket manager has no subscriber.
        if (brokerId > 0 && mt4Account.isNotBlank()) {
            NewAppSocket.Manager.instance.getSubscriber()?.subscribeSignal(brokerId, mt4Account)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        // A value of -100 means the broker time zone is unknown and shows "UTC--"; otherwise the
        // sign is written explicitly, so 8 gives "UTC+8", 0 gives "UTC+0" and -5 gives "UTC-5".
        val timezone = if (brokerTimeZone == -100) {
            "UTC--"
        } else {
            "UTC${if (brokerTimeZone >= 0) "+" else "-"}${abs(brokerTimeZone)}"
        }
        headerBinding?.tvTimeZone?.text = timezone
    }

    override fun lazyLoad() {
        orderAdapter.setEnableLoadMore(false)
        requestOrders()
    }

    /**
     * Reconnects the socket if needed before subscribing; if the connection is not up yet, the
     * SocketOnConnectEvent handler subscribes again once it connects.
     */
    override fun onShow() {
        super.onShow()
        mBinding.XRecyclerview.isNestedScrollingEnabled = true
        if (!(NewAppSocket.Manager.instance.isConnected())) {
            NewAppSocket.Manager.instance.connect()
        }
        requestSocketSubscription()
    }

    override fun loadFailed() {
        // Only fills the list when nothing has loaded, so a failed refresh keeps the orders
        // already shown; the placeholder comes from an empty response with total 0.
        if (orderNodes.isEmpty()) {
            val viewModel: OrderViewModel =
                OrderViewModel
                    .create(OrderPositionResponse(), 1,
                        nickName, accountIndex)
            notifyOrdersList(viewModel.nodes, 0)
        }
    }

    override fun notifyOrdersList(mutableList: MutableList<BaseNode>, total: Int) {
        // Example: totals 12, then 9, then 15 leave totalOrders at 12, 12, then 15.
        if (totalOrders < total) {
            totalOrders = total
        }
        mBinding.tvNoData.setVisible(false)
        responseCallback?.onResponseCallback(totalOrders)
        endLoadMore()
        orderNodes.clear()
        orderNodes.addAll(mutableList)
        orderAdapter.setList(orderNodes)
        mBinding.XRecyclerview.stopScroll()
        // The no-data text shows whenever the list holds one node or none, not only when it is
        // empty.
        mBinding.tvNoData.setVisible(orderNodes.size <= 1)
    }

    override fun showPosition(showPosition: Boolean) {

    }

    override fun hasSubscribed(hasSubscribed: Boolean) {

    }

    override val isTrader: Boolean
        get() = false

    override fun getTradedSymbols(symbols: List<String>, originModel: List<TradedSymbolsResponse>) {

    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_order
    }

    override fun initView() {
        // Uses the activity's ViewModelStore under a fixed key, so this fragment reads the same
        // UserViewModel instance as other fragments of that activity that use the key.
        userViewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model",
            UserViewModel::class.java)
        userViewModel?.let {
            userId = it.getUid()
            accountIndex = it.getAccountIndex()
            nickName = it.getNickname()
            brokerId = it.getBrokerId()
            mt4Account = it.getAccount()
        }

        initTabs()
        // The header must exist before it is added, which is why initTabs runs first.
        headerBinding?.let {
            orderAdapter.addHeaderView(it.root)
        }

        initEmptyView()

        // 修改动画效果
        (mBinding.XRecyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        mBinding.XRecyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.XRecyclerview.adapter = orderAdapter
        orderAdapter.setEnableLoadMore(false)

        initScrollListener()
        // Sets up the request: first page, 50 per page, close time from 1 up to the second value
        // of today's range, in descending order.
        orderRequest.apply {
            this.setPage(0)
            this.setPageSize(50)
            this.setCloseBeginTime(1L)
            this.setCloseEndTime(TimeUtils.getTodayRange()[1])
            this.setOrderBy(5)
            this.setOrderType(0)
            this.setOrderAsc(false)
        }
    }

    /**
     * Builds an error-style layout with the no-position text and empty-order image; it is inflated
     * without a parent.
     */
    private fun initEmptyView() {
        emptyView = LayoutInflater.from(activityInstance)
            .inflate(R.layout.layout_status_error, null, false)
        emptyView?.apply {
            findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils
                .getString(R.string.no_position_order)
            findViewById<ImageView>(R.id.layout_status_image)
                ?.setImageResource(R.mipmap.ic_order_empty_d)
        }
    }

    private fun initScrollListener() {

        // Each state change updates isScrolling, and reaching idle redraws the whole list so it
        // catches up on profit updates that were skipped during scrolling.
        mBinding.XRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    orderAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    private var tabTitles: MutableList<String> = ArrayList()
    /**
     * Tab 0 is history and tab 1 is positions; the list is cleared first so a second call does not
     * duplicate titles.
     */
    private fun initTabs() {
        tabTitles.clear()
        tabTitles.add(
            ResUtils.getString(
                R.string.history
            )
        )
        tabTitles.add(ResUtils.getString(R.string.position))

        headerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getActivityInstance()),
            R.layout.layout_order_list_header,
            null,
            false
        )

        headerBinding?.apply {
            setStyledIndicator(
                activityInstance,
                this.indicator,
                tabTitles,
                15f,
                false,
                true,
                intArrayOf(
                    ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                    ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
                ),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ) { currIndex ->

                if (currIndex == 0) {
                    // Choosing the history tab turns off nested scrolling here and asks a parent
                    // that implements SwitchCallback to switch views; choosing tab 1 does nothing
                    // because this page already shows positions.
                    mBinding.XRecyclerview.isNestedScrollingEnabled = false
                    (parentFragment as? SwitchCallback)?.switch(
                        currIndex,
                        true,
                        "",
                        ""
                    )
                }
            }
            // Marks the positions tab as selected when the header opens; the download and
            // time-filter controls stay hidden on this page.
            this.indicator.onPageSelected(1)
            this.ivDownload.setVisible(false)
            this.ivSelector.setVisible(false)
            this.tvSelectorTime.setVisible(false)
        }
    }

    private fun requestOrders() {
        presenter.getPositionOrder()
    }

    @Subscribe
    fun onEvent(event: SignalEventResponse) {
        // Applies only when this page shows the logged-in user's own broker and account, as held
        // by UserManager; the binding must also exist, and the page must be idle and visible.
        if (brokerId != UserManager.getBrokerId()) return
        if (mt4Account != UserManager.getAccountNumber()) return
        if (!isBindingInitialized() || isScrolling || !isVisibleToUser) return
        orderAdapter.updateProfit(event)
    }

    @Subscribe
    fun onEvent(event: TradeSignalResponse) {
        if (brokerId != UserManager.getBrokerId()) return
        if (mt4Account != UserManager.getAccountNumber()) return
        // Open, close and update actions all change the set of positions, so each one asks the
        // presenter for a throttled reload instead of patching rows.
        when (event.action) {
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value(),
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value(),
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value(),
            -> presenter.throttleLastPositionOrder()
        }
    }

    @Subscribe
    fun onEvent(event: UserTradeSignalResponse) {
        // Unlike TradeSignalResponse, this filter compares against the broker and account carried
        // in the event itself, not the logged-in user's.
        if (brokerId != event.brokerId) return
        if (mt4Account != event.mt4Account) return
        when (event.action) {
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value(),
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value(),
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value(),
            -> presenter.throttleLastPositionOrder()
        }
    }

    @Subscribe
    fun onEvent(event: UserSignalEventResponse) {
        // The broker id is copied to a local first, and a null identity in the event makes both
        // comparisons fail, so the event is ignored.
        val brokerId = brokerId
        if (brokerId != event.newSocketSignalResponse?.identity?.brokerID) return
        if (mt4Account != event.newSocketSignalResponse?.identity?.account) return
        if (!isBindingInitialized() || isScrolling || !isVisibleToUser) return
        // Wraps the new-format payload in SignalEventResponse so the adapter's single
        // profit-update path handles both event kinds.
        orderAdapter.updateProfit(SignalEventResponse(event.newSocketSignalResponse))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // A reconnect drops server-side subscriptions, so the page subscribes again, but only
        // while its view exists and it is visible.
        if (isBindingInitialized() && isVisibleToUser) {
            requestSocketSubscription()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        socketDisconnected = true
    }


    override fun endLoadMore() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {

    }

    /**
     * Receives the largest order total seen so far each time the list is refreshed.
     */
    interface onResponseCallback {
        fun onResponseCallback(total: Int)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
