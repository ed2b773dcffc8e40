/*
 * Shows one account's list of orders of a single kind and lets the user act on them: type 1 (open
 * positions), type 2 (pending orders) and other types such as 0 (history, the only one that
 * pages). Arguments stored by newInstance are read in lazyLoad, which builds the popups, the empty
 * view, the list and the filter and sort menus, then asks for the first page. Every later reload
 * goes through refreshOrders and requestOrders to TraderOrderPresenter, whose answer comes back in
 * notifyOrdersList or loadFailed; pageNumber, loadingMore and refreshPending keep paging and
 * refreshes from overlapping. EventBus price and signal events patch rows in place, while trade,
 * result and socket events trigger reloads. Cancel, unbind, close and TP/SL actions ask for
 * confirmation, call the presenter, and its callbacks show the outcome and reload.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.ShowPopupWindowEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.event.UnbindSuccess
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.popupwindow.CustomBottomPop
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentMineTraderDetailBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.manager.DialogContentViewManager
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.componenttrade.ui.adapter.NewOrderDetailAdapter
import com.solvator.componenttrade.ui.presenter.TraderOrderPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.TPSLDialogWrapper
import com.solvator.componenttrade.widget.TradePositionPop

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易订单列表2
 */
class MineTraderDetailFragment2 :
    MFragment<TraderOrderPresenter, FragmentMineTraderDetailBinding>(),
    TraderOrderPresenter.View,
    NewOrderDetailAdapter.OnClickListener {

    companion object {
        val TAG: String = MineTraderDetailFragment2::class.java.simpleName

        var pageSize = 20

        /**
         * Packs the four ints into the arguments bundle. lazyLoad reads them back with defaults of
         * 1 for orderType and 0 for the rest; without a bundle the fields keep their own defaults
         * (orderType 0).
         */
        fun newInstance(orderType:Int, userId:Int,userType:Int, accountIndex:Int): MineTraderDetailFragment2 {
            val fragment = MineTraderDetailFragment2()
            val bundle = Bundle()
            bundle.putInt("orderType", orderType)
            bundle.putInt("userId", userId)
            bundle.putInt("userType", userType)
            bundle.putInt("accountIndex", accountIndex)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Backing list given to the adapter at construction. notifyOrdersList clears it for page 1,
     * appends later pages, and passes it back through setList.
     */
    private val orderList: ArrayList<BaseNode> = ArrayList()

    private val orderAdapter = NewOrderDetailAdapter(orderList)

    /**
     * sortField, tradeRequestCmd, orderBy and orderFilter make up the query sent with every
     * requestOrders call. initFilterAndSort resets some of them per role and order type, and later
     * menu picks change them.
     */
    private var sortField: Int =
        Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
    private var tradeRequestCmd: Int =
        Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value

    private var orderBy: Int =
        Constants.OrdersOfFollowTrade.OrderBy.DESC.value

    private var orderFilter: Int =
        Constants.OrdersOfFollowTrade.OrderFilter.ALL.value

    /**
     * 1-based page of the latest request. It is raised before a load-more request and lowered
     * again when that page comes back empty or fails, so it ends on the last page that actually
     * returned rows.
     */
    private var pageNumber = 1

    /**
     * True only between a load-more request and its answer (notifyOrdersList or loadFailed), where
     * it is cleared before any pending refresh is replayed.
     */
    private var loadingMore = false

    /**
     * Set when refreshOrders is called during a load-more. Both answer paths check it last and
     * start a single refresh, so several calls in that window collapse into one.
     */
    private var refreshPending = false


    override fun injectFragmentComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun useEventBus(): Boolean = true

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_trader_detail

    override fun onFirstVisible() {

    }

    /**
     * The order of steps matters here: initParams must run first, because the empty view, list
     * setup and filter menus all branch on orderType and userType. refreshOrders comes last, after
     * the adapter is attached.
     */
    override fun lazyLoad() {
        arguments?.let {
            initParams(
                it.getInt("orderType", 1),
                it.getInt("userId", 0),
                it.getInt("userType", 0),
                it.getInt("accountIndex", 0)
            )
        }
        // Both popups need the host context, which exists by the time lazyLoad runs. Until then
        // the ?. calls on them do nothing.
        tradePositionPop = TradePositionPop(context)

        onlineOrderPopup = OnlineOrderPopupWindow(activity)

        if (tipsVisible) {
            mBinding.tips.visibility = View.VISIBLE

        }

        // Built once and kept for later event handlers. The null check stops a second lazyLoad
        // from replacing the instance.
        if (promptPopup == null) {
            promptPopup = PromptPopupWindow(activity)
        }

        initSwipeRefresh()
        showEmptyView()
        initRecyclerView()
        initFilterAndSort()
        refreshOrders()
    }



    /**
     * 结束上拉加载
     */
    private fun endLoadMore() {
        // Ends the adapter's load-more footer state. Every answer from the presenter must call
        // this, or the footer stays in its loading state.
        orderAdapter.loadMoreComplete()
    }




    /**
     * 刷新订单数据
     */
    fun refreshOrders(){
        // A refresh asked for while a later page is loading runs once that page has returned.
        if (loadingMore) {
            // The request for page 1 is not sent now. notifyOrdersList or loadFailed replays it
            // once the in-flight page has answered.
            refreshPending = true
            return
        }
        // totalCount 0 means "not known yet", which turns off the end-of-list check in
        // notifyOrdersList until setTotalCount supplies a value for the new query.
        pageNumber= 1
        totalCount = 0
        requestOrders(pageNumber)
    }

    /**
     * The presenter reads identity and account as strings, so the ints are concatenated onto an
     * empty string.
     */
    override fun getUserId(): String {
        return "" + userId
    }

    override fun getBrokerId(): Int {
        return UserManager.getBrokerId()
    }

    /**
     * The message is always shown, but the list reloads only when the operation succeeded.
     */
    override fun operateOrderSuccess(success: Boolean, msg: String) {
        ToastUtils.show(msg)
        if (success) {
            refreshOrders()
        }
    }

    override fun getAccountIndex(): String {
        return "" + accountIndex
    }

    /**
     * Called by the presenter with one page of rows. It resets the loading UI, merges the page
     * into orderList, decides whether load-more stays on, reports counts to the host, and finally
     * replays a refresh that was queued during the load-more.
     */
    override fun notifyOrdersList(
        mutableList: MutableList<BaseNode>,
        total: Int,
        rowCount: Int,
        listLength: Int
    ) {
        // Swipe was disabled by the load-more listener so a pull could not overlap a page request.
        // It is re-enabled on every answer.
        mBinding.swipeRefreshLayout.isEnabled = true
        mBinding.swipeRefreshLayout.isRefreshing = false
        endLoadMore()
        loadingMore = false
        // Page 1 means a fresh query, so earlier rows are dropped instead of having the new ones
        // appended to them.
        if (pageNumber == 1) {
            orderList.clear()
        }
        if (mutableList.size == 0) { // 没有更多数据了
            // An empty page means the end of the data. The page counter steps back to the last
            // page that held rows, and load-more is switched off.
            pageNumber--
            orderAdapter.setEnableLoadMore(false)
        } else {
            // With a total of 45 and pages of 20 rows, the list holds 20 and then 40 rows
            // (load-more stays on), then 45 (45 >= 45, load-more switches off). With totalCount 0,
            // load-more stays on until an empty page arrives.
            orderList.addAll(mutableList)
            // 下次加载更多时，判断是否超出最大order数量
            if (totalCount>0 && orderList.size >= totalCount) {
                orderAdapter.setEnableLoadMore(false)
            } else {
                orderAdapter.setEnableLoadMore(true)
            }
        }
        orderAdapter.setList(orderList)
        // Stops any fling in progress, so the list does not keep moving over rows that were just
        // replaced.
        mBinding.recyclerView.stopScroll()
        // The empty view is reattached after every load, and the adapter shows it when orderList
        // is empty.
        emptyView?.let {
            orderAdapter.setEmptyView(it)
        }
        updateTipsAndCallBack(rowCount, listLength)
        // The guide label appears only for types 1 and 2 with at least one row, and only until the
        // "trade_order_user_guide" flag is stored. The TradeOrderOpenEvent handler stores that
        // flag.
        if (orderList.isNotEmpty() && (orderType == 1 || orderType == 2)) {
            val isConfirmTradeOrderGuide = SPUtils.getInstance("guide").getBoolean("trade_order_user_guide", false)
            if (!isConfirmTradeOrderGuide) {
                mBinding.tvUserGuide.visibility = View.VISIBLE
            } else {
                mBinding.tvUserGuide.visibility = View.GONE
            }
        } else {
            mBinding.tvUserGuide.visibility = View.GONE
        }
        // loadingMore is already false at this point, so the replayed refreshOrders really sends
        // page 1 instead of queuing itself again.
        if (refreshPending) {
            refreshPending = false
            refreshOrders()
        }

    }


    /**
     * Handles a failed request. Only a failed load-more is undone, by stepping the page back and
     * marking the footer as failed. A failed page-1 request leaves the previous rows in orderList
     * untouched.
     */
    override fun loadFailed(throwable: Throwable) {
        loadingMore = false
        // 请求失败了，更新下状态，允许下拉刷新
        mBinding.swipeRefreshLayout.isEnabled = true
        mBinding.swipeRefreshLayout.isRefreshing = false
        if (pageNumber > 1) {
            pageNumber--
            orderAdapter.loadMoreFail()
        }
        emptyView?.let {
            orderAdapter.setEmptyView(it)
        }
        if (refreshPending) {
            refreshPending = false
            refreshOrders()
        }
    }

    /**
     * Total number of rows for the current query, used by the end-of-list check in
     * notifyOrdersList. refreshOrders resets it to 0 before each new query.
     */
    override fun setTotalCount(total:Int) {
        this.totalCount = total
    }

    /**
     * userType 1 selects the trader branch of initFilterAndSort, and also the filter popup chosen
     * for type 1.
     */
    override fun isTrader(): Boolean {
        return userType == 1
    }

    /**
     * Goes through the setters so that orderType and userType are also passed to the adapter, not
     * just stored in the fields.
     */
    fun initParams(orderType: Int, userId: Int,userType: Int, accountIndex: Int) {
        updateOrderType(orderType)
        setUserId(userId)
        setUserType(userType)
        setAccountIndex(accountIndex)
        setTipsVisible(false)
    }



    /**
     * Shows the results of order operations and order errors. Its calls are skipped while it is
     * null, before lazyLoad has run.
     */
    private var onlineOrderPopup: OnlineOrderPopupWindow? = null

    /**
     * Inflated once by showEmptyView for the current orderType, then handed to the adapter after
     * every answer.
     */
    private var emptyView: View? = null

    /**
     * Mirrors the visibility of clSelect, so switchSelectPanel can flip between the two states.
     */
    private var selectPanelVisible = false

    /**
     * A single pop reused for every close-position click. onClosePositionClick replaces its
     * listener each time it opens.
     */
    private var tradePositionPop:TradePositionPop? = null

    /**
     * The order last picked for quick close or for the close pop. The price and signal handlers
     * use it to refresh the pop's hint and profit while it is showing.
     */
    private var selectedOrder: OrderPositionResponse.TradePositionOrder? = null

    fun setTipsVisible(tipsVisible: Boolean) {
        this.tipsVisible = tipsVisible
    }

    private var totalCount = 0

    private var tipsVisible = false

    private var promptPopup: PromptPopupWindow? = null

    /**
     * True while the list is dragging or settling. It is set only by the scroll listener, which
     * exists only when orderType != 0, so for other types it stays false.
     */
    private var scrolling = false

    /**
     * The most recent TP/SL dialog, kept so that price events can refresh it while it is showing
     * for the same symbol.
     */
    private var tpslWrapper: TPSLDialogWrapper? = null



    /**
     * When the host activity implements this, updateTipsAndCallBack reports the order type and row
     * count to it.
     */
    interface CallBack {
        /**
         * 回调订单类型和数量
         */
        fun onCallBack(type:Int,count: Int)
    }

    /**
     * The host count is sent only for the unfiltered view, with the All trade command and the ALL
     * filter. A filtered list would otherwise report a smaller count. It is also skipped while the
     * activity is finishing.
     */
    private fun updateTipsAndCallBack(rowCount: Int, listLength: Int) {
        if (tipsVisible) {
            // The tips label is hidden when the answer reports listLength 0, and shown otherwise.
            mBinding.tips.visibility = if (listLength == 0) View.GONE else View.VISIBLE
        }
        val activity = activity
        if (activity != null && activity is CallBack && !activity.isFinishing
            && Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value == tradeRequestCmd
            && orderFilter == Constants.OrdersOfFollowTrade.OrderFilter.ALL.value) {
            (activity as CallBack).onCallBack(orderType, rowCount)
        }
    }

    /**
     * 切换筛选面板的显示
     */
    fun switchSelectPanel() {
        // Toggles clSelect and keeps selectPanelVisible in step with what is on screen.
        if (selectPanelVisible) {
            mBinding.clSelect.visibility = View.GONE
        } else {
            mBinding.clSelect.visibility = View.VISIBLE
        }
        selectPanelVisible = !selectPanelVisible
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        // Row prices update only when the view exists, the list is idle and the fragment is
        // visible to the user. Ticks skipped while scrolling are made up by the
        // notifyDataSetChanged in the scroll listener once scrolling stops.
        if (viewCreated && !scrolling && userVisibleHint) {
            // 刷新ＵＩ
            orderAdapter.updatePrice(event, orderType)
        }
        // 更新止盈止损弹窗
        tpslWrapper?.let {
            // Refreshed only when the TP/SL dialog is open for the symbol in this tick. Ticks for
            // other symbols are ignored.
            if (it.isDialogShowing && event.offersymb == it.order?.symbol) {
                it.refreshOrder()
            }
        }

        //刷新快速平仓popWin里面的买卖价
        tradePositionPop?.let { pop ->
            if (pop.isShow) {
                // The hint is rebuilt from the symbol model's current bid and ask on each tick
                // while the pop is shown.
                selectedOrder?.let { order ->
                    pop.setHint(buildOrderHint(order))
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignalEventResponse) {
        // Same gating as the price handler: signal data reaches the rows only when they are
        // visible and not scrolling.
        if (viewCreated && !scrolling && userVisibleHint) {
            // 刷新ＵＩ
            orderAdapter.updateSignal(event, orderType)
        }
        tradePositionPop?.let { pop ->
            if (pop.isShow && selectedOrder != null) {
                // The profit shown in the close pop follows live signal data. A null span, which
                // means no selected order, leaves the pop unchanged.
                val sb = buildProfitSpan(event)
                sb?.let {
                    pop.setProfit(it)
                }
            }
        }
    }

    /**
     * Finds the profit for selectedOrder and colours it. It searches the event's positionAssets
     * for an entry with the same tradeID. If the event, newSocketSignalResponse, asset,
     * positionAssets or the matching entry is missing, it falls back to the profit stored on the
     * order. A null event (used when the pop opens) always gives the stored profit.
     */
    private fun buildProfitSpan(event: SignalEventResponse?): SpannableStringBuilder? {
        val order = selectedOrder ?: return null
        val profit = if (event != null) {
            val newSocketSignalResponse = event.newSocketSignalResponse
            if (newSocketSignalResponse != null) {
                newSocketSignalResponse.asset?.let {
                    val positionAssets = it.positionAssets
                    if (positionAssets != null) {
                        val positionAsset = positionAssets.firstOrNull { assets ->
                            assets.tradeID == order.tradeID
                        }
                        positionAsset?.profit ?: order.profit
                    } else {
                        order.profit
                    }
                } ?: order.profit
            } else {
                order.profit
            }
        } else {
            order.profit
        }

        // Zero counts as a gain. For example, a profit of 0.0 takes the first colour, while -12.5
        // takes the second; both are formatted by DoubleUtil as a dollar amount with two decimals.
        return if (profit >= 0) {
            SpanUtils()
                .append(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(profit))
                .setForegroundColor(ResUtils.getColors(R.color.color_00945F))
                .create()
        } else {
            SpanUtils()
                .append(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(profit))
                .setForegroundColor(ResUtils.getColors(R.color.color_dd5555))
                .create()
        }
    }

    /**
     * Each order type reloads only on the trade actions that can change its own list. Order types
     * other than 0, 1 and 2 ignore these events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {
        val action = event.action
        when (orderType) {
            1 -> {
                if (action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value
                    || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value
                    || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value
                ) {
                    refreshOrders()
                }
            }
            0 -> {
                // 历史订单收到平仓时刷新数据
                if (action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
                    refreshOrders()
                }
            }
            2 -> {
                // 挂单、撤单、改单时刷新挂单数据
                if (action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Pending.value
                    || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Cancel.value
                    || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Modify.value
                ) {
                    refreshOrders()
                }
            }
        }
    }

    /**
     * Decides by the broker ID on the current user's account model. Both the user copy and its
     * account model are asserted non-null.
     */
    private fun isDemoAccount(): Boolean {
        val user = UserManager.getUserCopy()!!
        return AccountManager.isDemoBroker(user.accountListModel!!.brokerID)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MT4ResultEventResponse) {
        // 演示账户不请求
        if (isDemoAccount()) {
            return
        }
        val code = response.code
        // Read as (code 0 and rcmd not 222) or code 214, 215, 216 or 217. The earlier post is
        // removed before a new one, so a burst of results inside one second produces a single
        // refresh, one second after the last result.
        if (code == 0 && response.rcmd != 222 || code == 217 || code == 214 || code == 215 || code == 216) {
            mBinding.recyclerView.removeCallbacks(refreshRunnable)
            mBinding.recyclerView.postDelayed(refreshRunnable, 1000)
        }

        // 关闭订单提示弹窗
        if (promptPopup != null && promptPopup!!.isShowing && orderType == 1) {
            promptPopup!!.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowPopupWindowEvent) {
        // 显示关闭订单提示弹窗
        if (promptPopup != null && mBinding.recyclerView != null && orderType == 1) {
            promptPopup!!.setPromptText(R.string.is_close_order, true)
            promptPopup!!.showAtLocation(mBinding.recyclerView)
            // Asks the popup to close itself after 5 (in the popup's own unit) if the user has not
            // already dismissed it.
            promptPopup!!.closeLater(5)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {
        // The reload is posted 500 ms later on the list view rather than run at once. The check
        // inside guards a binding that may be gone by then.
        mBinding.recyclerView.postDelayed(object : Runnable {
            override fun run() {
                // 防止闪退
                if (mBinding.recyclerView != null) {
                    refreshOrders()
                }
            }
        }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeOrderOpenEvent) {
        // Hides the guide and stores the flag, so notifyOrdersList keeps the guide hidden on every
        // later load.
        if (mBinding.tvUserGuide.visibility == View.VISIBLE) {
            mBinding.tvUserGuide.visibility = View.GONE
            SPUtils.getInstance("guide").put("trade_order_user_guide", true)
        }
    }

    /**
     * Has no thread mode, so it runs on the posting thread. It only replaces the user ID, type and
     * account index (the type is also pushed to the adapter). The list itself reloads on the next
     * refresh, with orderType and the menus unchanged.
     */
    @Subscribe
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        UserManager.needRefresh = true
        if (UserManager.isLoggedIn()) {
            val user = UserManager.getUserCopy()
            if (user != null) {
                setUserId(user.id)
                setUserType(user.accountListModel!!.userType)
                setAccountIndex(user.accountListModel!!.accountIndex)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // A completed socket data load triggers a reload from page 1.
        refreshOrders()
    }

    /**
     * 请求列表数据
     */
    private fun requestOrders(pageNumber: Int){
        when (orderType) {
            1 -> presenter.getOrders(orderType, pageNumber, orderFilter,sortField, tradeRequestCmd, orderBy)
            2 -> presenter.getPendingOrders(orderType, pageNumber, orderFilter,sortField, tradeRequestCmd, orderBy)
            else -> presenter.getOrders(orderType, pageNumber, orderFilter,sortField, tradeRequestCmd, orderBy)
        }
    }

    private var userType: Int = 0


    private var userId = 0

    private fun setUserId(userId: Int) {
        this.userId = userId
    }

    /**
     * Stored here for isTrader and also passed to the adapter.
     */
    private fun setUserType(userType: Int) {
        this.userType = userType
        orderAdapter.setUserType(userType)
    }



    private var accountIndex = 0

    private fun setAccountIndex(accountIndex: Int) {
        this.accountIndex = accountIndex
    }

    private var orderType = 0

    /**
     * Keeps the field and the adapter in step. The empty view, load-more and filter menus read
     * orderType only during lazyLoad setup.
     */
    private fun updateOrderType(orderType: Int) {
        this.orderType = orderType
        orderAdapter.setOrderType(orderType)
        orderAdapter.setOrderType(orderType)
    }



    /**
     * One shared instance, so removeCallbacks in the MT4 result handler can cancel an earlier
     * delayed refresh before posting a new one.
     */
    private val refreshRunnable = Runnable { refreshOrders() }



    /**
     * 显示空白数据
     */
    private fun showEmptyView() {
        // Inflated with no parent, since the adapter hosts it. It must run after initParams,
        // because its text and image depend on orderType.
        emptyView = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
        when (orderType) {
            1 -> {
                emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString(R.string.no_position_order)
                emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
            }
            2 -> {
                emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString(R.string.no_pending_order)
                emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_e)
            }
            else -> {
                emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString(R.string.no_history_order)
                emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
            }
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun initSwipeRefresh() {
        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
        // A pull always reloads from page 1. The load-more listener disables swipe while a later
        // page is loading.
        mBinding.swipeRefreshLayout.setOnRefreshListener { refreshOrders() }
    }

    /**
     * 初始化订单列表
     */
    private fun initRecyclerView() {
        // Only types other than 0 get real-time updates and the scroll listener. Only type 0 gets
        // load-more.
        orderAdapter.setOrderType(orderType)
        orderAdapter.setUserType(userType)
        orderAdapter.setCanOperate(true)
        orderAdapter.setRealTimeUpdate(orderType != 0)
        mBinding.recyclerView.adapter = orderAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activityInstance)
        if (orderType != 0) {
            // 滚动时暂停行情刷新，停止后再刷新列表
            mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // State 0 is RecyclerView's idle state. Once scrolling stops, one full rebind
                    // shows the price and signal updates skipped while it was moving.
                    scrolling = newState != 0
                    if (newState == 0) {
                        orderAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
        val itemAnimator = mBinding.recyclerView.itemAnimator
        if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
            // Turns off the change animation for the many small row rebinds caused by price
            // updates.
            itemAnimator.supportsChangeAnimations = false
        }
        if (orderType != 0) {
            orderAdapter.setEnableLoadMore(false)
        } else {
            orderAdapter.setEnableLoadMore(true)
            // The page number is raised before the request, loadingMore stops refreshOrders from
            // firing in parallel, and swipe is disabled. notifyOrdersList and loadFailed undo all
            // three as needed.
            orderAdapter.setOnLoadMoreListener {
                pageNumber += 1
                loadingMore = true
                requestOrders(pageNumber)
                mBinding.swipeRefreshLayout.isEnabled = false
            }
            orderAdapter.disableLoadMoreIfNotFullPage()
        }
        orderAdapter.setOnClickListener(this)
    }


    /**
     * Reloads page 1 every time the fragment is shown again, in addition to the reload in
     * lazyLoad.
     */
    override fun onShow() {
        super.onShow()

        refreshOrders()
    }



    /**
     * 切换筛选及排序方向
     */
    private fun initFilterAndSort() {
        // LinkedHashMap keeps insertion order, so the label lists built from the keys give the
        // menu order, and a clicked position maps back through the label to its value.
        val filterMap = LinkedHashMap<String, String>()
        val sortMap = LinkedHashMap<String, String>()
        if (isTrader()) {
            // 带单员
            when (orderType) {
                // History view, identical for both roles. The filter menu picks a trade command
                // (buy/sell or deposit/withdraw). The sort menu's values are PageField fieldType
                // strings, which updateSort compares against its literal names.
                0 -> {
                    mBinding.filterTitle.visibility = View.GONE
                    mBinding.filterDivider.visibility = View.GONE
                    mBinding.sortTitle.visibility = View.GONE
                    mBinding.sortDivider.visibility = View.GONE
                    mBinding.btnFilter.text = ResUtils.getString(R.string.buy_sell)
                    mBinding.btnSort.text = ResUtils.getString(R.string.by_pingcag)
                    filterMap[ResUtils.getString(R.string.buy_sell)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.BuyAndSell.value.toString()
                    filterMap[ResUtils.getString(R.string.deposit_withdraw_money)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Balance.value.toString()
                    sortMap[ResUtils.getString(R.string.by_pingcag)] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.fieldType
                    sortMap[ResUtils.getString(R.string.by_pingcag_asc)] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME_ASC.fieldType
                    sortMap[ResUtils.getString(R.string.by_profit)] = Constants.OrdersOfUserAccount.PageField.PROFIT.fieldType
                    sortMap[ResUtils.getString(R.string.by_profit_asc)] = Constants.OrdersOfUserAccount.PageField.PROFIT_ASC.fieldType
                    sortField = Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
                    tradeRequestCmd = Constants.OrdersOfFollowTrade.TradeRequestCmd.BuyAndSell.value
                }
                1 -> {
                    // For a trader's type 1 and other types, the filter row is hidden and the sort
                    // menu chooses All, Buy or Sell as a trade command, which updateSort handles
                    // in its else branch.
                    mBinding.llFilter.visibility = View.GONE
                    mBinding.btnSort.text = ResUtils.getString(R.string.all)
                    sortMap[ResUtils.getString(R.string.all)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value.toString()
                    sortMap[ResUtils.getString(R.string.buy_in)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Buy.value.toString()
                    sortMap[ResUtils.getString(R.string.sold_out)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Sell.value.toString()
                    sortField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
                }
                else -> {
                    mBinding.llFilter.visibility = View.GONE
                    mBinding.btnSort.text = ResUtils.getString(R.string.all)
                    sortMap[ResUtils.getString(R.string.all)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value.toString()
                    sortMap[ResUtils.getString(R.string.buy_in)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Buy.value.toString()
                    sortMap[ResUtils.getString(R.string.sold_out)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Sell.value.toString()
                    sortField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
                }
            }
        } else {
            // 非带单员
            when (orderType) {
                1 -> {
                    // A non-trader's open-position list is the only case where the filter menu
                    // sets orderFilter (all, follow or self) instead of a trade command.
                    mBinding.btnFilter.text = ResUtils.getString(R.string.all)
                    mBinding.btnSort.text = ResUtils.getString(R.string.all)
                    filterMap[ResUtils.getString(R.string.all)] = Constants.OrdersOfFollowTrade.OrderFilter.ALL.value.toString()
                    filterMap[ResUtils.getString(R.string.follow)] = Constants.OrdersOfFollowTrade.OrderFilter.FOLLOW.value.toString() // 跟单
                    filterMap[ResUtils.getString(R.string.self)] = Constants.OrdersOfFollowTrade.OrderFilter.SELF.value.toString() // 自主
                    sortMap[ResUtils.getString(R.string.all)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value.toString()
                    sortMap[ResUtils.getString(R.string.buy_in)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Buy.value.toString()
                    sortMap[ResUtils.getString(R.string.sold_out)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Sell.value.toString()
                    sortField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
                }
                0 -> {
                    mBinding.filterTitle.visibility = View.GONE
                    mBinding.filterDivider.visibility = View.GONE
                    mBinding.sortTitle.visibility = View.GONE
                    mBinding.sortDivider.visibility = View.GONE
                    mBinding.btnFilter.text = ResUtils.getString(R.string.buy_sell)
                    mBinding.btnSort.text = ResUtils.getString(R.string.by_pingcag)
                    filterMap[ResUtils.getString(R.string.buy_sell)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.BuyAndSell.value.toString()
                    filterMap[ResUtils.getString(R.string.deposit_withdraw_money)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Balance.value.toString()
                    sortMap[ResUtils.getString(R.string.by_pingcag)] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.fieldType
                    sortMap[ResUtils.getString(R.string.by_pingcag_asc)] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME_ASC.fieldType
                    sortMap[ResUtils.getString(R.string.by_profit)] = Constants.OrdersOfUserAccount.PageField.PROFIT.fieldType
                    sortMap[ResUtils.getString(R.string.by_profit_asc)] = Constants.OrdersOfUserAccount.PageField.PROFIT_ASC.fieldType
                    sortField = Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
                    tradeRequestCmd = Constants.OrdersOfFollowTrade.TradeRequestCmd.BuyAndSell.value
                }
                else -> {
                    mBinding.llFilter.visibility = View.GONE
                    mBinding.btnSort.text = ResUtils.getString(R.string.all)
                    sortMap[ResUtils.getString(R.string.all)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value.toString()
                    sortMap[ResUtils.getString(R.string.buy_in)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Buy.value.toString()
                    sortMap[ResUtils.getString(R.string.sold_out)] = Constants.OrdersOfFollowTrade.TradeRequestCmd.Sell.value.toString()
                    sortField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
                }
            }
        }
        val filterList = ArrayList(filterMap.keys)
        val sortList = ArrayList(sortMap.keys)

        // 筛选
        val popupViewFilter = if (!isTrader() && orderType == 1) {
            CustomBottomPop(mActivity).setNewData(filterList)
                .setOnItemChildClickListener(object : CustomBottomPop.OnItemChildClickListener {
                    override fun setOnItemChildClick(title: String, position: Int) {
                        mBinding.btnFilter.text = filterList[position]
                        val value = filterMap[filterList[position]]
                        // A non-numeric value leaves the filter and the list unchanged, though the
                        // button text has already been updated.
                        if (value != null && StringUtils.isNumeric(value)) {
                            orderFilter = value.toInt()
                            refreshOrders()
                        }
                    }
                })
        } else {
            CustomBottomPop(mActivity).setNewData(filterList)
                .setOnItemChildClickListener(object : CustomBottomPop.OnItemChildClickListener {
                    override fun setOnItemChildClick(title: String, position: Int) {
                        mBinding.btnFilter.text = filterList[position]
                        val value = filterMap[filterList[position]]
                        if (value != null) {
                            if (StringUtils.isNumeric(value)) {
                                tradeRequestCmd = value.toInt()
                                if (orderType == 0) {
                                    // Choosing deposits and withdrawals on the history list hides
                                    // the sort row, because the sort options apply to trades. Any
                                    // other choice shows it again.
                                    if (tradeRequestCmd == Constants.OrdersOfFollowTrade.TradeRequestCmd.Balance.value) {
                                        mBinding.llSort.visibility = View.GONE
                                    } else {
                                        mBinding.llSort.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // Reloads for any non-null value, even when it is not numeric and no
                            // query field changed.
                            refreshOrders()
                        }
                    }
                })
        }

        // 排序
        val popupViewSort = CustomBottomPop(mActivity).setNewData(sortList).setOnItemChildClickListener(object : CustomBottomPop.OnItemChildClickListener {
            override fun setOnItemChildClick(title: String, position: Int) {
                // Sort values go through updateSort, which maps them to sortField and orderBy, or
                // to a trade command, and then reloads.
                mBinding.btnSort.text = sortList[position]
                val value = sortMap[sortList[position]]
                if (value != null) {
                    updateSort(value)
                }
            }
        })
        // Each tap shows the popup built above. moveUpToKeyboard(false) keeps the sheet from
        // shifting for the soft keyboard.
        mBinding.llFilter.setOnClickListener {
            XPopup.Builder(mActivity)
                .moveUpToKeyboard(false)
                .asCustom(popupViewFilter)
                .show()
        }
        mBinding.llSort.setOnClickListener {
            XPopup.Builder(mActivity)
                .moveUpToKeyboard(false)
                .asCustom(popupViewSort)
                .show()
        }

    }

    /**
     * 根据选中的排序项更新排序方式并刷新
     */
    private fun updateSort(value: String) {
        when (value) {
            "PROFIT" -> {
                // 盈利降序
                sortField = Constants.OrdersOfFollowTrade.OrderField.Profit.value
                orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
            }
            "CLOSE_TIME" -> {
                // 平仓时间降序
                sortField = Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
                orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
            }
            "PROFIT_ASC" -> {
                // 盈利升序
                sortField = Constants.OrdersOfFollowTrade.OrderField.Profit.value
                orderBy = Constants.OrdersOfFollowTrade.OrderBy.ASC.value
            }
            "CLOSE_TIME_ASC" -> {
                // 平仓时间升序
                sortField = Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
                orderBy = Constants.OrdersOfFollowTrade.OrderBy.ASC.value
            }
            else -> {
                // 购买类型
                orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
                if (StringUtils.isNumeric(value)) {
                    tradeRequestCmd = value.toInt()
                }
            }
        }
        // Reloads from page 1 for every pick, including a non-numeric value that changed only
        // orderBy.
        refreshOrders()
    }

    override fun cancelPending(order: OrderPositionResponse.TradePositionOrder) {
        // Shows the order's details in a confirmation dialog. The cancel request, carrying only
        // the tradeID, is sent only on confirm.
        val contentView = DialogContentViewManager.createOrderContentView(context, order)
        CustomPromptDialog.Builder(context)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                val request = TradeSingleOrderIdRequest()
                request.tradeID = order.tradeID
                mPresenter.cancelPending(request)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setContentView(contentView)
            .create()
            .show()
    }

    /**
     * On success it builds a result event with rcmd 212 and code 0, so the same popup result
     * display used for MT4 results can be reused, then reloads the list.
     */
    override fun updateOrderSuccess(success: Boolean) {
        if (success) {
            val event = MT4ResultEventResponse()
            event.rcmd = 212
            event.code = 0
            onlineOrderPopup?.showResult("", "", event)
            refreshOrders()
        } else {
            ToastUtils.show(
                ResUtils.getString(R.string.change_fail_2))
        }
    }

    override fun onTPSLClick(isTP: Boolean, isPengding: Boolean, order: OrderPositionResponse.TradePositionOrder) {
        // Each click builds a new wrapper, replacing the previous one, so price refreshes follow
        // the latest dialog only.
        tpslWrapper = TPSLDialogWrapper(context, isTP, isPengding, order)
        tpslWrapper?.listener = (object : TPSLDialogWrapper.OnSLTPClicklistener{
            override fun onClickListener(isTakeProfit: Boolean, value: Double) {
                // The value goes to updateOrder2 on the open-position list and to
                // modifyPendingOrder3 on every other list.
                if (orderType == 1) {
                    mPresenter.updateOrder2(order, isTakeProfit, value)
                } else {
                    mPresenter.modifyPendingOrder3(order, isTakeProfit, value)
                }
            }
        })
    }

    override fun unbindOrder(order: OrderPositionResponse.TradePositionOrder) {
        // Asks for confirmation first and sends only the tradeID. The row is marked unbound later,
        // by the UnbindSuccess handler.
        CustomPromptDialog.Builder(context)
            .setMessage(R.string.trade_order_unbind_tip)
            .setNegativeButton(R.string.cancel
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.trade_jiebang
            ) { dialog, _ ->
                dialog.dismiss()
                val request = TradeSingleOrderIdRequest()
                request.tradeID = order.tradeID
                mPresenter.unbindOrder(request)
            }
            .create()
            .show()
    }

    /**
     * Shows the outcome for any code and always reloads, even when the code reports a failure.
     */
    override fun operateOrderSuccess(code: Int, rcmd: Int) {
        val event = MT4ResultEventResponse()
        event.rcmd = rcmd
        event.code = code
        onlineOrderPopup?.showResult("", "", event)
        refreshOrders()
    }

    override fun orderError(msg: String) {
        onlineOrderPopup?.showOrderError(msg)
    }

    override fun disableFastCloseSuccess() {
        // Stores the quick-position setting as true once the presenter reports that fast close was
        // disabled.
        SettingSharePrefernce.setQuickPosition(context, true)
    }

    override fun disableFastCloseFailed() {

    }

    override fun onQuickCloseClick(order: OrderPositionResponse.TradePositionOrder) {
        // Closes the whole volume at once with no dialog. An order with volume 0 or less is only
        // remembered as selected.
        selectedOrder = order
        if (order.volume > 0) {
            mPresenter.closeOrder(order, order.volume)
        }
    }

    /**
     * The pop is shared, so its listener is replaced on each open and captures this call's order
     * and initStatue.
     */
    override fun onClosePositionClick(order: OrderPositionResponse.TradePositionOrder, initStatue: Int) {
        selectedOrder = order
        tradePositionPop?.setOnClickListener(object : TradePositionPop.OnClickListener {
            override fun onTextChange(lots: Double) {
            }

            override fun onConfirmClick() {
                // Reads 0.0 when the pop is gone, which passes the volume check and is left to
                // shoushuCheck to judge.
                val lots  = tradePositionPop?.getLot() ?: 0.0
                // 判断是否大于持仓手数
                if (order.volume < lots) {
                    tradePositionPop?.getLotView()?.setError(getString(R.string.close_not_bigger_than_position))
                    tradePositionPop?.getLotView()?.showError()
                    return
                }
                var bInputAccept = false
                // The lot input is checked against the symbol model matching the broker kind. When
                // the check rejects it, nothing is sent and the pop stays open.
                if (UserManager.isProfessionalBroker()) {
                    bInputAccept = OnlineTradeUtil.shoushuCheck(OnlineTradeUtil.getSymbolFromName(selectedOrder?.symbol), tradePositionPop!!.getLotView()!!)
                } else {
                    bInputAccept = OnlineTradeUtil.shoushuCheck(OnlineTradeUtil.getMT4SymbolFromName(selectedOrder?.symbol), tradePositionPop!!.getLotView()!!)
                }

                if (bInputAccept) {
                    //快速平仓状态
                    tradePositionPop?.saveQuickPositionState()
                    mPresenter.closeOrder(order, lots)
                    // Fast close is turned off only when the pop was opened with initStatue 1 and
                    // the saved quick-position state is now true. The close request has already
                    // been sent by then.
                    if (initStatue == 1 && tradePositionPop?.getQuickPositionState() == true) {
                        //关闭快速平仓
                        mPresenter.disableFastClose()
                    }
                    tradePositionPop?.dismiss()

                }
            }
        })

        XPopup.Builder(context)
            .moveUpToKeyboard(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
                .setPopupCallback(object : SimpleCallback() {
                    // Fills the pop right before it appears: type, maximum lot (the order volume),
                    // the price hint and the stored profit. The price and signal handlers keep the
                    // hint and profit updated while it is shown.
                    override fun beforeShow() {
                        tradePositionPop?.setPopType(initStatue)
                        tradePositionPop?.setMaxLot(selectedOrder?.volume.toString())
                        tradePositionPop?.setHint(buildOrderHint(order))
                        val sb = buildProfitSpan(null)
                        sb?.let {
                            tradePositionPop?.setProfit(it)
                        }

                    }
                })
            .asCustom(tradePositionPop)?.show() //带输入框的弹窗

    }

    /**
     * cmd 1 is shown as a sell against the current ask, and any other cmd as a buy against the
     * current bid. For example, a sell opened at 1.1 with ask 1.2 reads "Sell <symbol> 1.1 → 1.2".
     * Without a symbol model the hint is "--".
     */
    private fun buildOrderHint(order: OrderPositionResponse.TradePositionOrder): SpannableStringBuilder {
        val dataModel = OnlineOrderDataManager.getInstance().getSymbolModel(order.symbol)
        return if (dataModel != null) {
            val symbol = order.symbol ?: ""
            if (order.cmd == 1) {
                SpanUtils()
                    .append("Sell")
                    .setBold()
                    .append(" ")
                    .append(symbol)
                    .append(" ")
                    .append(order.openPrice.toString())
                    .setBold()
                    .append(" → ")
                    .setBold()
                    .append(dataModel.ask)
                    .setBold()
                    .create()
            } else {
                SpanUtils()
                    .append("Buy")
                    .setBold()
                    .append(" ")
                    .append(symbol)
                    .append(" ")
                    .append(order.openPrice.toString())
                    .setBold()
                    .append(" → ")
                    .setBold()
                    .append(dataModel.bid)
                    .setBold()
                    .create()
            }
        } else {
            SpannableStringBuilder("--")
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnbindSuccess) {
        // 解绑成功后更新对应订单的绑定状态
        if (orderType == 1) {
            for (multiItemEntity in orderAdapter.data) {
                // An order's head row carries the order as its first child (its unfolded child rows are skipped).
                val item = (multiItemEntity as? SubscribeOrderHeadItemBean)?.childNode?.get(0) as? CustomOrderDetailItemBean ?: continue
                // The order id is a string, so the event's tickets value is converted with
                // toString before comparing. Only the first match is updated, followed by a single
                // full rebind.
                if (item.orderId == event.tickets.toString()) {
                    item.bound = false
                    orderAdapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
