/*
 * Shows one order type's orders as a paged list, with the type chosen by the routed "type"
 * argument. initView builds the adapter and wires load-more to ask the presenter for the next
 * page. loadData either shows a login prompt or resets to page 1 and asks the presenter for
 * orders. The presenter answers through notifyOrdersList, loadFailed and endLoadMore, and reads
 * the routed account, broker, user and trader values through the View getters. pageIndex is shared
 * state: it goes up before each load-more request and back down on failure or on an empty page.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentCustomOrdersBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.NewOrderDetailAdapter
import com.solvator.componenttrade.ui.presenter.SubscribeDetailOrderPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订阅详情的订单列表（历史订单、持仓订单、挂单）
 */
@Route(path = "/trade/fragment/subscribedetailorder", name = "订阅详情订单信息")
class SubscribeDetailOrderFragment :
    MFragment<SubscribeDetailOrderPresenter, TradeFragmentCustomOrdersBinding>(),
    SubscribeDetailOrderPresenter.View {

    /**
     * Values 0, 1 and 2 pick the empty-view text and image in buildEmptyView, and only 1 requires
     * login in loadData. Any other value gets a plain text empty view. The value is also passed to
     * the adapter as rootStyle and to every presenter request.
     */
    @JvmField
    @Autowired(name = "type")
    var orderType= 0

    private var errorView: View? = null
    private var adapter: NewOrderDetailAdapter? = null
    private var emptyTextView: TextView? = null
    private var loginTipView: View? = null
    /**
     * Receives orderTotal after every response that reaches notifyOrdersList.
     */
    private var responseCallback: onResponseCallback? = null

    /**
     * notifyOrdersList only ever raises this value, so responses with totals 12 and then 8 still
     * report 12. setOrderTotal is the only way to lower it.
     */
    private var orderTotal = 0

    fun getResponseCallback(): onResponseCallback? {
        return responseCallback
    }

    fun getOrderTotal(): Int {
        return orderTotal
    }

    fun setResponseCallback(responseCallback: onResponseCallback?) {
        this.responseCallback = responseCallback
    }

    fun setOrderTotal(total: Int) {
        orderTotal = total
    }

    interface onResponseCallback {
        /**
        @param total 总订单数量
         */
        fun onResponseCallback(total: Int)
    }

    @JvmField
    @Autowired
    var myAccountIndex =-1

    @JvmField
    @Autowired
    var targetUserId :Int ?= 0  //要查看的用户id

    @JvmField
    @Autowired
    var subscribeAccountIndex :Int?=-1     //订阅跟随者的账户索引

    @JvmField
    @Autowired
    var subscribeBrokerId : Int = 3       //订阅跟随者的经济公司id

    @JvmField
    @Autowired
    var myBrokerId = 3

    @JvmField
    @Autowired
    var isTrader: Boolean = true  //是否是交易员


    /**
     * The single backing list handed to the adapter; page 1 replaces its contents and later pages
     * append to it.
     */
    private val nodes: MutableList<BaseNode> = ArrayList()


    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /** Its @Subscribe handlers take the socket, symbol and account events. */

    override fun useEventBus() = true


    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_custom_orders
    }

    /**
     * Number of the page last requested; loadData resets it to 1.
     */
    private var pageIndex = 1

    override fun initView() {

        adapter = NewOrderDetailAdapter(nodes)

        //无数据显示
        emptyTextView = TextView(context)
        emptyTextView?.setText(R.string.data_is_null)

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        emptyTextView?.setGravity(Gravity.CENTER)
        emptyTextView?.setTextSize(17.0f)
        emptyTextView?.setLayoutParams(layoutParams)
        val padding = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        emptyTextView?.setPadding(0, padding, 0, padding)


        // Lets the adapter render rows in the style of this order type.
        adapter?.rootStyle = orderType

        //  空数据时使用的状态布局
        errorView = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
        // Empty views stay off here; loadData or notifyOrdersList supplies one later.
        adapter?.isUseEmpty = false

        (mBinding.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        adapter?.disableLoadMoreIfNotFullPage()
        adapter?.setEnableLoadMore(true)
        // The pre-increment means that after page 1, reaching the end requests page 2, and
        // pageIndex already holds 2 while that request runs.
        adapter?.setOnLoadMoreListener {
            mPresenter.loadOrders(orderType, ++pageIndex)
        }

    }


    override fun loadData() {
        // Type 1 (whose empty text is no_position_order) is not fetched for logged-out users.
        // Instead the list is emptied, load-more is stopped and a login prompt becomes the empty
        // view.
        if (orderType == 1 && !UserManager.isLoggedIn()) {
            adapter?.setEnableLoadMore(false)
            nodes.clear()
            adapter?.setList(nodes)
            // The prompt is inflated once and reused; its login button opens the login route and
            // reports the click to analytics.
            if (loginTipView == null) {
                loginTipView = View.inflate(activityInstance,
                        R.layout.view_visitors_permission_login, null).apply {
                    this?.findViewById<TextView>(R.id.tv_vistors_permission_tips)?.setText(ResUtils.getString2(R.string.trade_more_order))
                    this?.findViewById<TextView>(R.id.tv_vistors_permission_login)?.let {
                        it.setOnClickListener { v ->
                            ActivityRouterHelper.openLastLoginNoContext()
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                }
            }
            // loginTipView is non-null here because the block above inflates it when missing.
            adapter?.setEmptyView(loginTipView!!)
        } else {
            // Resetting to 1 makes notifyOrdersList clear nodes instead of appending the response.
            this.pageIndex = 1
            adapter?.setEnableLoadMore(true)
            mPresenter.loadOrders(orderType, pageIndex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun endLoadMore() {
        adapter?.loadMoreComplete()
    }


    /**
     * These overrides hand the routed values to the presenter through its View interface.
     */
    override fun getAccountIndex(): Int? {
        return  subscribeAccountIndex
    }

    override fun getBrokerId(): Int? {
        return  subscribeBrokerId
    }

    override fun getMyAccountIndex(): Int? {
        return  myAccountIndex
    }

    override fun getMyBrokerId(): Int {
        return  myBrokerId
    }

    override fun getUserId(): Int? {
        return targetUserId
    }

    override fun isTrader(): Boolean {
        return  isTrader
    }

    /**
     * Only load-more pages roll back. A failed page 3 sets pageIndex to 2 and marks load-more as
     * failed so it can be retried. A failure on page 1 changes nothing.
     */
    override fun loadFailed() {
        if (pageIndex > 1) {
            pageIndex--
            adapter?.loadMoreFail()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun notifyOrdersList(mutableList: MutableList<BaseNode>, total: Int) {
        mBinding.recyclerView.stopScroll()
        if (orderTotal < total) {
            orderTotal = total
        }
        responseCallback?.onResponseCallback(orderTotal)
        endLoadMore()
        if (pageIndex == 1) {
            nodes.clear()
        }
        nodes.addAll(mutableList)
        adapter?.setList(nodes)

        // An empty page means no more data. Page 3 returning nothing sets pageIndex back to 2 and
        // stops load-more. An empty page 1 leaves pageIndex at 0 until the next loadData.
        if (mutableList.isEmpty()) {
            --pageIndex
            adapter?.setEnableLoadMore(false)
        } else {
            //有数据时开启加载更多
            adapter?.setEnableLoadMore(true)
        }
        // The empty view is set again after every response so it always matches orderType.
        adapter?.setEmptyView(this.buildEmptyView()!!)
    }

    /**
     * For types 0 to 2 it rewrites the text and image of the one shared errorView and returns it;
     * any other type gets a newly built TextView.
     */
    private fun buildEmptyView(): View? {
        when (orderType) {
            0 -> {
                errorView?.findViewById<TextView>(R.id.layout_status_text)?.setText(ResUtils.getString2(R.string.no_history_order))
                errorView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
            }
            1 -> {
                errorView?.findViewById<TextView>(R.id.layout_status_text)?.setText(ResUtils.getString2(R.string.no_position_order))
                errorView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
            }
            2 -> {
                errorView?.findViewById<TextView>(R.id.layout_status_text)?.setText(ResUtils.getString2(R.string.no_pending_order))
                errorView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_e)
            }
            else -> {
                // 每次新建无数据提示视图
                emptyTextView = TextView(context)
                emptyTextView?.setText(R.string.data_is_null)
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                emptyTextView?.setGravity(Gravity.CENTER)
                emptyTextView?.setTextSize(17.0f)
                emptyTextView?.setLayoutParams(layoutParams)
                val padding = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
                emptyTextView?.setPadding(0, padding, 0, padding)
                return emptyTextView
            }
        }
        return errorView

    }

    /**
     * Runs on the main thread with priority 10. Reloading on login or logout lets type 1 switch
     * between the login prompt and real orders.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        loadData()
    }
}
