/*
 * Shows the pending (limit) orders of one order type in a swipe-to-refresh list and lets the user
 * delete an order, open its trade screen, set its stop loss and take profit, or open its detail.
 * Loading runs in a loop: loadOrders asks the presenter, the presenter answers through
 * getLimitOrderListSuccess or getLimitOrderListFailed, and notifyOrdersList refills dataList,
 * which the adapter shares. EventBus events trigger reloads, socket price subscriptions and live
 * price refreshes. selectedChild carries the row chosen for deletion or SL/TP from the click,
 * through the dialog or result screen, to the presenter's success callback, which clears it.
 */
package com.solvator.componenttrade.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants.OrdersOfFollowTrade.TradeAction
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentLimitOrderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.manager.DialogContentViewManager
import com.solvator.componenttrade.ui.adapter.BuzzCutFragmentAdapter
import com.solvator.componenttrade.ui.presenter.LimitOrderFragmentPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view and as the adapter's slide-row click listener, so both call back
 * into this fragment.
 */
class LimitOrderFragment : MFragment<LimitOrderFragmentPresenter, FragmentLimitOrderBinding>(),
    LimitOrderFragmentPresenter.View, BuzzCutFragmentAdapter.OnSlidLayoutClickListener {

    /**
     * Read from the arguments with default 1 when the key is missing. It is passed to the
     * presenter and to price refreshes and reported through CallBack. Only value 2 reloads on
     * trade signals, and only 1 or 2 can show the user guide.
     */
    private var orderType: Int = 0
    /**
     * userId, userType and accountIndex come from the arguments and are overwritten on
     * UserStatusChangeEvent; only userType is read here, through isTrader.
     */
    private var userId: Int = 0
    private var userType: Int = 0
    private var accountIndex: Int = 0

    /**
     * True while the list is dragging or settling; price updates are skipped meanwhile.
     */
    private var isScrolling = false
    private var needRefresh = false

    /**
     * Inflated in initErrorView and handed to the adapter when the list comes back empty or
     * loading fails.
     */
    private var emptyView: View? = null
    /**
     * Inflated once and reused for every result tip; the title and subtitle views are rewritten
     * before each show.
     */
    private var tipView: View? = null
    private var tipTitleView: TextView? = null
    private var tipSubtitleView: TextView? = null

    /**
     * The row acted on by delete or SL/TP. Set on click, read when the result arrives, and cleared
     * after a shown success tip.
     */
    private var selectedChild: BuzzCutChildBean? = null

    /**
     * The adapter is built on this same list, so clear/addAll followed by notifyDataSetChanged
     * updates the display. Click positions index into it.
     */
    private val dataList: ArrayList<MultiItemEntity> = ArrayList()
    private val adapter = BuzzCutFragmentAdapter(dataList)

    /**
     * Filled by the presenter through getOrderList and used as the symbol set for socket price
     * subscription.
     */
    private val orderSymbolList: MutableList<String> = ArrayList()

    companion object {
        // Request codes that onActivityResult uses to tell the SL/TP screen apart from the order
        // detail screen.
        const val REQUEST_CODE_SL_TP = 22
        const val REQUEST_CODE_ORDER_DETAIL = 38

        // The bundle is attached before it is filled; this works because the fragment holds the
        // same Bundle object. initArgumentsAndTips reads the four keys back.
        fun newInstance(orderType: Int, userId: Int, userType: Int, accountIndex:Int): LimitOrderFragment {

            val args = Bundle()
            val fragment = LimitOrderFragment()
            fragment.arguments = args
            args.putInt("orderType", orderType)
            args.putInt("userId", userId)
            args.putInt("userType", userType)
            args.putInt("accountIndex", accountIndex)
            return fragment
        }
    }

    /**
     * A host activity may implement this to receive the order count for this fragment's order
     * type.
     */
    interface CallBack {
        fun onCallBack(type: Int, count: Int)
    }

    /**
     * The count is forwarded only when the activity implements CallBack and is not finishing;
     * otherwise it is dropped.
     */
    override fun returnOrderSize(total: Int) {
        activity?.run {
            if (this is CallBack && !isFinishing) {
                onCallBack(orderType, total)
            }
        }
    }

    /**
     * If arguments are absent, all four fields stay 0, because initParams is never called.
     */
    private fun initArgumentsAndTips() {

        arguments?.run {
            initParams(
                getInt("orderType", 1),
                getInt("userId", 0),
                getInt("userType", 0),
                getInt("accountIndex", 0)
            )
        }

        // Inflated without a parent so it can be handed to CustomToastUtils as a standalone view.
        tipView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)

        tipTitleView = tipView?.findViewById(R.id.tv_tip_title)
        tipSubtitleView = tipView?.findViewById(R.id.tv_tip_subtitle)
    }

    private fun initErrorView() {

        emptyView = LayoutInflater.from(activityInstance)
            .inflate(R.layout.layout_status_error, null, false)
    }

    private fun initRecyclerView() {

        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)

        mBinding.swipeRefreshLayout.setOnRefreshListener {
            loadOrders()
        }

        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activityInstance)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When the list becomes idle, one full notify brings rows up to date with prices
                // skipped during the scroll.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.notifyDataSetChanged()
                }
            }
        })

        (mBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            // Turns off change animations so frequent row updates from price ticks do not flash.
            supportsChangeAnimations = false
        }

        adapter.setOnSlidLayoutClickListener(this)
    }

    /**
     * Checks the current user's account type for the trader role. The !! throws if UserManager has
     * no user copy, so callers must only reach this while a user exists.
     */
    private fun isSamAccount() : Boolean {
        return AccountManager.isTraderRole(UserManager.getUserCopy()!!.accountListModel.accountType)
    }

    /**
     * Every reload path goes through here; results come back through the presenter's view
     * callbacks.
     */
    private fun loadOrders() {

        mPresenter.getPendingOrders(orderType)
    }

    /**
     * Kept as a field so onEvent(MT4ResultEventResponse) can remove the pending instance before
     * posting again, which collapses bursts into one reload.
     */
    private val refreshRunnable = Runnable {

        loadOrders()
    }

    /**
     * Subscribes only while visible and only when the symbol list is non-empty. If the socket has
     * no subscriber, nothing happens.
     */
    private fun subscribeSymbols()
    {
        if (isVisibleToUser) {
            if (orderSymbolList.isNotEmpty()) {
                NewAppSocket.instance.getSubscriber()?.run {
                    subscribeOrderPrice(
                        UserManager.getBrokerId(),
                        UserManager.getAccountNumber(),
                        orderSymbolList
                    )
                }
            }
        }
    }

    private fun initParams(orderType: Int, userId: Int, userType: Int, accountIndex: Int) {

        setOrderType(orderType)
        setUserId(userId)
        setUserType(userType)
        setAccountIndex(accountIndex)
    }

    private fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    private fun setUserId(userId: Int) {
        this.userId = userId
    }

    private fun setUserType(userType: Int) {
        this.userType = userType
    }

    private fun setAccountIndex(accountIndex: Int) {
        this.accountIndex = accountIndex
    }

    override fun injectFragmentComponent(fragmentComponent: FragmentComponent) {

        fragmentComponent.inject(this)
    }

    /**
     * userType 1 counts as trader; the result is passed to OrderModelCoverHelp when building
     * detail models.
     */
    override fun isTrader(): Boolean {
        return userType == 1
    }

    /**
     * Lazy loading is enabled, so this runs on first visibility, in addition to the load started
     * in initViews.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        loadOrders()
    }

    /**
     * Subscribes again each time the fragment is shown, so prices resume after it was hidden.
     */
    override fun onShow() {
        super.onShow()
        subscribeSymbols()
    }

    /**
     * Runs on the posting thread. It updates the identifiers from the user copy only when logged
     * in and does not reload the list itself.
     */
    @Subscribe
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        needRefresh = true
        if (UserManager.isLoggedIn()) {
            UserManager.getUserCopy()?.run {

                setUserId(id)
                setUserType(accountListModel.userType)
                setAccountIndex(accountListModel.accountIndex)
            }
        }
    }

    /**
     * A new socket connection needs the price subscription again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        subscribeSymbols()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        loadOrders()
    }

    /**
     * Skipped for trader-role accounts. Code 0 (except rcmd 222) or codes 214–217 schedule a
     * reload 1 s later. For example, three qualifying results within a second give one reload, 1 s
     * after the third.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MT4ResultEventResponse) {

        if (isSamAccount()) {
            return
        }

        val code = event.code
        if ((code == 0 && event.rcmd != 222)
            || code == 217
            || code == 214
            || code == 215
            || code == 216) {
            mBinding.recyclerView.removeCallbacks(refreshRunnable)
            mBinding.recyclerView.postDelayed(refreshRunnable, 1000)
        }
    }

    /**
     * Each event posts its own reload after 500 ms. Unlike the MT4 path, these are not merged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {

        mBinding.recyclerView.postDelayed({
            loadOrders()
        },500)
    }

    /**
     * Ignored until the binding exists, while the list scrolls, or when the fragment is not
     * visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {

        if (!isBindingInitialized()) {
            return
        }

        if (!isScrolling && userVisibleHint) {
            adapter.refreshPriceData(event, orderType, ArrayList())
        }
    }

    /**
     * Hides the guide and stores the flag so that notifyOrdersList keeps it hidden from then on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeOrderOpenEvent) {
        if (mBinding.tvUserGuide.visibility == View.VISIBLE) {
            mBinding.tvUserGuide.visibility = View.GONE
            SPUtils.getInstance("guide").put("trade_order_user_guide", true)
        }
    }

    /**
     * Only orderType 2 reacts, and only to pending, modify and cancel actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {
        // 刷新我跟单的单子
        val action = event.action
        var reload = false
        when (orderType) {
            2 -> {
                if (action == TradeAction.TradeAction_Pending.value ||
                    action == TradeAction.TradeAction_Modify.value ||
                    action == TradeAction.TradeAction_Cancel.value) {
                    reload = true
                }
            }
            else -> {
            }
        }

        if (reload) {
            loadOrders()
        }
    }

    /**
     * Ends any refresh or load-more state, replaces the rows, then sets the empty view and the
     * guide.
     */
    fun notifyOrdersList(mutableList: List<MultiItemEntity>) {

        adapter.loadMoreModule.loadMoreComplete()

        mBinding.swipeRefreshLayout.isEnabled = true
        mBinding.swipeRefreshLayout.isRefreshing = false

        dataList.clear()
        dataList.addAll(mutableList)

        adapter.notifyDataSetChanged()
        // Load-more is turned off because each fetch returns the whole list.
        adapter.loadMoreModule.isEnableLoadMore = false

        // Halts any fling so scrolling does not carry on over the replaced rows.
        mBinding.recyclerView.stopScroll()

        if (dataList.isEmpty()) {
            if (emptyView != null) {
                adapter.setEmptyView(emptyView!!)
            }
        }

        // The guide shows only for non-empty lists of type 1 or 2, and only until the
        // "trade_order_user_guide" flag is stored.
        if (dataList.isNotEmpty() && (orderType == 1 || orderType == 2)) {
            if (!SPUtils.getInstance("guide").getBoolean("trade_order_user_guide", false)) {
                mBinding.tvUserGuide.visibility = View.VISIBLE
            } else {
                mBinding.tvUserGuide.visibility = View.GONE
            }
        } else {
            mBinding.tvUserGuide.visibility = View.GONE
        }
    }

    /**
     * Plays the success or failure sound, fills the shared tip view and shows it as a toast at the
     * top.
     */
    private fun showResultTip(isSuccess: Boolean, tipTitle: CharSequence, tipSubtitle: CharSequence) {
        ActivityTools.playSound(context, if (isSuccess) R.raw.do_success else R.raw.do_failed)

        tipTitleView?.text = tipTitle
        tipSubtitleView?.text = tipSubtitle

        CustomToastUtils.setGravity(Gravity.TOP,0, 0,R.style.TopDialogAnimation,true)
        CustomToastUtils.showCustomShortView(tipView)
    }

    /**
     * On confirm, the dialog closes, the click is tracked and a cancel request is sent by tradeID.
     * Cancel only closes the dialog.
     */
    private fun showCancelPendingDialog(tradePositionOrder: OrderPositionResponse.TradePositionOrder, child: BuzzCutChildBean) {

        val customView = DialogContentViewManager.createConfirmView(context, child)

        val dialog = CustomPromptDialog.Builder(context)
            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_FF3B30))
            .setPositiveButton(R.string.confirm) { dialog, _ ->

                dialog.dismiss()

                StatisticsWrap.trackClickEventWithUser("订单/挂单/删除", "OrderPendingOrderDelete")

                // The outcome arrives through cancelPendingSuccess or cancelPendingFailed.
                mPresenter.cancelPending(TradeSingleOrderIdRequest().apply {
                   tradeID =  tradePositionOrder.tradeID
                })
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.setNegativeButtonTextColor(ResUtils.getColor(R.color.color_007AFF))
            .setContentView(customView)
            .create()
        dialog.show()
    }

    // 子项的点击
    override fun onSlideChildClickListener(view: View, position: Int) {
        // position indexes dataList. Rows that are not BuzzCutChildBean are ignored in every
        // branch.
        when (view.id) {
            R.id.tv_delete_limit_order -> {
                // 删除挂单
                val entity = dataList[position]
                if (entity is BuzzCutChildBean) {
                    selectedChild = entity
                    showCancelPendingDialog(entity.tradePositionOrder, entity)
                }
            }

            R.id.tv_trade_limit_order -> {
                // 交易
                val entity = dataList[position]
                if (entity is BuzzCutChildBean) {
                    ActivityRouterHelper.openNewSymbolTrade(activity, entity.symbol, "15")
                }
            }

            R.id.tv_sl_tp_limit_order -> {
                // 设置止盈止损
                val entity = dataList[position]
                if (entity is BuzzCutChildBean) {

                    selectedChild = entity

                    // A sl or tp of 0 or less becomes an empty string. orderType is 1 unless
                    // buyText contains the buy label; a null buyText makes contains yield null,
                    // which is not true, so it gives 1.
                    val stopSlTpModel = SlTpViewModel().apply {
                        openPrice = DoubleUtil.parseDouble(entity.openPrice?.toString())
                        symbolName = entity.symbol ?: ""
                        stopLoss = if (entity.sl > 0) entity.sl.toString() else ""
                        takeProfit = if (entity.tp > 0) entity.tp.toString() else ""
                        volume = entity.volume
                        orderType = if (entity.buyText?.contains(ResUtils.getString2(R.string.buy_upper_case)) != true) 1 else 0
                        typeOfPage = 30
                        innerBean = OrderModelCoverHelp.toOrderDetailModel(entity, isTrader(), 102)
                    }
                    // The edited values come back through onActivityResult with
                    // REQUEST_CODE_SL_TP.
                    ActivityRouterHelper.openProfitAndLoss(context, REQUEST_CODE_SL_TP, stopSlTpModel)
                }
            }
        }
    }

    /**
     * The row is cast to BuzzCutChildBean without a check, so a row of any other type throws here.
     */
    override fun onParentClickListener(view: View, position: Int) {
        when (view.id) {
            R.id.cl_parent_second -> {
                // 子项点击
                ActivityRouterHelper.openBuzzOrderDetail(
                    context,
                    OrderModelCoverHelp.toOrderDetailModel(dataList[position] as BuzzCutChildBean, isTrader(), 102),
                    102,
                    REQUEST_CODE_ORDER_DETAIL
                )
            }
        }
    }

    override fun onRefreshProfit(
        totalProfit: String,
        symbolName: String,
        type: Int,
        tradeID: String,
        profitColor: Int
    ) {
    }

    override fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String) {
    }

    /**
     * Missing SL/TP extras default to empty strings before DoubleUtil parses them. The modify
     * request uses the openPrice and tradeID of selectedChild and is skipped when selectedChild is
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SL_TP) {
            if (resultCode == Activity.RESULT_OK) {
                val slStr = data?.extras?.getString("STOP LOSS", "")
                val tpStr = data?.extras?.getString("TAKE PROFIT", "")

                selectedChild?.run {
                    mPresenter.modifyPendingOrder2(
                        DoubleUtil.parseDouble(openPrice.toString()),
                        tradePositionOrder.tradeID,
                        DoubleUtil.parseDouble(slStr),
                        DoubleUtil.parseDouble(tpStr)
                    )
                }
            }
        } else if (requestCode == REQUEST_CODE_ORDER_DETAIL) {
            // A successful return from the detail screen may have changed the order, so the list
            // reloads.
            if (resultCode == Activity.RESULT_OK) {
                loadOrders()
            }
        }
    }

    /**
     * On success, the subtitle is the symbol followed by the SL and TP parts, each only when
     * positive and formatted to the row's digits (2 when unknown). For example, sl 1.2 and tp 0
     * give the symbol and the SL part only.
     */
    override fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double) {

        var tipTitle = ""
        var tipSubtitle = ""

        if (success) {

            val currentSymbol = selectedChild?.symbol ?: ""

            tipTitle = ResUtils.getString2(R.string.set_success)

            val spanSub = SpanUtils().append(currentSymbol)
                .append(if (sl > 0) "  " + ResUtils.getString2(R.string.sl_upper_case) + " " + StringUtils.getStringByDigits(sl.toString(), selectedChild?.digits ?: 2) else "")
                .append(if (tp > 0) "  " + ResUtils.getString2(R.string.tp_upper_case) + " " + StringUtils.getStringByDigits(tp.toString(), selectedChild?.digits ?: 2) else "")
            tipSubtitle = spanSub.create().toString()
        } else {
            tipTitle = ResUtils.getString2(R.string.setting_fail)
            tipSubtitle = ResUtils.getString2(R.string.net_enable_retry)
        }

        // The tip shows only when both texts are non-empty. With no symbol and no positive SL or
        // TP, nothing is shown, selectedChild stays set and no reload happens.
        if (tipTitle.isNotEmpty() && tipSubtitle.isNotEmpty()) {
            showResultTip(success, tipTitle, tipSubtitle)
            selectedChild = null
            // 不管成功或失败，都刷新订单
            loadOrders()
        }
    }

    /**
     * The server message is mapped through OnlineOrderPopupWindow.getError. selectedChild is left
     * set.
     */
    override fun modifyPendingOrderSlTpFailed(msg: String) {

        val tipTitle = ResUtils.getString2(R.string.setting_fail)
        val tipSubTitle = OnlineOrderPopupWindow.getError(msg)

        showResultTip(false, tipTitle, tipSubTitle)
    }

    /**
     * Runs only if selectedChild is set. The subtitle joins buy text, number, symbol and range,
     * with null parts turned into empty strings.
     */
    override fun cancelPendingSuccess(code: Int, rcmd: Int) {

        selectedChild?.run {

            val currentSymbol = selectedChild?.symbol ?: ""
            val spanSub = SpanUtils().append(buyText ?: "")
                .append("  ")
                .append(number ?: "")
                .append("  ").append(currentSymbol)
                .append("  ").append(selectedChild?.range ?: "")
            val tipSubtitle = spanSub.create().toString()
            val tipTitle = ResUtils.getString2(R.string.already_delete)

            showResultTip(true, tipTitle, tipSubtitle)

            loadOrders()

            selectedChild = null
        }
    }

    override fun cancelPendingFailed(msg: String) {

        val tipTitle = ResUtils.getString2(R.string.delete_fail)
        val tipSubTitle = OnlineOrderPopupWindow.getError(msg)
        showResultTip(false, tipTitle, tipSubTitle)
    }

    /**
     * Converts the presenter's entities to adapter rows before they are displayed.
     */
    override fun getLimitOrderListSuccess(mutableList: MutableList<MultiItemEntity>) {

        notifyOrdersList(OrderModelCoverHelp.toChildList(mutableList))
    }

    /**
     * Stops the refresh indicator and marks load-more as failed. The rows already in dataList stay
     * in place.
     */
    override fun getLimitOrderListFailed(it: Throwable) {

        mBinding.swipeRefreshLayout.isEnabled = true
        mBinding.swipeRefreshLayout.isRefreshing = false

        adapter.loadMoreModule.loadMoreFail()

        if (emptyView != null) {
            adapter.setEmptyView(emptyView!!)
        }
    }

    /**
     * Only stores the symbols; subscription happens on the next onShow or socket connect.
     */
    override fun getOrderList(symbolList: MutableList<String>) {

        orderSymbolList.clear()
        orderSymbolList.addAll(symbolList)
    }

    /** Its @Subscribe handlers take the socket, symbol and account events. */

    override fun useEventBus() = true


    override fun getLayoutId(): Int {
        return R.layout.fragment_limit_order
    }

    /**
     * Enables the lazy path that triggers onFirstVisible.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * Arguments must be read before loadOrders, which sends orderType. The adapter must be
     * attached before results arrive.
     */
    override fun initViews() {
        initArgumentsAndTips()
        initErrorView()
        initRecyclerView()
        loadOrders()
    }

    fun onInvisibleAction() {
    }

    /**
     * A page view is tracked each time the fragment becomes visible.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            StatisticsWrap.trackPageViewWithUser("/订单/挂单")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses the failure sound together with the system tip texts.
     */
    override fun onShowSamAccountPop() {

        val tipTitle = ResUtils.getString2(R.string.system_tip)
        val tipSubTitle = ResUtils.getString2(R.string.system_content)

        showResultTip(false, tipTitle, tipSubTitle)
    }
}
