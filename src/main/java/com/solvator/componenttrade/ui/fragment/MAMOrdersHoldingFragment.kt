/*
 * Shows a paged, pull-to-refresh list of one product's orders, in one of three modes picked by the
 * type passed to newInstance, under a foldable header of account figures. initEventAndData reads
 * the arguments and hands the product id and type to the presenter. lazyLoad, refreshes and
 * load-more then request pages through loadPage, and the contract callbacks showData, endRefresh
 * and loadMoreEnd receive the results. pageIndex and the expanded row carried across reloads tie
 * requesting and display together. EventBus drives the rest: live prices, close prompts and trade
 * results act only in the holding mode, OrderRefreshEvent reloads any mode, and OrderDataChange
 * fills the header figures.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.ShowPopupWindowEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.TextViewUtil
import com.solvator.basiclib.widget.popupwindow.PromptPopupWindow
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate
import com.solvator.componenttrade.R
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.MAMOrderAdapter
import com.solvator.componenttrade.ui.presenter.MAMOrdersHoldingPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componentuser.mvp.model.viewbean.MAMOrderHeadItemBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import com.solvator.componenttrade.databinding.TradeFragmentMamOrdersHoldingBinding
import com.solvator.componenttrade.ui.contract.MAMOrdersHoldingContract

class MAMOrdersHoldingFragment : MFragment<MAMOrdersHoldingPresenter, TradeFragmentMamOrdersHoldingBinding>(),
    MAMOrdersHoldingContract.View {

    companion object {
        /**
         * Raw type values stored in the arguments. typeAll and typeDefault both get the shorter
         * five-figure header, and only typeHolding reacts to prices, close prompts and trade
         * results.
         */
        val typeAll = 0
        val typeHolding = 1
        val typeDefault = 3

        // The presenter's names for the list types: open orders (the holding tab), the trader's
        // history tab and the single list shown to others.
        val TYPE_ALL = typeHolding
        val TYPE_HISTORY_TRADE = typeAll
        val TYPE_CLOSE_TRADE = typeDefault

        /**
         * Bundle keys shared by newInstance and initEventAndData, so both must change together.
         */
        private const val ordersTypeKey = "mam_orders_type"
        private const val productIdKey = "product_id"
        private const val productStatusKey = "PRODUCT_STATUS"
        private const val followerCountKey = "FOLLOWER_COUNT"

        /**
         * productStatus may be null, which isProductEnded treats as a product still running.
         */
        fun newInstance(ordersType: Int, productId: Long,productStatus :String?, followerCount: Int): MAMOrdersHoldingFragment {
            return MAMOrdersHoldingFragment().apply {
                arguments = Bundle().apply {
                    putInt(ordersTypeKey, ordersType)
                    putLong(productIdKey, productId)
                    putString(productStatusKey, productStatus)
                    putInt(followerCountKey, followerCount)
                }
            }
        }
    }

    lateinit var mAdapter: MAMOrderAdapter

    /**
     * Created on first use, so mActivity is only needed once a close prompt is first shown.
     */
    private val mPopupWindow by lazy { PromptPopupWindow(mActivity) }

    /**
     * Last page requested. loadPage pre-increments it, so 0 means nothing has been requested yet
     * and the next request is page 1.
     */
    private var pageIndex: Int = 0
    /**
     * True while the list is dragged or settling. Price updates are skipped then, and a full
     * redraw follows once it stops.
     */
    private var scrolling = false

    private lateinit var mOnlineOrderPopupWindow: OnlineOrderPopupWindow
    private var followerCount: Int = 0
    /**
     * Stays -1 until initEventAndData reads the arguments.
     */
    private var ordersType: Int = -1
    private var productStatus :String ?= null

    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_mam_orders_holding
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initEventAndData() {
        // Missing arguments fall back to typeDefault and product id 0.
        ordersType = arguments?.getInt(ordersTypeKey, typeDefault) ?: typeDefault
        val productId = arguments?.getLong(productIdKey, 0L) ?: 0L
        productStatus = arguments?.getString(productStatusKey)
        followerCount = arguments?.getInt(followerCountKey)?:0
        // The presenter must know the product and type before lazyLoad or a refresh calls getData.
        presenter.initData(productId,ordersType)
        mOnlineOrderPopupWindow = OnlineOrderPopupWindow(mActivity)

        updateHeader(ordersType)
        initRefreshLayout()
        initRecyclerView()
    }

    /**
     * Hides the header for typeDefault and fills the label views from the string array. For
     * typeAll and typeDefault the first key and the sixth label pair are dropped, so labels 1 to 5
     * show keys 1 to 5, and the array needs at least six entries either way. A hidden
     * mamOrdersHeadLeft6 is also the flag onEvent(OrderDataChange) reads to line up the figures.
     */
    private fun updateHeader(ordersType: Int) {

        mBinding.mamOrdersHeadContain.visibility = if (ordersType == typeDefault) View.GONE else View.VISIBLE
        val headKeys = ResUtils.getStringArr(R.array.trade_orders_head_key)
        val headKeysList = headKeys.toMutableList()

        val list = listOf(
            mBinding.mamOrdersHeadLeft1,
            mBinding.mamOrdersHeadLeft2,
            mBinding.mamOrdersHeadLeft3,
            mBinding.mamOrdersHeadLeft4,
            mBinding.mamOrdersHeadLeft5,
            mBinding.mamOrdersHeadLeft6
        ).toMutableList()
        if (ordersType == typeAll || ordersType == typeDefault) {
            headKeysList.removeAt(0)
            list.remove(mBinding.mamOrdersHeadLeft6)
            mBinding.mamOrdersHeadLeft6.visibility = View.GONE
            mBinding.mamOrdersHeadRight6.visibility = View.GONE
        }

        list.forEachIndexed { index, view ->
            view.text = headKeysList[index]
        }
        // Tapping the header toggles the fold section. The fold arrow shows while collapsed and
        // the placeholder image while open.
        mBinding.mamOrdersHeadContain.setOnClickListener {
            val opened = mBinding.mamOrdersHeadFold.visibility == View.VISIBLE
            mBinding.mamOrdersHeadFold.visibility = if (opened) View.GONE else View.VISIBLE
            mBinding.mamOrdersHeadFoldImage.visibility = if (opened) View.VISIBLE else View.INVISIBLE
            mBinding.mamOrdersHeadImagePlace.visibility = if (opened) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun initRefreshLayout() {
        mBinding.mamOrdersRefresh.setOnRefreshListener {
            refreshData()
        }
        mBinding.mamOrdersRefresh.setColorSchemeResources(R.color.main_color_orange)
    }

    /**
     * Reads the type from the arguments again rather than from ordersType: 1 for the holding mode,
     * 0 otherwise. The value goes to price refreshes and to the order detail screen.
     */
    private fun getFollowType(): Int {
        return if (arguments!!.getInt(ordersTypeKey, typeDefault) == typeHolding) 1 else 0
    }

    /**
     * One shared instance, so removeCallbacks can cancel a refresh already queued by a trade
     * result.
     */
    private val refreshRunnable = Runnable {
        refreshData()
    }

    private fun initRecyclerView() {
        mAdapter = MAMOrderAdapter(arrayListOf())

        // An ended product in the holding mode gets an image-over-text empty view and no header.
        // loadPage never requests data in that state, so this view is what the user sees.
        if (isHoldingType() && isProductEnded()) {

            val rlMain = RelativeLayout(context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            rlMain.layoutParams = FrameLayout.LayoutParams(-1, -1).apply { gravity = Gravity.CENTER }

            val textView = TextView(context)
            textView.setText(R.string.trade_puduct_is_end_no_trading_orders)
            textView.setTextColor(ResUtils.getColor(R.color.color_999999))
            textView.layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            // The id lets the image's ABOVE rule place it over the text.
            textView.id = R.id.textView
            textView.gravity = Gravity.CENTER

            val iv = ImageView(context)
            iv.setImageResource(R.mipmap.symbol_pop_loadfailed)
            iv.scaleType = ImageView.ScaleType.CENTER
            iv.layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.ABOVE, R.id.textView)
                bottomMargin = DisplayUtils.dip2px(context, 5f)
            }

            rlMain.addView(iv)
            rlMain.addView(textView)

            mAdapter.setEmptyView(rlMain)

            mBinding.mamOrdersHeadContain.visibility = View.GONE

        } else {
            //添加空布局
            val tv = TextView(context)
            tv.setText(R.string.data_is_null)
            tv.layoutParams = FrameLayout.LayoutParams(-1, -1)
            tv.gravity = Gravity.CENTER
            tv.textSize = 17f
            mAdapter.setEmptyView(tv)
        }

        mAdapter.isUseEmpty = true
        mBinding.mamOrdersRv.layoutManager = LinearLayoutManager(mActivity)
        mBinding.mamOrdersRv.adapter = mAdapter
        // The follow button converts the row through the presenter's extension and scales it by
        // followerCount: 4 followers and 0.5 standard lots give followedStandardLots 2.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view?.id == R.id.item_order_follow_order) {
                val orderItem =
                    mAdapter.data[position]
                val followTraderOrderItem = presenter.run { orderItem.toFollowTraderOrderItem() }
                followTraderOrderItem.followedLogin = followerCount
                followTraderOrderItem.followedStandardLots = followerCount * followTraderOrderItem.standardLots
                openOrderDetail(followTraderOrderItem)
            }
        }
        mBinding.mamOrdersRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. On reaching it the holding list is
                // redrawn in full, since price rows were not refreshed while scrolling.
                scrolling = newState != 0
                if (newState == 0 && isHoldingType()) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        })
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadPage() }
    }

    /**
     * Ended means a non-empty status containing neither Pending nor Trading. A status of Closed
     * counts as ended, while null or Trading does not.
     */
    private fun isProductEnded():Boolean{
        return !TextUtils.isEmpty(productStatus) && !productStatus!!.contains("Pending") && !productStatus!!.contains("Trading")
    }

    private fun isHoldingType():Boolean{
        return ordersType == typeHolding
    }

    private fun loadPage() {
        // An ended holding product never reaches the presenter; the spinner is just stopped.
        if (isHoldingType() && isProductEnded()) {
            endRefresh()
            return
        }
        presenter.getData(++pageIndex)
    }

    private fun refreshData() {
        // Resetting makes the next loadPage request page 1, so showData replaces the list instead
        // of appending.
        pageIndex = 0
        loadPage()
    }

    override fun endRefresh() {
        mBinding.mamOrdersRefresh.isRefreshing = false
    }

    override fun loadMoreEnd() {
        mAdapter.loadMoreModule.loadMoreEnd(true)
    }

    override fun showData(list: MutableList<MultiItemEntity>) {

        // Must run before setNewData, since it reads the expanded row from the list still on
        // screen.
        insertExpandedItem(list)
        // pageIndex already holds the page just requested, so 1 means a fresh load that replaces
        // the list. The holding mode then recomputes profits for the new rows.
        if (pageIndex == 1) {
            mAdapter.setNewData(list)
            if (isHoldingType()) {
                mAdapter.refreshProfits(ordersType)
            }
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
            mAdapter.addData(list)
        }

        // Turns load-more off when the rows do not fill the screen.
        mAdapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()

    }

    /**
     * Keeps an expanded order open across reloads. The last expanded head row in the current data
     * gives an order id, the matching head in the new page is marked expanded, and its first
     * sub-item is inserted right after it. With the match at index 2, the detail row goes to index
     * 3 and later rows shift by one. With no expanded row or no match, the list is left unchanged.
     * A matched head must have at least one sub-item.
     */
    private fun insertExpandedItem(list: MutableList<MultiItemEntity>) {

        val data = mAdapter.data
        var expandOrderId: String? = null
        data.forEach {
            if (it is MAMOrderHeadItemBean && it.isExpanded) {
                expandOrderId = it.orderId
            }
        }

        var subItem: MultiItemEntity? = null
        var position: Int = -1

        if (!expandOrderId.isNullOrEmpty()) {
            list.forEachIndexed { index, multiItemEntity ->
                if (multiItemEntity is MAMOrderHeadItemBean) {
                    if (multiItemEntity.orderId == expandOrderId) {
                        position = index
                        multiItemEntity.isExpanded = true
                        subItem = multiItemEntity.subItems[0]
                    }
                }
            }
        }

        subItem?.let { list.add(position + 1, it) }

    }

    /**
     * 获取订单更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderDataChange: OrderDataChange) {
        // Six figures in the fixed order of the right-hand views. When label 6 is hidden,
        // floatProfit is dropped and the rest move up, so Right1 then shows net value.
        val moneys = arrayOf(
            formatMoney(orderDataChange.floatProfit),
            formatMoney(orderDataChange.netValue),
            formatMoney(orderDataChange.canUseMargin),
            formatMoney(orderDataChange.usedMargin),
            formatMoney(orderDataChange.totalProfit),
            formatMoney(orderDataChange.balance)
        ).toMutableList()
        val textViews = mutableListOf(
            mBinding.mamOrdersHeadRight1,
            mBinding.mamOrdersHeadRight2,
            mBinding.mamOrdersHeadRight3,
            mBinding.mamOrdersHeadRight4,
            mBinding.mamOrdersHeadRight5,
            mBinding.mamOrdersHeadRight6
        )
        if (mBinding.mamOrdersHeadLeft6.visibility == View.GONE) {
            moneys.removeAt(0)
            textViews.remove(mBinding.mamOrdersHeadRight6)
        } else {
            // Only the six-figure layout shows floating profit, coloured from its value through
            // TextViewUtil.
            mBinding.mamOrdersHeadRight1.setTextColor(TextViewUtil.getTextColorNoZero(context, orderDataChange.floatProfit))
        }
        textViews.forEachIndexed { index, textView ->
            textView.text = moneys[index]
        }
    }

    /**
     * The US locale keeps a dot as the decimal separator whatever the device locale. 1234.5 gives
     * "$ 1234.50" and -3.456 gives "$ -3.46", with no digit grouping.
     */
    private fun formatMoney(money: Double): String {
        return String.format(Locale("en", "US"), "$ %.2f", money)
    }

    /**
     * With pageIndex still 0, this shows the spinner and requests page 1.
     */
    override fun lazyLoad() {
        mBinding.mamOrdersRefresh.isRefreshing = true
        loadPage()
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Rows update only when
     * the view is ready, the list is still, the tab is visible and the mode is holding.
     */
    @Subscribe
    fun onEvent(event: PriceEventResponse) {
        if (viewReady && !scrolling && userVisibleHint && isHoldingType()) {
            mAdapter.refreshOrderInformation(event, getFollowType())
        }
    }

    /**
     *  出现已平仓提示窗口和数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowPopupWindowEvent) {
        // Shows the closed-order prompt, then after 2200 ms switches it to the success text and
        // reloads through the OrderRefreshEvent handler. With no rootView, the second step is
        // never scheduled.
        if (isHoldingType()) {
            mPopupWindow.setPromptText(R.string.is_close_order, true)
            mPopupWindow.showAtLocation(mBinding.mamOrdersRv)
            mPopupWindow.closeLater(2)
            rootView?.postDelayed({
                mPopupWindow.setPromptText(R.string.online_transaction_close_success, false)
                mPopupWindow.closeLater(1)
                onEvent(OrderRefreshEvent())
            }, 2200)
        }
    }

    /**
     * 跳转订单明细
     */
    private fun openOrderDetail(item: FollowTraderOrderItem) {
        FollowTradersServicesDelegate.getInstance().toFollowTraderDetailActivity(this@MAMOrdersHoldingFragment.mActivity, item, getFollowType())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {
        refreshData()
    }

    /**
     * 开平仓通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MT4ResultEventResponse) {
        val status = response.code
        // && binds tighter than ||, so the refresh fires for code 0 with rcmd other than 222, or
        // for codes 214 to 217 whatever rcmd is. Removing the shared runnable before re-posting it
        // means a burst of results within one second yields a single refresh.
        if (isHoldingType() && (status == 0 && response.rcmd != 222 || status == 217 || status == 214 || status == 215 || status == 216)) {
            mBinding.mamOrdersRv.removeCallbacks(refreshRunnable)
            mBinding.mamOrdersRv.postDelayed(refreshRunnable, 1000)
        }

        // The result popup opens for any code in the holding mode, but never over one already
        // showing.
        if (!mOnlineOrderPopupWindow.isShowing() && isHoldingType()) {
            mOnlineOrderPopupWindow.showResult("", "",response)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
