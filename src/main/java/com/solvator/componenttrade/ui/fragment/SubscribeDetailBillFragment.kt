/*
 * Shows one subscription's details: a header with trader and follower accounts, validity and
 * follow settings, and below it a paged list of subscription orders. lazyLoad resets paging and
 * asks the presenter for both the detail data and the first page of orders. The presenter answers
 * through the View methods: loadDataSuccess fills the header, while notifyOrdersList or loadFailed
 * handle each page. The page counter is shared by lazyLoad, the load-more listener and those
 * callbacks, which step it back when a page fails or comes back empty.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillBinding
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillHeaderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.SubscribeRecordingAdapter
import com.solvator.componenttrade.ui.presenter.SubscribeDetailBillPresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener

import kotlin.jvm.JvmField

/**
 * des:订阅明细
 */
@Route(path = "/trade/fragment/subscribedetailbill",name = "订阅明细")
class SubscribeDetailBillFragment: MFragment<SubscribeDetailBillPresenter,TradeFragmentDetailBillBinding>(),SubscribeDetailBillPresenter.View{
    /**
     * ui部分
     */
    private val items = arrayListOf<MultiItemEntity>()
    /**
     * The adapter holds the same items list that notifyOrdersList appends to before calling
     * notifyDataSetChanged.
     */
    private val adapter : SubscribeRecordingAdapter = SubscribeRecordingAdapter(items)
    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_detail_bill
    }
    var headerBinding : TradeFragmentDetailBillHeaderBinding? = null

    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    private fun initHeaderView() {
        // Removes any earlier header first, so repeated calls do not stack several headers.
        headerBinding?.let { adapter.removeHeaderView(it.root) }
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.trade_fragment_detail_bill_header, null, false)

        headerBinding?.let {
            adapter.addHeaderView(it.root)
        }

    }

    @Autowired
    @JvmField
    var userId = -1
    /**
     * A null value reaches the presenter as 0 at every call site below.
     */
    @Autowired
    @JvmField
    var subId: Int? = 0

    /**
     * 跟单账号
     */
    @Autowired
    @JvmField
    var subscribeAccountIndex = -1

    /**
     * 我的交易账号
     */
    @Autowired
    @JvmField
    var myAccountIndex: Int? = 0

    /**
     * 目标用户id
     */
    @Autowired
    @JvmField
    var targetUserId: Int? = 0

    /**
     * 如果是交易员端
     */
    @Autowired
    @JvmField
    var isTrader = true

    /**
     * 跟单状态
     */
    @Autowired
    @JvmField
    var type = "isfollow"

    /**
     * 不支持懒加载
     */
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun onUserInvisible() {
    }
    private var emptyView : TextView? = null
    /**
     * 首次加载会自动走这里。可以在这里进行一些初始化
     * 事件监听
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = TextView(context)
        emptyView?.setText(R.string.data_is_null)
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 17F
        emptyView?.layoutParams = params
        // The y20 dimension is used as both top and bottom padding.
        val dp20 = ResUtils.getDimensionPixelOffset2(R.dimen.y20)
        emptyView?.setPadding(0,dp20,0,dp20)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        initHeaderView()

        adapter.disableLoadMoreIfNotFullPage()
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                // ++page bumps the counter before the request. After the first page (page = 1),
                // the next request asks for page 2.
                mPresenter.loadSubscriptionOrders(accountIndex = myAccountIndex ?: 0, subscribeId = subId ?: 0, page = ++page)
            }

        })
    }

    /**
     * Keeps the largest total any page has reported, and that value is passed to callback.
     */
    var total = 0

    /**
     * 订阅明细回调
     */
    var callback : onResponseCallback? = null

    interface onResponseCallback{
        fun onResponseCallback(total : Int)
    }
    /**
     * 跟单账户
     */
    override fun getAccountIndex(): String? {
        // Gives the followed account's index as text, for example "-1" while the field still holds
        // its default.
        return subscribeAccountIndex.toString()
    }
    /**
     * 用户id
     */
    override fun getUserId(): String? {
        return userId.toString()
    }

    /**
     * 是否是交易员端
     */
    override fun isTrader(): Boolean {
        return isTrader
    }

    /**
     * Holds the number of the last page requested, and is 0 before any request.
     */
    private var page = 0

    /**
     * 请求数据总入口
     */
    override fun lazyLoad() {
        // Resetting to 0 makes the ++page below request page 1.
        page = 0
        adapter.setEnableLoadMore(true)
        // For the detail request, a null myAccountIndex falls back to
        // UserManager.getAccountIndex().
        mPresenter.getSubscriptionDetailData(myAccountIndex
                ?: UserManager.getAccountIndex(), subId ?: 0)
        mPresenter.loadSubscriptionOrders(accountIndex = myAccountIndex?:0, subscribeId = subId?:0, page = ++page)
    }

    @SuppressLint("SetTextI18n")
    override fun loadDataSuccess(data: NewTraderSubscribeDetailsModel) {
        headerBinding?.apply {
            // Missing parts get placeholders. For example, a null sellerName, index 3 and a null
            // sellerAccount give "-- #3 0".
            tvTradeAccount.text = (if (data.sellerName == null) "--" else data.sellerName) + " #" + data.sellerAccountIndex + " " + if (data.sellerAccount == null) "0" else data.sellerAccount
            tvTraderBroker.text = if (data.sellerBrokerName == null) "--" else data.sellerBrokerName
            // A validityTime of 0 shows "--" and hides the year line. Otherwise, for example,
            // validityTime 20 and days 30 show "20/30".
            if (data.validityTime == 0) {
                tvDateDay.text = "--"
                tvDateYear.visibility = View.GONE
            } else {
                tvDateDay.text = data.validityTime.toString() + "/" + data.days
                tvDateYear.text = if (data.startEndTime == null) "--" else data.startEndTime
            }

            data.followInfo?.let {
                // strategyType 1 uses standard_hand_count and 2 uses standard_hand_ratio, both
                // formatted with followSetting. Any other value shows user_smart_ratio.
                tvFollowWay.text = if (it.strategyType == 1) {
                    ResUtils.getFormattedString(R.string.standard_hand_count, data.followInfo.followSetting)
                } else if (data.followInfo.strategyType == 2) {
                    ResUtils.getFormattedString(R.string.standard_hand_ratio, data.followInfo.followSetting)
                } else {
                    ResUtils.getString2(R.string.user_smart_ratio)
                }
                val amount = it.bizFollowAmount
                // An exact 0.0 shows as "$0". Any other amount is formatted by DoubleUtil with a
                // dollar unit, two decimals and commas.
                tvFollowMoney.text = if (amount == 0.00) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(amount)

                // Sums standardlots over followList. For example, 0.5 and 1.25 give 1.75, which is
                // then formatted and followed by the bzs string.
                var lots = 0.00
                for (followInfoListBean in it.followList) {
                    lots += followInfoListBean.standardlots
                }
                tvFollowHand.text = DoubleUtil.format2Decimal(lots) + ResUtils.getString2(R.string.bzs)
            }
            tvFollowerAccount.text = "#" + data.buyerAccountIndex + " " + data.buyerAccount
            tvFollowerBroker.text = if (data.buyerBrokerName == null) "--" else data.buyerBrokerName
            // Only a positive payedAmount is formatted. Zero or a negative amount shows "0"
            // followed by the fCash string.
            tvSubscribeCharge.text = if (data.payedAmount > 0) DoubleUtil.format2Decimal(data.payedAmount) + " " + ResUtils.getString2(R.string.fCash) + " " else "0 " + ResUtils.getString2(R.string.fCash) + " "
        }

    }

    override fun loadDataFail(msg: String) {

    }

    override fun loadFailed() {
        // Only load-more pages are rolled back: the counter returns to the last page that loaded,
        // so the next load-more asks for the failed page again. A failed first page leaves page at
        // 1.
        if (page > 1) {
            page--
            adapter.loadMoreFail()
        }
    }

    /**
     * end load more
     */
    override fun endLoadMore() {
        adapter.loadMoreComplete()
    }

    @SuppressLint("SetTextI18n")
    override fun notifyOrdersList(mList: MutableList<MultiItemEntity>, mTotal: Int) {
        // mTotal never lowers total. For example, pages reporting 40 and then 35 leave total at
        // 40.
        if (total < mTotal){
            total = mTotal
        }
        callback?.onResponseCallback(total)
        endLoadMore()
        // An empty page ends paging: page steps back to the last page that had rows, and load-more
        // stays off until lazyLoad turns it on again.
        if (mList.isEmpty()) {
            page--
            adapter.setEnableLoadMore(false)
        }else{
            // New rows are appended after the existing ones rather than replacing them.
            items.addAll(mList)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
