/*
 * Shows one account's trade record, with a chart header above a paged order list. initEventAndData
 * reads the arguments, prepares the request, the list and the click handler, and initViews then
 * shows a loading dialog and asks the presenter for user info. Either user-info callback requests
 * chart data, and the success path also fills chartBean and loads the first order page. Both chart
 * callbacks close the dialog. orderRequest.page is shared by the paging methods: it is moved
 * before each request and moved back on failure or on an empty page.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfo
import com.solvator.basiclib.utils.DateUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.OrderDetailsAdapter
import com.solvator.componentsocial.databinding.FragmentTradenotesOrderdetailsBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ViewModel.RecordChartBean
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.mvp.presenter.OrderDetailsPresenter
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.TradeRecordChartWrapper
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.joda.time.DateTime

/**
 * 交易记录详情
 */
class RecordDetailsFragment : MFragment<OrderDetailsPresenter,FragmentTradenotesOrderdetailsBinding>() ,OrderDetailsPresenter.View{

    /**
     * Never assigned in this class, so getType always reports 0.
     */
    private var type = 0
    private var emptyView: View? = null
    private var chartWrapper: TradeRecordChartWrapper? = null
    private var tvOrderTitle: TextView? = null

    private var tipDialog: QMUITipDialog? = null


    private var blogId = -1
    private var userId = -1
    private var accountIndex = -1
    private var startTime = ""
    private var endTime = ""
    private var brokerId = -1
    /**
     * Read once when the fragment is created and reflects the signed-in user, not the viewed
     * account, whose flag goes into chartBean instead.
     */
    private var trader = UserManager.isInvestorUser()


    // 订单列表状态
    private var orderList = ArrayList<BaseNode>()
    /**
     * The adapter is built over orderList, which reqOrderDetailsSuc clears and appends to before
     * handing it back through setList.
     */
    private var orderAdapter = OrderDetailsAdapter(orderList)

    private var chartBean = RecordChartBean()


    /**
     * One request object is reused for every page; after initArguments only its page field
     * changes.
     */
    private var orderRequest = UserOrderRequest()

    override fun initEventAndData() {
        initArguments()
        initRecyclerView()
        initClickListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tradenotes_orderdetails
    }

    override fun initViews() {

        // Closed only by the two chart callbacks, so it stays up until chart data succeeds or
        // fails.
        tipDialog = createTipDialog(mActivity, "", 1)
        tipDialog?.show()

        // Uses userId and accountIndex from initArguments; if that has not run yet, both are sent
        // as "-1".
        mPresenter.loadUserInfo(userId.toString(), accountIndex.toString())
    }


    private fun initHeaderView() {
        // Added as an adapter header, so the chart and title scroll together with the orders.
        val headView = LayoutInflater.from(context).inflate(R.layout.social_orderdetails_header, null)
        chartWrapper = headView.findViewById(R.id.chart)
        tvOrderTitle = headView.findViewById(R.id.tv_order_title)
        orderAdapter.addHeaderView(headView)
    }


    private fun getEmptyView(): View? {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_status_error, null, false)
            emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString2(R.string.no_history_order)
            emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
        }
        return emptyView
    }


    private fun initArguments() {
        // The !! throws if the fragment has no arguments; a missing key gives -1, and blogId -1
        // hides the read-all button.
        blogId = arguments?.getInt("blogId", -1)!!
        userId = arguments?.getInt("userId", -1)!!
        accountIndex = arguments?.getInt("accountIndex", -1)!!
        // Both strings must be present, and requestChartData later parses them with toLong, so
        // they must be numeric.
        this.startTime = arguments?.getString("startTime")!!
        this.endTime = arguments?.getString("endTime")!!
        mBinding.tvReadAll.visibility = if (blogId == -1) View.GONE else View.VISIBLE


        // 参数
        orderRequest.closeBeginTime = 1L
        // The order query uses close times from 1 up to now in seconds, not startTime and endTime,
        // which only drive the chart.
        orderRequest.closeEndTime = DateTime.now().millis / 1000
        orderRequest.page = 1
        orderRequest.pageSize = 15
        orderRequest.orderBy = 5
        orderRequest.orderType = 3
        orderRequest.orderAsc = false
        orderRequest.symbols = ArrayList<String>()
    }


    private fun initClickListener() {
        mBinding.tvReadAll.setOnClick {
            // Reachable only when blogId is not -1, because the button is hidden otherwise.
            var blogDetailModel = BlogDetailModel(blogId, 0, "index/recommend", false, "", false, false, null)
            ActivityRouterHelper.openBlogDetail(getActivityInstance(), blogDetailModel, 0)
        }
    }


    private fun initRecyclerView() {
        // Turning off change animations keeps rows from cross-fading when the adapter redraws
        // them.
        if (mBinding.rcycView.itemAnimator as? SimpleItemAnimator != null) {
            (mBinding.rcycView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        mBinding.rcycView.layoutManager = LinearLayoutManager(mActivity)


        orderAdapter.setEnableLoadMore(true)
        orderAdapter.isUseEmpty = false
        mBinding.rcycView.adapter = orderAdapter
        // The header is added after the adapter is attached, so it appears ahead of every order
        // row.
        initHeaderView()

        orderAdapter.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadOrderPage(true)

            }
        })


    }


    /**
     * Load-more moves the page forward before the request, for example from 2 to 3; a refresh goes
     * back to 1.
     */
    private fun loadOrderPage(isLoadMore: Boolean) {
        if (isLoadMore) {
            orderRequest.page = orderRequest.page + 1
        } else {
            orderRequest.page = 1
        }
        mPresenter.loadOrderDetails(orderRequest)
    }


    private fun requestChartData() {
        // The account key joins the two ids, for example userId 12 and accountIndex 0 give "12_0";
        // a non-numeric time string throws here.
        mPresenter.loadRecordChartData(userId.toString() + "_" + accountIndex, startTime.toLong(), endTime.toLong())
    }






    override fun getAccountIndex(): Int {
        return accountIndex
    }

    /**
     * -100 gives "UTC--"; otherwise the sign is added to the absolute value, so 8 gives "UTC+8",
     * -5 gives "UTC-5" and 0 gives "UTC+0".
     */
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        if (tvOrderTitle != null) {
            val str: String
            if (brokerTimeZone == -100) {
                str = ResUtils.getString2(R.string.social_order_list_text) + " UTC--"
            } else {
                str = (ResUtils.getString2(R.string.social_order_list_text)
                        + " UTC" + (if (brokerTimeZone >= 0) "+" else "-")
                        + Math.abs(brokerTimeZone))
            }

            tvOrderTitle?.setText(str)
        }
    }

    override fun getType(): Int {
        return type
    }

    override fun getUserId(): Int {
        return userId
    }

    /**
     * The chart is still requested, but the order list is not loaded and chartBean has no user
     * fields.
     */
    override fun getUserInfoFail() {
        requestChartData()
    }

    override fun getUserInfoSuc(bean: UserInfo) {
        chartBean.userId = bean.userId
        chartBean.accountIndex = bean.accountIndex
        chartBean.role = AccountManager.getRoleLabel(bean.accountType, bean.userType)
        chartBean.brokerName = bean.brokerName
        chartBean.broker = bean.brokerName
        chartBean.nickName = bean.nickName

        chartBean.isTrader = UserManager.isInvestorType(bean.userType)
        // The start and end strings are formatted as yyyy/MM/dd for the chart header.
        val startTimeStr = DateUtils.numberDateFormat(startTime, "yyyy/MM/dd")
        val endTimeStr = DateUtils.numberDateFormat(endTime, "yyyy/MM/dd")
        chartBean.startTime = startTimeStr
        chartBean.endTime = endTimeStr
        brokerId = bean.brokerId


        // Orders and chart are requested only after the user fields are in chartBean, so the chart
        // shows them.
        loadOrderPage(false)
        requestChartData()

    }

    override fun isTrader(): Boolean {
        return trader
    }

    /**
     * Only a load-more failure rolls back the page; a failed first page leaves page at 1 and does
     * not call loadMoreFail.
     */
    override fun reqOrderDataFailed() {
        if (orderRequest.page > 1) {
            orderRequest.page = orderRequest.page - 1
            orderAdapter.loadMoreFail()
        }

    }

    override fun reqOrderDetailsSuc(mutableList: MutableList<SocialOrderModel>) {

        orderAdapter.loadMoreComplete()
        // Page 1 replaces the list, and any later page appends to it.
        if (orderRequest.page == 1) {
            orderList.clear()
        }

        // An empty page undoes the increment and stops load-more, for example an empty page 4 sets
        // page back to 3.
        if (mutableList.size == 0) {
            orderRequest.page = orderRequest.page - 1
            orderAdapter.setEnableLoadMore(false)
        } else {
            orderList.addAll(mutableList)
            orderAdapter.setList(orderList)
            orderAdapter.setEnableLoadMore(true)
        }

    }

    override fun reqRecordChartDataFailer() {
        tipDialog?.dismiss()
    }

    /**
     * Merges the response into chartBean, which already holds the user fields, then redraws the
     * header chart.
     */
    override fun reqRecordChartDataSuc(data: SocialAccHistoryTradeModel) {
        ChartHelper.fillRecordChartBean(chartBean, data)
        chartWrapper?.setData(chartBean)
        tipDialog?.dismiss()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * The keys must match initArguments, and startTime and endTime should be numeric strings.
         */
        fun newInstance(blogId: Int, userId: Int, accountIndex: Int, startTime: String, endTime: String): RecordDetailsFragment {
            val args = Bundle()
            val fragment = RecordDetailsFragment()
            args.putInt("blogId", blogId)
            args.putInt("userId", userId)
            args.putInt("accountIndex", accountIndex)
            args.putString("startTime", startTime)
            args.putString("endTime", endTime)
            fragment.arguments=args
            return fragment
        }
    }
}
