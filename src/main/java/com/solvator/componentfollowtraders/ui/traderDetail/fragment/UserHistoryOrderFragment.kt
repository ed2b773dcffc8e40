/*
 * Shows a paged list of one account's history orders under a header that switches between the
 * history and position tabs, filters by close-time range and symbols, shows the broker time zone
 * and offers export. initData reads the account from an activity-scoped view model, builds the
 * header, adapter and listeners, then fills the default orderRequest. lazyLoad calls reloadData,
 * and requestPage bumps the page counter and hands orderRequest to the presenter. The overridden
 * view methods, chiefly notifyOrdersList and loadFailed, take the results and use page to decide
 * whether load-more runs by itself or waits for the footer click after every third page. Each
 * filter change edits the shared orderRequest and reloads from page 1, and close-trade events from
 * EventBus ask the presenter for a throttled refresh.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserTradeSignalResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.PopupAnimation
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.UserOrderAdapter
import com.solvator.componentfollowtraders.databinding.FragmentLayoutOrderBinding
import com.solvator.componentfollowtraders.databinding.LayoutOrderListHeaderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.viewModel.usershow.OrderViewModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.SymbolSelectorPop
import com.solvator.componenttrade.ui.presenter.OrderFragmentPresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import kotlin.math.abs

/**
 * The page counter, filters, order list and header binding below are mutable state shared by every
 * callback of this class.
 */
class UserHistoryOrderFragment:
    UserShowBaseFragment<OrderFragmentPresenter, FragmentLayoutOrderBinding>(),
    OrderFragmentPresenter.View, CustomFooterView.OnLoadMoreClickListener,
    UserShowOrderFragment.ShowPositionOrderCallback {

    companion object {
        //请求绑定邮箱
        const val REQUEST_CODE_BIND_EMAIL = 100
        fun newInstance(): UserHistoryOrderFragment{
            return UserHistoryOrderFragment()
        }
    }


    /**
     * Largest total seen in any response. It only grows, reloadData does not reset it, and it is
     * the value responseCallback receives.
     */
    private var maxTotal: Int = 0
    private var emptyView: View? = null
    private var footerView: CustomFooterView? = null
    private var responseCallback: onResponseCallback? = null
    override var userId: Int = 0
    override var accountIndex: Int = 0
    override var brokerId: Int = 0

    /**
     * Last page number requested, 0 before the first request. requestPage increments it before
     * sending, so the first request asks for page 1; the failure and empty-page paths step it
     * back.
     */
    private var page = 0
    private var trader = false
    /**
     * Stays null until showPosition is called; the position-tab click treats null as false.
     */
    private var showPositionFlag:Boolean?=null
    /**
     * 已订阅
     */
    private var subscribed = false

    // 0-全部 1-外币 2-自选
    private var symbolFilterType = 0
    private var userViewModel: UserViewModel?=null
    private var headerBinding: LayoutOrderListHeaderBinding?=null
    /**
     * Backing list of the adapter: page 1 replaces its contents and later pages append to it.
     */
    private val orderList = ArrayList<BaseNode>()
    private var orderAdapter = UserOrderAdapter(orderList)
    /**
     * mt4账号，用于查询订单参数
     */
    override var mt4Account: String = ""


    override var nickName:String = ""


    // 自选币种
    private val selectedSymbols: MutableSet<TimeSelectorBean> = mutableSetOf()


    /**
     * Holds the current time range, symbol filter and page. initData fills its defaults, the
     * selectors and requestPage edit it, and export sends it as it stands.
     */
    private var orderRequest: UserOrderRequest = UserOrderRequest()

    /**
     * tab标题
     */
    private var tabTitles: MutableList<String> = mutableListOf()


    override fun showPosition(showPosition: Boolean) {
        this.showPositionFlag = showPosition
    }

    override fun showPositionOrder():Boolean? {
        return showPositionFlag
    }



    interface onResponseCallback{
        fun onResponseCallback(total: Int)
    }


    /**
     * 初始化订单数据
     */
    override fun initData() {

        // Activity-scoped with a fixed key, so this fragment reads the same instance that other
        // fragments of the activity get with that key.
        val viewModel =
            ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        userViewModel = viewModel
        viewModel?.let {
            userId = it.uid
            accountIndex = it.accountIndex
            nickName = it.nickname
            brokerId = it.brokerId
            mt4Account = it.account
            trader = it.type == 1
        }
        // The header must exist before initListeners runs, because initListeners attaches click
        // handlers to its views.
        initHeader()
        headerBinding?.root?.let { orderAdapter.addHeaderView(it) }
        initEmptyView()
        footerView = CustomFooterView(activityInstance)
        // removeFooterView and addFooterView use footerView with !!, so they rely on initData
        // having run.
        footerView!!.setOnLoadMoreClickListener(this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.XRecyclerview.layoutManager = layoutManager

        (mBinding.XRecyclerview.itemAnimator as? SimpleItemAnimator)?.run {
            // Turns off the cross-fade played when an item changes, so rows updated in place are
            // redrawn without it.
            supportsChangeAnimations = false
        }
        //设置适配器
        mBinding.XRecyclerview.adapter = orderAdapter

        // Must run before the orderRequest block: it fills timeOptions and marks the default
        // choice that the block reads.
        initListeners()


        // orderRequest数据
        orderRequest.apply {
            // Falls back to 180 days when no option is selected. -1 means all, a range from 1 to
            // now in epoch seconds; any other type gets a begin and end pair from TimeUtils for
            // the last type days.
            val type = timeOptions.find { it.isSelected }?.type ?: 180
            if (type == -1) {
                closeBeginTime = 1L
                closeEndTime = DateTime.now().millis / 1000
            } else {
                val timeRange = TimeUtils.getRecentDaysRange(type)
                closeBeginTime = timeRange[0]
                closeEndTime = timeRange[1]
            }
            // Inside apply this is the request's own page, not the fragment's counter.
            page = 0
            pageSize = 50
            orderBy = 5
            orderType = 3
            orderAsc = false
            symbols = ArrayList()
        }
    }

    /**
     * Picks the text by the viewed account's type; 1 is the same value initData uses to set
     * trader.
     */
    private fun buildHidingText(): String {
        // 通过type做判断
        val text = if(userViewModel?.type == 1) {
            ResUtils.getString(R.string.followtraders_position_order_hiding_trader)
        }else {
            ResUtils.getString(R.string.followtraders_position_order_hiding_follower)
        }
        return text
    }

    private fun buildHidingTipText():String {
        // 通过type做判断
        val text = if(userViewModel?.type == 1) {
            ResUtils.getString(R.string.followtraders_position_order_hiding_tip_trader)
        }else {
            ResUtils.getString(R.string.followtraders_position_order_hiding_tip_follower)
        }
        return text
    }

    private  fun initHeader() {
        tabTitles.apply {
            clear()
            add(ResUtils.getString(R.string.history))
            add(ResUtils.getString(R.string.position))
        }
        headerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activityInstance),
            R.layout.layout_order_list_header,
            null,
            false
        )
        headerBinding?.apply {
            indicator.run {
                setupStyledIndicator(
                    activityInstance,
                    this,
                    tabTitles,
                    15F,
                    false,
                    true,
                    intArrayOf(ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                        ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)),
                    ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
                ) {
                    // Only the second tab (index 1, position) reacts, and index 0 does nothing
                    // here. A logged-out user is sent to login and no switch happens.
                    if (it == 1) {
                        if (!UserManager.isLoggedIn()) {
                            ActivityRouterHelper.openLastLoginThrottled(activityInstance)
                            return@setupStyledIndicator
                        }
                        // 持仓tab：根据showPositionOrder关闭RecyclerView的嵌套滑动
                        mBinding.XRecyclerview.isNestedScrollingEnabled = !(showPositionOrder() ?: false)
                        // The switch is handed to the parent fragment only if it implements
                        // SwitchCallback; otherwise the click has no further effect.
                        val switchCallback = (parentFragment as? SwitchCallback)
                        switchCallback?.switch(it, showPositionOrder(),buildHidingText(), buildHidingTipText())
                    }
                }
                // Selects the history tab at start.
                onPageSelected(0)
            }

            ivSelector.setVisible(true)
            tvSelectorTime.setVisible(true)

        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * 返回顶部
     */
    override fun backToTop() {
        super.backToTop()
        // stopScroll comes first so a running fling does not move the list again after the jump.
        mBinding.XRecyclerview.stopScroll()
        mBinding.XRecyclerview.scrollToPosition(0)
    }

    override fun endLoadMore(){
        orderAdapter.loadMoreComplete()
    }

    @SuppressLint("SetTextI18n")
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        // -100 shows UTC-- with no offset. Any other value has its sign written out, e.g. 8 gives
        // UTC+8 and -5 gives UTC-5.
        val text = if(brokerTimeZone == -100){
            "UTC--"
        }else{
            "UTC${if(brokerTimeZone >= 0) "+" else "-"}${abs(brokerTimeZone)}"
        }
        headerBinding?.timeZoneText?.text = text
    }

    override fun getTradedSymbols(stdSymbols: List<String>, originModel: List<TradedSymbolsResponse>) {
        // 系统内品种
        val symbols = stdSymbols.distinct().filter { it.isNotBlank() }
        val itemList = symbols.map {
            TimeSelectorBean(it, true, 0)
        }

        // requestPage asks for traded symbols on every page, so this listener is replaced each
        // time with the latest symbol list and originModel.
        headerBinding?.ivSelector?.setOnClick {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .hasStatusBarShadow(true)
                .asCustom(
                    SymbolSelectorPop(context, 1).setTitle(ResUtils.getString(R.string.order_selction)).setSymbols(itemList, selectedSymbols)
                        .setInitialSelection(symbolFilterType)
                        .setResultListener(object : SymbolSelectorPop.OnCheckedChangeListener {
                            override fun onSymbols(type: Int, item: Set<TimeSelectorBean>) {
                                // Each choice clears the previous symbol list first, so filters
                                // never stack across choices.
                                symbolFilterType = type
                                selectedSymbols.clear()
                                orderRequest.symbols.clear()
                                when (type) {
                                    0 -> {
                                        orderRequest.orderType = 3
                                    }

                                    1 -> {
                                        orderRequest.orderType = 4
                                    }

                                    2 -> {
                                        selectedSymbols.addAll(item)
                                        // Maps each chosen standard name back to the broker's raw
                                        // symbols, matching on standardSymbol or on symbol when
                                        // standardSymbol is blank. E.g. choosing EURUSD with an
                                        // entry whose symbol is EURUSD.m and whose standardSymbol
                                        // is EURUSD adds EURUSD.m. The set keeps one copy when
                                        // entries repeat.
                                        val set = mutableSetOf<String>()
                                        for (bean in selectedSymbols) {
                                            for (response in originModel) {
                                                if (response.standardSymbol == bean.title) {
                                                    set.add(response.symbol)
                                                } else if (response.symbol == bean.title && response.standardSymbol.isNullOrBlank()) {
                                                    set.add(response.symbol)
                                                }
                                            }
                                        }

                                        orderRequest.orderType = 3
                                        orderRequest.symbols.addAll(set)

                                    }
                                }
                                // Any choice restarts from page 1.
                                reloadData()
                            }
                        }))
                .show()
        }
    }


    override fun hasSubscribed(hasSubscribed: Boolean) {
        subscribed = hasSubscribed
        // Export is shown only when subscribed, logged in, the viewed account is a trader and its
        // user id is not the viewer's own.
        headerBinding?.exportIcon?.setVisible(subscribed &&
                UserManager.isLoggedIn() && isTrader &&
                UserManager.getUserId() != userId)
    }

    override val isTrader: Boolean
        get() = trader


    /**
     * 重新加载数据
     */
    fun reloadData() {
        // Resetting the counter makes requestPage send page 1 and makes notifyOrdersList replace
        // the list.
        page = 0
        requestPage()
    }

    private val timeOptions = mutableListOf<TimeSelectorBean>()
    private fun initListeners() {
        // Adapter load-more calls requestPage, which sends the next page with the same filters.
        orderAdapter.setEnableLoadMore(true)
        orderAdapter.setOnLoadMoreListener(object: OnWrapLoadMoreListener{
            override fun onLoadMore() {
                requestPage()
            }

        })
        // Export needs an email on the user copy. With one, a confirm dialog shows it masked and
        // sends the current orderRequest. Without one, the bind screen opens with
        // REQUEST_CODE_BIND_EMAIL and onActivityResult runs this click again.
        setOptionalOnClickWithIfLogin(headerBinding?.exportIcon, clickListener = {
            val email = UserManager.getUserCopy()?.accountEmail ?: ""
            if(email.isNotEmpty()){
                XPopup.Builder(activityInstance)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ConfirmPopupView(activityInstance)
                            .setTitleContent(ResUtils.getString(R.string.followtraders_order_export),
                                ResUtils.getFormattedString(R.string.followtraders_order_export_tip,
                                    StringUtils.hideEmail(email)
                                ))
                            .setOnClickListener(object : OnCancelListener{
                                override fun onConfirm(view: ConfirmPopupView?) {
                                    presenter.exportOrder(orderRequest)
                                    view?.dismiss()
                                }
                            })
                    ).show()
            }else{
                XPopup.Builder(activityInstance)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(
                        ConfirmPopupView(activityInstance)
                            .setTitleContent(R.string.followtraders_order_export,
                                R.string.followtraders_order_export_bind_email_tip)
                            .setConfirmText(R.string.followtraders_order_export_bind_email)
                            .setOnClickListener(object : OnCancelListener{
                                override fun onConfirm(view: ConfirmPopupView?) {
                                    ActivityRouterHelper.openBindPhoneOrEmail(true, activityInstance, REQUEST_CODE_BIND_EMAIL)
                                    view?.dismiss()
                                }
                            })
                    ).show()
            }
        })

        //时间选择
        timeOptions.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeOptions.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeOptions.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeOptions.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        // Type is the day count passed to TimeUtils; -1 is the all option, handled as a range from
        // 1 to now.
        timeOptions.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))

        // 默认选中的时间选项
         (userViewModel?.arrowRotation ?: 180).let { rotation ->
             val option = timeOptions.find { it.type == rotation }
             // The default comes from arrowRotation matched against an option type, 180 when it is
             // null. With no match nothing is selected and initData falls back to 180.
             if (null != option) {
                 option.isSelected = true
                 headerBinding?.tvSelectorTime?.text = option.title
             }
         }

        headerBinding?.tvSelectorTime?.setOnClick {
            XPopup.Builder(context).asCustom(
                TimeSelectorPop(context).setList(timeOptions).setTitle(
                    ResUtils.getString(R.string.time_chooser)
                )
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            headerBinding?.tvSelectorTime?.text = item.title
                            // Same range rule as initData; the request is then sent as page 1 and
                            // the choice is tracked.
                            if (item.type == -1) {
                                orderRequest.closeBeginTime = 1L
                                orderRequest.closeEndTime = DateTime.now().millis / 1000
                            } else {
                                val timeRange = TimeUtils.getRecentDaysRange(item.type)
                                orderRequest.closeBeginTime = timeRange[0]
                                orderRequest.closeEndTime = timeRange[1]
                            }
                            page = 0
                            requestPage()
                            StatisticsWrap.trackClickEventWithUser(
                                "${userViewModel?.nickname}_#${userViewModel?.accountIndex}/展示页/账户/订单",
                                "订单_${UserShowChartFragment.formatTimeType(item.type)}"
                            )
                        }
                    })
            ).show()
        }
    }

    /**
     * 请求下一页历史订单
     */
    private fun requestPage() {
        // Called for each page, so the symbol selector is refreshed along with paging.
        presenter.getTradedSymbols()
        page++
        orderRequest.apply {
            // The this@ label is needed because inside apply a bare page would be the request's
            // own field.
            this.page = this@UserHistoryOrderFragment.page
        }
        presenter.getHistoryOrder(orderRequest)
    }


    private fun removeFooterView(){
        // Precondition: initData has created footerView.
        orderAdapter.removeFooterView(footerView!!)
    }
    override fun loadFailed() {
        endLoadMore()
        // page was already incremented for the failed request. A failure at page 4, 7, 10 and so
        // on steps back one and stops the footer. Other failures after page 1 step back and let
        // the adapter retry.
        val failedPage = page
        if(failedPage > 1 && (failedPage - 1) % 3 == 0){
            page = failedPage - 1
            footerView?.stopLoadMoreEnd()
        }else{
            if(page > 1){
                page-=1
                orderAdapter.setEnableLoadMore(true)
                orderAdapter.loadMoreFail()
            }
        }
        // A failed first page is shown as an empty order model with total 0, and load-more is
        // turned off.
        if(failedPage == 1){
            notifyOrdersList(OrderViewModel.create(OrderPositionResponse(), 0, nickName, accountIndex)
                .nodes,0)
            orderAdapter.setEnableLoadMore(false)
        }
    }


    override fun notifyOrdersList(
        mutableList: MutableList<BaseNode>,
        total: Int
    ) {
        // Keeping the largest total means the callback never receives a smaller count from a later
        // page.
        if(maxTotal < total){
            maxTotal = total
        }
        mBinding.apply {
            tvNoData.setVisible(false)
            responseCallback?.onResponseCallback(maxTotal)

            endLoadMore()
            // Page 1 replaces the list and later pages append.
            if(page == 1){
                orderList.clear()
            }
            orderList.addAll(mutableList)
            orderAdapter.setList(orderList)
            if(mutableList.isEmpty()){
                // An empty page undoes the increment. Either branch then ends with load-more
                // finished and disabled; the else branch also removes the footer.
                page -= 1
                if(page == 1){
                    orderAdapter.setEnableLoadMore(false)
                }else{
                    orderAdapter.setEnableLoadMore(true)
                    removeFooterView()
                }
                orderAdapter.loadMoreEnd()
                orderAdapter.setEnableLoadMore(false)
            }else{
                removeFooterView()
                // Auto load-more runs on pages not divisible by 3 and pauses at pages 3, 6, 9 and
                // so on.
                orderAdapter.setEnableLoadMore(page % 3 != 0)
                if (page % 3 == 0) {
                    // At page 3 with a page size of 50, 3 * 50 = 150 covers a total of 140, so
                    // auto load-more is turned back on. With total 200, the footer is shown and
                    // the next page loads only on click.
                    if(total <= page * orderRequest.pageSize){
                        orderAdapter.setEnableLoadMore(true)
                    }else{
                        orderAdapter.addFooterView(footerView!!)
                    }
                }else{
                    footerView?.stopLoadMoreEnd()
                }
            }

            mBinding.XRecyclerview.stopScroll()
            // With filter type 1 the no-data text shows only on an empty list; with any other type
            // it shows when the list holds one node or fewer.
            if(symbolFilterType != 1) {
                tvNoData.setVisible(orderList.size <= 1)
            } else{
                tvNoData.setVisible(orderList.size < 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for this request code whatever the result code, so the export flow reads the email
        // again after the bind screen closes.
        if (requestCode == REQUEST_CODE_BIND_EMAIL) {
            headerBinding?.exportIcon?.callOnClick()
        }
    }

    /*******************eventbus*********************/
    /**
     * 交易信号回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserTradeSignalResponse) {
        // Matches on broker and account. A close signal triggers a throttled history reload rather
        // than one reload per event.
        if (brokerId == event.brokerId && mt4Account == event.mt4Account) {
            // Only close actions trigger the throttled reload.
            if (event.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
                //订单平仓，更新历史数据
                presenter.throttleLastHistoryOrder(orderRequest)
            }
        }
    }


    @Subscribe
    fun onEvent(event: TradeSignalResponse) {
        // Unlike the handler above, this compares the viewed account with the logged-in user's
        // broker and account, so it acts only when the viewer looks at their own account. No
        // thread mode is set, so EventBus delivers it on the posting thread.
        if (brokerId == UserManager.getBrokerId() &&
            mt4Account == UserManager.getAccountNumber()) {
            if (event.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
                //订单平仓，更新数据
                presenter.throttleLastHistoryOrder(orderRequest)
            }
        }
    }

    override fun onLoadMoreClickListener(v: View) {
        requestPage()
    }

    private fun initEmptyView() {
        // Inflated here with the no-history text and the empty-order image.
        emptyView =
            LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
        emptyView?.run {
            findViewById<TextView>(R.id.layout_status_text)?.run {
                text = ResUtils.getString(R.string.no_history_order)
            }
        }

        emptyView?.run {
            findViewById<ImageView>(R.id.layout_status_image)?.run {
                setImageResource(R.mipmap.ic_order_empty_d)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // On a login-state change, export visibility is recomputed only while the no-data text is
        // hidden.
        val emptyVisible = mBinding.tvNoData.visibility
        if(emptyVisible != View.VISIBLE){
            headerBinding?.exportIcon?.setVisible(subscribed && UserManager.isLoggedIn() &&
                    isTrader && UserManager.getUserId() != userId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_order
    }

    fun initRecyclerView() {
        // Restores the nested scrolling that the position tab may have turned off.
        mBinding.XRecyclerview.setNestedScrollingEnabled(true)
    }


    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    // The first page, once the tab shows: the adapter's load-more asks for the next pages only
    // after a page has filled the list.
    override fun lazyLoad() {
        reloadData()
    }

}
