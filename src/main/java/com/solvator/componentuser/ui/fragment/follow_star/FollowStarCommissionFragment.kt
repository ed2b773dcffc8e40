/*
 * Shows a paged list of commission records under a header that holds a filter view and two bar
 * charts, one for commission and one for the team. initView runs first: initAdapter inflates the
 * header and wires the charts, and then the first page loads for the cached time range. Each chart
 * keeps its own period key. A changed key is saved to the filter cache and is used to compute the
 * range when that chart's statistics reload. search, loadCommissionList and the adapter's
 * load-more callback all share currentPage, timeRange, the filter fields and items.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarCommissionModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.chart.CommonBarChartWrapper
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Locale

import org.joda.time.DateTime

class FollowStarCommissionFragment : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {

    /**
     * Holds the list request in flight, so a new load can dispose it before starting another.
     */
    private var loadDisposable: Disposable? = null

    private var commissionChart: CommonBarChartWrapper? = null // 我的佣金图标
    private var teamChart: CommonBarChartWrapper? = null // 我的团队图标

    private var adapter: RecyclerViewAdapter? = null

    private var filterView: FollowStarFilterView? = null

    /**
     * Next page to request. While it is 1, the next response replaces items instead of appending
     * to them.
     */
    private var currentPage = 1

    /**
     * Range used only for the list request: entries 0 and 1 are sent as the two range arguments,
     * truncated to Int. initView replaces it with the range for the cached step value, and search
     * replaces it again.
     */
    private var timeRange: LongArray = FollowStarFilterView.getDefaultTimeRange() // 时间范围 0:开始日期 1:截止日期

    private var pageSize = 15

    private var ticket = ""

    private var brokerId = ""

    private var account = ""

    /**
     * Period key selected on the commission chart, seeded from the cache's sortOrder.
     * loadCommissionStatistics turns it into the request range.
     */
    private var commitValueCommission: String = ""

    /**
     * Period key selected on the team chart, seeded from the cache's rangeValue and read by
     * loadTeamStatistics.
     */
    private var commitValueGroup: String = ""

    /**
     * Handed to the adapter in initAdapter. loadCommissionList changes this list in place and then
     * calls notifyDataSetChanged.
     */
    private var items: MutableList<FollowStarCommissionModel.ItemsBean> = mutableListOf()

    /**
     * Must run before anything touches filterView or the charts, because they are only looked up
     * here in the inflated header. initView calls it first.
     */
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = adapter

        // Inflated without a parent and then attached as the adapter's header.
        val topView = View.inflate(
            activity,
            R.layout.header_recyclerview_followstar_commission,
            null
        )

        filterView = topView.findViewById(R.id.filter_view)
        commissionChart = topView.findViewById(R.id.chart_my_commission)
        teamChart = topView.findViewById(R.id.chart_my_group)
        // Runs after the three findViewById calls because it configures both charts and
        // dereferences them with !!.
        initFilterData()
        adapter?.setHeaderView(topView)
        adapter?.setEnableLoadMore(true)
        // Keeps the header visible while the empty view shows, so the filter and charts stay
        // usable when there are no records.
        adapter?.headerWithEmptyEnable = true
        adapter?.setEmptyView(
            LayoutInflater.from(context).inflate(
                R.layout.layout_common_empty_top_normal,
                mBinding.recyclerView,
                false
            )
        )
        // Load-more calls loadCommissionList with showLoading left at true. The loading wrapper
        // applies only while currentPage is 1, so later pages load without it.
        adapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadCommissionList()
            }

        })

    }

    /**
     * @param pageSize 默认15
     * @param ticket   默认全部
     * @param brokerId 默认全部
     * @param account  默认全部
     */
    fun search(timeRange: LongArray, pageSize: Int = 15, ticket: String = "", brokerId: String = "", account: String = "") {
        // Resetting to page 1 makes the next response clear items before adding, so rows from the
        // old filter are dropped.
        currentPage = 1
        this.pageSize = pageSize
        this.timeRange = timeRange

        this.ticket = ticket
        this.brokerId = brokerId
        this.account = account
        // loadCommissionList disposes any list request still running, so a response for the older
        // filter cannot arrive after this one.
        loadCommissionList()
    }

    /**
     * 更新图标选项数据
     */
    private fun initFilterData() {
        // 基础筛选项
        val cache = FollowStarFilterCacheInfoHelper.loadCache()
        // The commission chart's preselection comes from the cache's sortOrder; the team chart's
        // comes from rangeValue.
        val commissionSelectType = cache.sortOrder
        commitValueCommission = commissionSelectType
        // Each chart gets seven options. An option is marked selected when its type constant
        // equals the cached key, so a key that matches none leaves every option unselected.
        val selectionsCommission = ArrayList<FollowStarFilterModel>()
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_today_new
                ), FollowStarFilterView.OnViewItemClick.todayType,
                FollowStarFilterView.OnViewItemClick.todayType == commissionSelectType
            )
        )
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_yesterday_new
                ), FollowStarFilterView.OnViewItemClick.yesterdayType,
                FollowStarFilterView.OnViewItemClick.yesterdayType == commissionSelectType
            )
        )
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_week_new
                ), FollowStarFilterView.OnViewItemClick.weekType,
                FollowStarFilterView.OnViewItemClick.weekType == commissionSelectType
            )
        )
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_last_week_new
                ), FollowStarFilterView.OnViewItemClick.lastWeekType,
                FollowStarFilterView.OnViewItemClick.lastWeekType == commissionSelectType
            )
        )
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_month_new
                ), FollowStarFilterView.OnViewItemClick.monthType,
                FollowStarFilterView.OnViewItemClick.monthType == commissionSelectType
            )
        )
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_last_month_new
                ), FollowStarFilterView.OnViewItemClick.lastMonthType,
                FollowStarFilterView.OnViewItemClick.lastMonthType == commissionSelectType
            )
        )
        selectionsCommission.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_all_new
                ), FollowStarFilterView.OnViewItemClick.allType,
                FollowStarFilterView.OnViewItemClick.allType == commissionSelectType
            )
        )
        commissionChart?.setSelections(selectionsCommission)
        // Built the same way as the commission options, but compared against the team chart's key.
        commitValueGroup = cache.rangeValue
        val selectionsTeam = ArrayList<FollowStarFilterModel>()
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_today_new
                ), FollowStarFilterView.OnViewItemClick.todayType,
                FollowStarFilterView.OnViewItemClick.todayType == commitValueGroup
            )
        )
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_yesterday_new
                ), FollowStarFilterView.OnViewItemClick.yesterdayType,
                FollowStarFilterView.OnViewItemClick.yesterdayType == commitValueGroup
            )
        )
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_week_new
                ), FollowStarFilterView.OnViewItemClick.weekType,
                FollowStarFilterView.OnViewItemClick.weekType == commitValueGroup
            )
        )
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_last_week_new
                ), FollowStarFilterView.OnViewItemClick.lastWeekType,
                FollowStarFilterView.OnViewItemClick.lastWeekType == commitValueGroup
            )
        )
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_month_new
                ), FollowStarFilterView.OnViewItemClick.monthType,
                FollowStarFilterView.OnViewItemClick.monthType == commitValueGroup
            )
        )
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_last_month_new
                ), FollowStarFilterView.OnViewItemClick.lastMonthType,
                FollowStarFilterView.OnViewItemClick.lastMonthType == commitValueGroup
            )
        )
        selectionsTeam.add(
            FollowStarFilterModel(
                ResUtils.getString2(
                    R.string.user_follow_star_filter_all_new
                ), FollowStarFilterView.OnViewItemClick.allType,
                FollowStarFilterView.OnViewItemClick.allType == commitValueGroup
            )
        )
        teamChart?.setSelections(selectionsTeam)
        // On a pick, the key is written to the cache so the next initFilterData preselects it,
        // then stored in the field, and the chart reloads. The times argument is ignored; the
        // range is recomputed from the key.
        commissionChart?.setListener(object : CommonBarChartWrapper.OnItemSelectedListener {
            override fun onItemSelected(times: LongArray, commitName: String) {
                FollowStarFilterCacheInfoHelper.getInstance().updateSortOrder(commitName)
                commitValueCommission = commitName
                loadCommissionStatistics()
            }

        })
        // Same flow as the commission chart, but the key is saved through updateRangeValue and
        // team statistics are reloaded.
        teamChart?.setListener(object : CommonBarChartWrapper.OnItemSelectedListener {
            override fun onItemSelected(times: LongArray, commitName: String) {
                FollowStarFilterCacheInfoHelper.getInstance().updateRangeValue(commitName)
                commitValueGroup = commitName
                loadTeamStatistics()
            }
        })

        // Sets the titles, the marker labels and a two-line no-data text whose second line is a
        // smaller grey span.
        commissionChart!!.mainTitle(ResUtils.getString2(R.string.followstar_my_commission))
            ?.subTitle(ResUtils.getString2(R.string.followstar_statistics_of_commission))
            ?.totalTitle(ResUtils.getString2(R.string.followstar_total_Commission))
            ?.markerTitle(ResUtils.getString2(R.string.date))
            ?.markerSubTitle(ResUtils.getString2(R.string.followstar_commission))
            ?.noDataText(
                SpanUtils().append(ResUtils.getString2(R.string.followstar_no_commission))
                    .appendLine()
                    .append(ResUtils.getString2(R.string.followstar_data_tip))
                    .setFontSize(12, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
            )
        teamChart!!.mainTitle(ResUtils.getString2(R.string.followstar_my_group))
            ?.subTitle(ResUtils.getString2(R.string.followstar_statistics_of_team))
            ?.totalTitle(ResUtils.getString2(R.string.followstar_total_team_amount))
            ?.markerTitle(ResUtils.getString2(R.string.date))
            ?.markerSubTitle(ResUtils.getString2(R.string.followstar_amount))
            ?.noDataText(
                SpanUtils().append(ResUtils.getString2(R.string.followstar_no_invite))
                    .appendLine()
                    .append(ResUtils.getString2(R.string.followstar_invite_tip))
                    .setFontSize(12, true)
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
            )
    }

    /**
     * 设置图表数据
     */
    private fun setCommissionChartData(
        total: Double,
        barsData: List<Double>,
        month: List<Long>,
        flag: Boolean
    ) {
        // The lists are copied with toMutableList before they go to the chart. The total text
        // comes from DoubleUtil, and the bar colour differs from the team chart's.
        commissionChart?.setSymbolMonthBarChart(
            DoubleUtil.format2DecimalAndSetCommaEndSmall(total, 12),
            R.color.color_2a3f4d,
            barsData.toMutableList(),
            month.toMutableList(),
            flag
        )
    }

    private fun setTeamChartData(
        total: Double,
        barsData: List<Double>,
        month: List<Long>,
        flag: Boolean
    ) {
        // The team total is shown as a truncated whole number: 12.9 becomes "12" and -0.5 becomes
        // "0".
        teamChart?.setSymbolMonthBarChart(
            total.toInt().toString(),
            R.color.color_61a0a7,
            barsData.toMutableList(),
            month.toMutableList(),
            flag
        )
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * 获取我的佣金统计数据
     */
    @SuppressLint("CheckResult")
    fun loadCommissionStatistics() {
        // The range comes from the chart's own key, not from the list's timeRange, so the chart
        // period and the list period are set independently. Both bounds are truncated to Int for
        // the request.
        val timeRange = FollowStarFilterView.getTimeRange(commitValueCommission)
        HttpManager.getInstance().followStarApi.getCommissionStatistics(
            timeRange[0].toInt(),
            timeRange[1].toInt()
        )
            .compose(bindToLifecycle())
            .ioToMain()
            .map(
                CommissionStatisticsMapper
            )
            .subscribe(Consumer {
                // r1 to r4 hold, in order, the total, the bar values, the x values in epoch
                // seconds and the flag passed as the chart's last argument.
                val total = it.r1
                val barsData = it.r2
                val xValues = it.r3
                val needUpdateBarValues = it.r4
                setCommissionChartData(total, barsData, xValues, needUpdateBarValues)
            }, Consumer { e ->
                e.printStackTrace()
                // On any error, including a date the mapper fails to parse, the chart is redrawn
                // empty with a zero total and the flag set to true.
                setCommissionChartData(0.0, ArrayList(), ArrayList(), true)
            })
    }

    /**
     * 加载列表
     */
    fun loadCommissionList(showLoading: Boolean = true) {
        // Cancels the previous page request, so an older response cannot add rows after a newer
        // request starts.
        loadDisposable?.dispose()
        val observable = HttpManager.getInstance().followStarApi.getCommissionList(
            ticket, brokerId, account, timeRange[0].toInt(), timeRange[1].toInt(),
            currentPage, pageSize
        ).ioToMain()
        // The loading wrapper is used only for a first page with showLoading true. initView passes
        // false, so the list's first load shows none.
        loadDisposable = (if (showLoading && currentPage == 1) observable.withLoading(this)
        else observable)
            .compose(bindToLifecycle())
            .subscribe(Consumer {
                // Sum figures are pushed only when the host is a FollowStarHomeActivity. The same
                // formatted text goes to the activity, with 2 as the first argument, and to the
                // filter header. A missing sum sends zeros instead.
                if (activity is FollowStarHomeActivity) {
                    if (it.data?.sum != null) {
                        (activity as FollowStarHomeActivity)?.updateStatistics(
                            2,
                            String.format(
                                ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                                DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalLots),
                                DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalRebates)
                            ),
                            it.data.sum.totalRebates, it.data.sum.totalLots
                        )
                        filterView?.setStatisticsData(
                            String.format(
                                ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                                DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalLots),
                                DoubleUtil.format2DecimalAndSetComma(it.data.sum.totalRebates)
                            )
                        )
                    } else {
                        (activity as FollowStarHomeActivity)?.updateStatistics(
                            2,
                            String.format(
                                ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                                DoubleUtil.format2DecimalAndSetComma(0.0),
                                DoubleUtil.format2DecimalAndSetComma(0.0)
                            ),
                            0.0, 0.0
                        )
                        filterView?.setStatisticsData(
                            String.format(
                                ResUtils.getString2(R.string.user_followstar_bottom_tips_new),
                                DoubleUtil.format2DecimalAndSetComma(0.0),
                                DoubleUtil.format2DecimalAndSetComma(0.0)
                            )
                        )
                    }
                }
                // Clearing on page 1 happens before the success check, so a failed first page
                // leaves the list empty instead of showing the previous filter's rows.
                if (currentPage == 1) {
                    items.clear()
                }
                if (it.isSuccess) {
                    items.addAll(it.data.items)
                    // With pageSize 15, a page of 9 items ends load-more, while a full page of 15
                    // allows another request. If the last page has exactly 15 items, one more
                    // empty request is needed to end load-more.
                    if (it.data.items.size < pageSize) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                    // The page advances only on success, so the next load-more requests a failed
                    // page again.
                    currentPage++
                } else {
                    showMessage(it.message)
                    adapter?.loadMoreFail()
                }
                // The filter header turns grey while the list is empty and white otherwise.
                if (items.isEmpty()) {
                    filterView?.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
                } else {
                    filterView?.setBackgroundColor(ResUtils.getColor(R.color.white))
                }
                adapter?.notifyDataSetChanged()
            }, Consumer {
                // On a network error, items and currentPage stay as they are, so a retried
                // load-more asks for the same page.
                adapter?.loadMoreFail()
                adapter?.notifyDataSetChanged()
            })
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    /**
     * Binds each commission record to one text line. LoadMoreModule supplies the load-more calls
     * that loadCommissionList uses.
     */
    inner class RecyclerViewAdapter(data: List<FollowStarCommissionModel.ItemsBean>?) :
        AdapterWrap<FollowStarCommissionModel.ItemsBean, BaseViewHolder>(
            R.layout.item_recyclerview_follow_star_commission,
            data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: FollowStarCommissionModel.ItemsBean) {
            // closeTime is in seconds, so it is multiplied by 1000 for Joda. The English locale
            // keeps the month abbreviation the same on every device.
            val time =
                DateTime(item.closeTime * 1000L).toString("HH:mm:ss, dd MMM yyyy", Locale.ENGLISH)
            // Seven values fill one format string from resources in this order: time, client name,
            // amount, broker name, account, lots, ticket.
            helper.setText(
                R.id.tv_name,
                String.format(
                    ResUtils.getString2(R.string.user_followstar_commission_list_item),
                    time,
                    item.clientName,
                    DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(item.amount, 5),
                    item.brokerName,
                    item.account,
                    DoubleUtil.format2DecimalAndSetComma(item.lots),
                    item.ticket
                )
            )
        }

    }

    /*******************************************  团队相关  *************************************************************/
    @SuppressLint("CheckResult")
    fun loadTeamStatistics() {
        // Same flow as loadCommissionStatistics, but using commitValueGroup and
        // TeamStatisticsMapper. Here map is applied before the scheduler transformer, the reverse
        // of the commission call.
        val timeRange = FollowStarFilterView.getTimeRange(commitValueGroup)
        HttpManager.getInstance().followStarApi.getTeamStatistics(
            timeRange[0].toInt(),
            timeRange[1].toInt()
        )
            .compose(bindToLifecycle())
            .map(TeamStatisticsMapper)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                val total = it.r1
                val barsData = it.r2
                val xValues = it.r3
                val needUpdateBarValues = it.r4
                setTeamChartData(total, barsData, xValues, needUpdateBarValues)
            }, Consumer { e ->
                e.printStackTrace()
                // An error draws an empty team chart with a zero total and the flag set to true.
                setTeamChartData(0.0, ArrayList(), ArrayList(), true)
            })
    }

    override fun initView() {
        // The header views exist only after this call, so it comes before any use of filterView.
        initAdapter()
        val cache = FollowStarFilterCacheInfoHelper.getInstance()
        val stepValue = cache.stepValue
        // The list range starts from the cached step value rather than the default given in the
        // field's initializer.
        timeRange = FollowStarFilterView.getTimeRange(stepValue)
        loadCommissionList(false)
        filterView?.updateFilterType(FollowStarFilterView.commissionType, true)
        // A filter click reruns search with the default page size and empty ticket, broker and
        // account. If extra is null or lacks the key, toString yields the text "null", and that
        // text is passed to getTimeRange.
        filterView?.setListener(object : FollowStarFilterView.OnViewItemClick {
            override fun onViewClick(view: View?, type: Int, extra: Map<String, Any>?) {
                search(FollowStarFilterView.getTimeRange(extra?.get(FollowStarFilterView.timeTypeKey).toString()))
            }

        })
    }

    /**
     * Reloads both charts. The two requests run independently, and each one redraws only its own
     * chart.
     */
    fun loadStatistics() {
        loadCommissionStatistics()
        loadTeamStatistics()
    }
}
