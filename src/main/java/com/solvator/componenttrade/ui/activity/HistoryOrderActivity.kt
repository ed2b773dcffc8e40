/*
 * Shows a user's closed-order history as a paged list, under a header that holds summary totals
 * and two charts, one for income and one for trade volume. The activity asks its presenter for
 * data and gets results back through the View callbacks, which fill the adapter, the summary and
 * the chart wrappers. Paging state lives in pageIndex and orderList: a reload resets pageIndex to
 * 1, each successful page advances it, and after every third page auto loading pauses behind a
 * tap-to-load footer. The list and chart filters are read from saved settings each time a request
 * is built.
 */
package com.solvator.componenttrade.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.chart.IncomeChartWrapper
import com.solvator.basiclib.widget.chart.TradeVolumeChartWrapper
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivityHistoryOrderBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.adapter.buzz.HistoryOrderNodeAdapter
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.github.mikephil.charting.data.BarEntry

import org.joda.time.DateTime

/**
 * Implements the presenter View callbacks, pull to refresh, the adapter's automatic load-more and
 * the custom footer's tap-to-load, so all four paths lead into the same page requests.
 */
@Route(path = "/trade/history_order", name = "历史订单页面")
class HistoryOrderActivity : MActivity<HistoryOrderNewPresenter, ActivityHistoryOrderBinding>(), HistoryOrderNewPresenter.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, CustomFooterView.OnLoadMoreClickListener, OnLoadMoreListener {
    // 历史订单列表的头视图
    private var headerView2: View? = null

    // 历史图表的TextView
    private var typeTextView: TextView? = null
    /**
     * Found inside the inflated header; stays null if the header lacks this id, and updateSummary
     * then skips it.
     */
    private var closeTradeVolumeView: TextView? = null //下单量
    private var closeEarningsView: TextView? = null //收益

    // 自定义底部的加载更多视图
    private var footerView: CustomFooterView? = null

    //用于保存历史订单
    private var orderList: MutableList<BaseNode> = ArrayList()

    /**
     * Both chart wrappers are looked up in the header, so they exist only after initPageViews has
     * run.
     */
    private var incomeWrapper: IncomeChartWrapper? = null
    private var tradeVolumeWrapper: TradeVolumeChartWrapper? = null

    /**
     * Inflated once and reused as a footer whenever the list has no orders, so it is added and
     * removed rather than recreated.
     */
    private var errorView: View? = null

    private var adapter: HistoryOrderNodeAdapter? = null

    /**
     * Read once in initPageViews to decide whether pull to refresh is enabled.
     */
    private var refreshEnabled: Boolean = true

    /**
     * 当前请求的历史订单页面
     */
    private var pageIndex: Int = 1

    /*****************业务方法start***********************/
    /**
     * 初始化列表加载更多
     */
    private fun initLoadMore() {
        //设置加载更多监听
        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
        //设置自动加载
        adapter?.loadMoreModule?.isAutoLoadMore = true
        //不满一屏时也开启加载更多
        adapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
    }

    /**
     * 加载历史订单下一页
     */
    private fun loadNextPage() {
        // Requests the page held in pageIndex, passing the first and second elements of the range
        // arrays built from the saved history filter as the time bounds.
        mPresenter.requestHistoryOrders(pageIndex,
                getHistoryTimeRange("key_of_history_order")[0], getHistoryTradeTimeRange("key_of_history_order")[1])
    }

    /**
     * 重新加载首页历史订单
     */
    private fun reloadFirstPage() {
        // Resetting pageIndex here is what makes getHistoryOrderSuccess replace the list instead
        // of appending to it.
        pageIndex = 1
        // Also passes whether the swipe spinner is showing at request time, so the presenter can
        // tell a pull-to-refresh from other reloads.
        mPresenter.requestHistoryOrders(pageIndex,
                getHistoryTimeRange("key_of_history_order")[0], getHistoryTradeTimeRange("key_of_history_order")[1],
                mBinding.swipeRefreshLayout.isRefreshing)
    }

    /**
     * 移除自定义的footer
     */
    private fun removeCustomFooter() {
        // The footer is created in initPageViews, so a call made before that does nothing.
        if (footerView != null) {
            adapter?.removeFooterView(footerView!!)
        }
    }

    /**
     * 更新头部下单量及收益
     */
    private fun updateSummary(totalLots: Double, totalProfit: Double) {
        //设置下单量及收益显示的文本
        closeTradeVolumeView?.let {
            // Builds two lines: the comma-formatted total in bold 15sp, then the label underneath.
            it.text = SpanUtils()
                    .append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(totalLots),15, 12, this, false, false)).setFontSize(15, true).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).appendLine()
                    .append(ResUtils.getString(R.string.close_trade_volume)).create()
        }

        closeEarningsView?.let {
            // Unlike the volume line, the profit figure takes its color from its sign through
            // getProfitColor.
            it.text = SpanUtils()
                    .append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(totalProfit),15, 12, this, false, false)).setFontSize(15, true).setBold().setForegroundColor(OrderModelCoverHelp.getProfitColor(totalProfit)).appendLine()
                    .append(ResUtils.getString(R.string.close_earnings)).create()
        }
    }

    /**
     * 显示错误信息
     */
    private fun showErrorMessage(msg: String?) {
        // A null message shows no dialog at all.
        msg?.let {
            // Creates a tip dialog that shows the message, with 3 passed as the display-time
            // argument.
            val dialog = createTipDialog(this, msg, 3)
            dialog.showTime()
        }
    }

    /**
     * 停止刷新
     */
    private fun finishRefreshAndLoadMore() {
        // Always stops both indicators, so the spinner and the load-more state never stay stuck
        // after a result or a failure.
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }

        // Marks the current load-more round as finished so that the next scroll to the end can
        // trigger another request.
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * 获取历史订单的时间范围
     */
    private fun getHistoryTimeRange(key: String): LongArray {
        // Turns the saved filter choice for the key into an integer and maps it to a LongArray of
        // times.
        return SignalFilterTools.getTimeByTypeOfHistory(parseToInt(SettingSharePrefernce.getSortBy(this, key)))
    }

    /**
     * 获取历史订单的时间范围
     */
    private fun getHistoryTradeTimeRange(key: String): LongArray {
        // Reads the same setting as getHistoryTimeRange; loadNextPage and reloadFirstPage take the
        // second element from here.
        return SignalFilterTools.getTimeByTypeOfHistory(parseToInt(SettingSharePrefernce.getSortBy(this, key)))
    }

    /**
     * 请求损益图表数据
     */
    private fun loadProfitChart() {
        // Chart data is tied to the logged-in user id and account index.
        if (UserManager.isLoggedIn()) {
            mPresenter.loadChartData(TYPE_INCOME, UserManager.getUserId(), UserManager.getAccountIndex(),
                    SignalFilterTools.getTimeByTypeOfChart(parseToInt(SettingSharePrefernce.getSortBy(this, "key_of_history_order_profit"))))
        } else {
            // When no one is logged in, the income chart is cleared with empty data instead of
            // being left with old values.
            incomeWrapper?.setData(ArrayList(), SparseArray(), ArrayList())
        }
    }

    //分享
    private fun shareScreenshot() {
        // Asks for external storage write access before saving; the request is set up so that not
        // every permission has to be granted.
        FanPermissionUtils.with(this).addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).setPermissionsCheckListener(object : FanPermissionListener {
            // On a denial only a toast is shown and nothing is saved.
            override fun permissionRequestFail(grantedPermissions: Array<String>, deniedPermissions: Array<String>, forceDeniedPermissions: Array<String>) {
                ToastUtils.show(ResUtils.getString(R.string.permission_deny_message))
            }

            @SuppressLint("CheckResult")
            override fun permissionRequestSuccess() {
                // Names the file after the current time to the second, e.g. 20240102030405.jpg, so
                // repeated shares get different names unless taken within the same second.
                val fileName = DateTime.now().toString("yyyyMMddHHmmss") + ".jpg"
                val filePath = PathUtils.getExternalAppPicturesPath() + "/followme/share/" + fileName
                // The saved path comes back later through getScreenShotSuccess.
                mPresenter.saveScreenShot(this@HistoryOrderActivity, filePath)
            }
        }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
    }


    /**
     * 请求交易量图表数据
     */
    private fun loadVolumeChart() {
        // Unlike loadProfitChart, nothing is cleared here when no one is logged in, so the volume
        // chart keeps whatever it last showed.
        if (UserManager.isLoggedIn()) {
            mPresenter.loadChartData(TYPE_TRADE_VOLUME, UserManager.getUserId(), UserManager.getAccountIndex(),
                    SignalFilterTools.getTimeByTypeOfChart(parseToInt(SettingSharePrefernce.getSortBy(this, "key_of_history_order_trade_volume"))))
        }
    }

    /*****************业务方法end***********************/
    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_history_order

    /**
     * Views and the adapter must exist before the first page request, because its callbacks write
     * into them.
     */
    override fun initData() {
        initPageViews()
        bindClickListeners()
        reloadFirstPage()

        loadProfitChart()
        loadVolumeChart()

    }

    override fun isTrader(): Boolean {
        val user = UserManager.getUserCopy()
        // Returns false when there is no user copy or no account list model; otherwise it compares
        // the userType field with 1.
        return user?.accountListModel?.userType == 1
    }

    private fun initPageViews() {
        StatisticsWrap.trackPageViewWithUser("/订单/历史订单")
        // Created once and attached only when paging pauses after every third page; tapping it
        // calls onLoadMoreClickListener.
        footerView = CustomFooterView(this).apply {
            setOnLoadMoreClickListener(this@HistoryOrderActivity)
        }
        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
        mBinding.swipeRefreshLayout.isEnabled = refreshEnabled
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)

        // Inflated with no parent because the adapter adds it as a header view.
        headerView2 = LayoutInflater.from(this).inflate(R.layout.header_of_history_order, null)
        headerView2?.apply {
            typeTextView = findViewById(R.id.tv_type_of_history)
            closeTradeVolumeView = findViewById(R.id.tv_close_trade_volume)
            closeEarningsView = findViewById(R.id.tv_close_earnings)

            incomeWrapper = findViewById(R.id.income_wrapper)
            tradeVolumeWrapper = findViewById(R.id.trade_volume_wrapper)
        }

        incomeWrapper?.mBinding?.tvTypeOfProfit?.setOnClickListener(this)
        // The volume chart's type control is reached through its binding field i, and clicks on it
        // are routed to onClick.
        tradeVolumeWrapper?.mBinding?.i?.setOnClickListener(this)

        // Shows zeroed totals until getHistoryLotsAndProfitSuccess delivers real ones.
        updateSummary(0.0, 0.0)

        typeTextView?.setOnClickListener(this)
        // The label shows the saved history filter, so the header matches the range used by the
        // first request.
        typeTextView?.setText(SignalFilterTools.getHistoryOfType(parseToInt(SettingSharePrefernce.getSortBy(this, "key_of_history_order"))))

        adapter = HistoryOrderNodeAdapter()
        // The list is laid out in two columns.
        val layoutManager = GridLayoutManager(this, 2)
        mBinding.recyclerview.layoutManager = layoutManager
        mBinding.recyclerview.adapter = adapter
        mBinding.recyclerview.itemAnimator?.apply {
            // Turning off change animations stops rows from cross-fading when the adapter updates
            // them in place.
            if (this is SimpleItemAnimator) {
                this.supportsChangeAnimations = false
            }
        }

        if (headerView2 != null) {
            adapter?.addHeaderView(headerView2!!)
        }

        //初始化加载更多
        initLoadMore()

        errorView = LayoutInflater.from(this).inflate(R.layout.layout_status_error, null)
    }

    private fun bindClickListeners() {
        mBinding.tvTitle.setOnClickListener(this)
        mBinding.ivShareOrder.setOnClickListener(this)
    }

    /**
     * Any type other than TYPE_INCOME clears the volume chart.
     */
    override fun getChartDataFailed(type: Int) {
        if (type == TYPE_INCOME) {
            incomeWrapper?.setData(ArrayList(), SparseArray(), ArrayList())
        } else {
            tradeVolumeWrapper?.setData(ArrayList(), SparseArray(), ArrayList())
        }
    }

    override fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double) {
        updateSummary(totalLots, totalProfit)
    }

    override fun getHistoryOrderFailed(message: String?) {
        showErrorMessage(message)
        finishRefreshAndLoadMore()

        // Once a page succeeds, pageIndex has already moved past it, so pageIndex 4 means pages 1
        // to 3 loaded and a footer-driven request for page 4 failed; only the footer's state is
        // reset then.
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            // For other failed pages, load-more is marked as failed but kept enabled so the user
            // can try again.
            adapter?.loadMoreModule?.isEnableLoadMore = true
            adapter?.loadMoreModule?.loadMoreFail()
        }

        //没有数据时显示错误页面
        if (orderList.isEmpty() && adapter?.footerLayoutCount == 0 && errorView != null) {
            // The error view is added only when no footer is attached, so it never sits next to
            // the paging footer or a second copy of itself.
            adapter?.addFooterView(errorView!!)
        }
    }

    override fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int) {
        finishRefreshAndLoadMore()

        // Page 1 replaces the adapter contents, and orderList is cleared so it matches.
        if (pageIndex == 1) {
            orderList.clear()
            removeCustomFooter()
            adapter?.setList(resultList)
        } else {
            adapter?.addData(resultList)
        }

        if (resultList.isEmpty()) {
            // An empty first page turns load-more off; an empty later page marks the end of the
            // list.
            if (pageIndex == 1) {
                adapter?.loadMoreModule?.isEnableLoadMore = false
            } else {
                adapter?.loadMoreModule?.isEnableLoadMore = true
                removeCustomFooter()
                adapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            // orderList mirrors every loaded node and is used only to decide whether the
            // empty-state view shows.
            orderList.addAll(resultList)

            removeCustomFooter()
            // Pages are taken as 15 rows each, and auto loading pauses on every third page: with
            // pageIndex 3 and a total of 100, 100 > 45, so the tap-to-load footer is added; with a
            // total of 40, 40 <= 45, so load-more stays enabled.
            adapter?.loadMoreModule?.isEnableLoadMore = pageIndex % 3 != 0
            if (pageIndex % 3 == 0) {
                if (total <= pageIndex * 15) {
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                } else {
                    if (footerView != null) {
                        adapter?.addFooterView(footerView!!)
                    }
                }
            } else {
                // On pages that are not a multiple of 3, the custom footer is only reset, since it
                // was removed just above.
                footerView?.stopLoadMoreEnd()
            }
        }

        // Removed first and then added back if needed, so at most one copy of the error view is
        // attached.
        if (errorView != null) {
            adapter?.removeFooterView(errorView!!)
        }

        if (orderList.isEmpty() && errorView != null) {
            adapter?.addFooterView(errorView!!)
        }

        // Advances pageIndex only on success, so a failed page is requested again on the next
        // load.
        pageIndex++
    }

    override fun getProfitChartSuccess(totalProfits: Double, profitXList: ArrayList<Long>, profitYValueList: SparseArray<Double>, profitLists: ArrayList<BarEntry>) {
        incomeWrapper?.setTotalProfitView(DoubleUtil.setCommaDouble(totalProfits), totalProfits)
        incomeWrapper?.setData(profitXList, profitYValueList, profitLists)
    }

    override fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?) {
        if (fileFullPath != null && !TextUtils.isEmpty(fileFullPath)) {
            // Opens the screenshot page only for a non-empty path, passing the current time and
            // the screen's width and height.
            ActivityRouterHelper.openScreenShot(this, ScreenShotResponse(fileFullPath, System.currentTimeMillis(), ScreenUtils.getScreenWidth().toLong(), ScreenUtils.getScreenHeight().toLong()), true)
        }
    }

    override fun getVolumeChartSuccess(totalLots: Double, profitXList: ArrayList<Long>, volumeYValueList: SparseArray<Double>, volumeLists: ArrayList<BarEntry>) {
        tradeVolumeWrapper?.setTotalLots(DoubleUtil.setCommaDouble(totalLots))
        tradeVolumeWrapper?.setData(profitXList, volumeYValueList, volumeLists)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title -> finish()
            // Logs the share click before the permission check starts.
            R.id.iv_share_order -> {
                StatisticsWrap.trackClickEventWithUser("订单/历史订单/分享", "OrderHistoryShare")
                shareScreenshot()
            }
            // Each popup type, 12 here and 11 and 10 below, picks a different list of choices; the
            // selection updates the label and then reloads the data from the saved settings.
            R.id.tv_type_of_trade_volume -> {
                XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(CommonRadioPop(this).setType(12)
                                .setTitleVisibility(View.VISIBLE)
                                .setTitle(ResUtils.getString(com.solvator.basiclib.R.string.select))
                                .setOnItemChildClickListener(object : CommonRadioPop.OnItemChildClickListener {
                                    override fun onItemChildClick(bean: ArrangementBean) {
                                        tradeVolumeWrapper?.mBinding?.i?.text = bean.title
                                        loadVolumeChart()
                                    }
                                })).show()
            }
            R.id.tv_type_of_profit -> {
                XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(CommonRadioPop(this).setType(11)
                                .setTitleVisibility(View.VISIBLE)
                                .setTitle(ResUtils.getString(com.solvator.basiclib.R.string.select))
                                .setOnItemChildClickListener(object : CommonRadioPop.OnItemChildClickListener {
                                    override fun onItemChildClick(bean: ArrangementBean) {
                                        incomeWrapper?.mBinding?.tvTypeOfProfit?.text = bean.title
                                        loadProfitChart()
                                    }
                                })).show()
            }
            R.id.tv_type_of_history -> {
                XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .asCustom(CommonRadioPop(this).setType(10).setTitleVisibility(View.VISIBLE)
                                .setTitle(ResUtils.getString(R.string.select)).setOnItemChildClickListener(object : CommonRadioPop.OnItemChildClickListener {
                                    override fun onItemChildClick(bean: ArrangementBean) {
                                        typeTextView?.text = bean.title
                                        // A new history filter restarts paging at page 1.
                                        reloadFirstPage()
                                    }
                                })
                        ).show()
            }
        }
    }

    /**
     * Automatic load-more and the footer tap lead to the same next-page request.
     */
    override fun onLoadMore() {
        loadNextPage()
    }


    override fun onLoadMoreClickListener(v: View) {
        loadNextPage()
    }

    override fun onRefresh() {
        reloadFirstPage()
    }

    /**
     * Chart type codes passed to loadChartData and matched in getChartDataFailed.
     */
    companion object {
        const val TYPE_INCOME = 0
        const val TYPE_TRADE_VOLUME = 1
    }
}
