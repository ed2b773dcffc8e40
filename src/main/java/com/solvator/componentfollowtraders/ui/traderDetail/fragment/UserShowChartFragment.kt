/*
 * Builds the chart tab of a trader's account page. It reads the account identity from an
 * activity-scoped UserViewModel and puts every chart into its empty state. It then asks the
 * presenter for each dataset; the presenter answers through the View callbacks, and each callback
 * hands one model to one chart. Time selectors on the charts trigger fresh loads for the chosen
 * range, with -1 standing for all time. Socket signal events arriving over EventBus update the
 * monthly income chart and the statistics view, but only for the matching account and only once
 * data is loaded and the tab is visible.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.SystemClock
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserChartBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowChartPresenter
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.TradeLotsModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLotsChartWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserShowChartFragment : UserShowBaseFragment<UserShowChartPresenter, FragmentUserChartBinding>(), UserShowChartPresenter.View {
    override fun getLayoutId(): Int = R.layout.fragment_user_chart

    override fun useEventBus(): Boolean = true

    /**
     * formatTimeType turns a selector type into the label used in click tracking: -1 gives "all",
     * and 30 gives "30".
     */
    companion object {
        fun newInstance() = UserShowChartFragment()

        // -1 表示全部时间
        fun formatTimeType(i: Int): String = if (i == -1) "all" else i.toString()
    }

    /**
     * userId and accountIndex override base-class properties and stay 0 until initViews copies
     * them from the view model.
     */
    override var userId: Int = 0
    override var accountIndex = 0
    /**
     * account and brokerId identify the account whose socket signals this page accepts; until
     * initViews they are "" and 0, which resubscribeAccount treats as not subscribable.
     */
    private var account = ""
    private var brokerId: Int = 0
    /**
     * Null until initViews runs, so every read goes through ?. and falls back to a default.
     */
    private var viewModel: UserViewModel? = null

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initViews() {
        // Keyed lookup on the activity's provider, so every fragment in the same activity that
        // uses this key shares one UserViewModel; requireActivity throws if the fragment is not
        // attached.
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        viewModel?.run {
            this@UserShowChartFragment.userId = this.uid
            this@UserShowChartFragment.accountIndex = this.accountIndex
            this@UserShowChartFragment.brokerId = this.brokerId
            this@UserShowChartFragment.account = this.account
        }
        // Listeners are registered before initData issues any load, so range changes made after
        // the first data arrives are already handled.
        setupChartListeners()
    }

    override fun initData() {
        // Falls back to 180 when the view model is absent; the same value is passed to the
        // matching load below, so each selector's default matches the data first requested.
        mBinding.chartBalanceEquity.setDefaultTime(viewModel?.getDefaultChartTime() ?: 180)
        mBinding.chartTlps.setDefaultTime(viewModel?.getDefaultChartTime() ?: 180)
        mBinding.chartPosition.setDefaultTime(viewModel?.getDefaultChartTime() ?: 180)
        mBinding.chartPieLot.setDefaultTime(viewModel?.getDefaultChartTime() ?: 180)
        mBinding.chartPositionTime.setDefaultTime(viewModel?.getDefaultChartTime() ?: 180)

        // Empty states are shown first so each chart has content until its callback delivers a
        // model; the two monthly charts get no default time, and their loads take no time
        // argument.
        mBinding.chartMonthlyIncome.setNoDataState()
        mBinding.chartMonthReturn.setNoDataState()
        mBinding.chartBalanceEquity.setNoDataState()
        mBinding.chartTlps.setNoDataState()
        mBinding.chartPosition.setNoDataState()
        mBinding.chartPieLot.setNoDataState()
        mBinding.userStatisticsView.setData(UserOverviewModel.getDefaultModel())
        mBinding.chartPositionTime.setNoDataState()

        // Each load is answered by its own callback below, and no load here waits on another.
        presenter.loadProfitChart()
        presenter.loadMonthChart()
        presenter.loadBalanceEquityChart(viewModel?.getDefaultChartTime() ?: 180)
        presenter.loadTradingLotsChart(viewModel?.getDefaultChartTime() ?: 180)
        presenter.loadTradingLotsSymbols()
        presenter.loadTradeCloseOpenProfit(viewModel?.getDefaultChartTime() ?: 180)
        presenter.loadPieLots(viewModel?.getDefaultChartTime() ?: 180)
        // The symbol profit list starts with a request carrying only the default time, the same
        // one the pie chart loads with.
        val request = ProfitLotsRequest().time(viewModel?.getDefaultChartTime() ?: 180)
        presenter.loadSymbolProfit(request)
        presenter.loadPositionTime(viewModel?.getDefaultChartTime() ?: 180)
        presenter.loadOverview()
    }

    /**
     * This and the callbacks below only forward the presenter's model to one bound view.
     */
    override fun getProfitChart(model: ProfitChartModel) {
        mBinding.chartMonthlyIncome.setData(model)
    }

    override fun getMonthChart(model: MonthChartModel) {
        mBinding.chartMonthReturn.setData(model)
    }

    override fun getBalanceEquityChart(model: BalanceEquityModel) {
        mBinding.chartBalanceEquity.setData(model)
    }

    override fun getTradingLotsChart(model: TradeLotsModel) {
        mBinding.chartTlps.setData(model)
    }

    /**
     * Symbols fill the trade lots chart's symbol choice; its listener later returns the chosen
     * symbols as a string for loadTradingLotsChart.
     */
    override fun getTradingLotsSymbols(symbols: List<String>) {
        mBinding.chartTlps.setSymbols(symbols)
    }

    override fun getTradeCloseOpen(model: PositionChartModel) {
        mBinding.chartPosition.setData(model)
    }

    override fun getPieLots(model: MarketChartModel) {
        mBinding.chartPieLot.setData(model)
    }

    /**
     * The request comes back with the model, so updateListData receives the filter that produced
     * the list.
     */
    override fun getMarketList(model: MarketListModel, request: ProfitLotsRequest) {
        mBinding.chartPieLot.updateListData(model, request)
    }

    override fun getPositionTime(model: PositionTimeModel) {
        mBinding.chartPositionTime.setData(model)
    }

    override fun getOverview(model: UserOverviewModel) {
        mBinding.userStatisticsView.setData(model)
    }


    override fun getTab(): String {
        return "charts"
    }

    /**
     * Lazy loading defers data loading to the base class; dataLoaded, checked by the event
     * handlers, is the flag they use.
     */
    override fun isLazyLoadEnabled() = true

    /**
     * Each time the tab is shown, the socket is reconnected if it dropped, and a page view is
     * tracked only when the nickname is non-blank, with the score formatted to one decimal.
     */
    override fun onShow() {
        super.onShow()
        if (!NewAppSocket.Manager.getInstance().isConnected()) {
            NewAppSocket.Manager.getInstance().connect()
        }
        viewModel?.let {
            if (it.nickname.isNullOrBlank().not()) {
                StatisticsWrap.trackPageViewWithUser(
                        "${it.nickname}_#${it.accountIndex}_MT4账户评分:${DoubleUtil.formatDecimal(it.score, 1)}/10_MT4账户数据分析 - TRADEHUB 交易社区"
                )
            }
        }
    }

    /**
     * Share title built from nickname, account index and one-decimal score; missing values become
     * an empty string or 0.0.
     */
    override fun getTabTitle(): String {
        return ResUtils.getString(
                R.string.share_user_account_title_chart,
                viewModel?.nickname ?: "",
                viewModel?.accountIndex ?: "",
                DoubleUtil.formatDecimal(viewModel?.score ?: 0.0, 1)
        )
    }

    /**
     * Share text uses the server name where the title uses the score.
     */
    override fun getTabContent(): String {
        return ResUtils.getString(
                R.string.share_user_account_content_chart,
                viewModel?.nickname ?: "",
                viewModel?.accountIndex ?: "",
                viewModel?.serverName ?: ""
        )
    }

    override fun backToTop() {
        super.backToTop()
        // A synthetic ACTION_DOWN at x = left + 5, y = 0 makes the scroll view stop any running
        // fling before scrollTo, otherwise the fling could carry it away from the top again.
        mBinding.scrollView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, mBinding.scrollView.left + 5f, 0f, 0))
        mBinding.scrollView.scrollTo(0, 0)
        mBinding.scrollView.stopNestedScroll()
    }

    @Subscribe
    fun onEvent(event: UserSignalEventResponse) {
        // The event carries its own broker and account; if newSocketSignalResponse is null, the
        // Int comparison with null is false and the event is dropped.
        if (brokerId == event.newSocketSignalResponse?.identity?.brokerID) {
            if (account == event.newSocketSignalResponse?.identity?.account) {
                if (dataLoaded && isVisibleToUser()) {
                    // The handler runs on the posting thread, so the update is posted to the
                    // chart's view to reach the UI thread; the payload is wrapped in
                    // SignalEventResponse for both views.
                    mBinding.chartMonthlyIncome.post(Runnable {
                        mBinding.chartMonthlyIncome.refreshWithSignal(SignalEventResponse(event.newSocketSignalResponse))
                        mBinding.userStatisticsView.updateProfit(SignalEventResponse(event.newSocketSignalResponse))
                    })
                }
            }
        }
    }

    /**
     * Plain SignalEventResponse events are taken as the logged-in user's own, so they are applied
     * only when this page shows that same broker and account.
     */
    @Subscribe
    fun onEvent(event: SignalEventResponse) {
        if (brokerId == UserManager.getBrokerId()) {
            if (account == UserManager.getAccountNumber()) {
                if (dataLoaded && isVisibleToUser()) {
                    mBinding.chartMonthlyIncome.post(Runnable {
                        mBinding.chartMonthlyIncome.refreshWithSignal(event)
                        mBinding.userStatisticsView.updateProfit(event)
                    })
                }
            }
        }
    }

    /**
     * Runs on the main thread; after a socket reconnect, the account is resubscribed only if this
     * tab has loaded and is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        if (dataLoaded && isVisibleToUser()) {
            // 重新订阅
            resubscribeAccount()
        }
    }

    /**
     * Pauses signals only for accounts other than the logged-in one; the user's own account stays
     * subscribed.
     */
    fun subscribeAccount() {
        if (brokerId != UserManager.getBrokerId()
                || account != UserManager.getAccountNumber()) {
            // 非当前登录用户的账户才暂停订阅
            NewAppSocket.Manager.getInstance().getSocket()?.pauseSignal(brokerId, account)
        }
    }

    private fun resubscribeAccount() {
        // 重新订阅
        if (brokerId > 0 && account.isNotBlank()) {
            NewAppSocket.Manager.getInstance().getSocket()?.subscribeSignal(brokerId, account)
        }
    }

    /**
     * Each time selector logs a click tagged with nickname and account index, then reloads its
     * chart with the selected type; for example, choosing all time sends type -1, which is tracked
     * as "all".
     */
    private fun setupChartListeners() {
        mBinding.chartMonthlyIncome.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                StatisticsWrap.trackClickEventWithUser(
                        viewModel?.nickname + "_#" + viewModel?.accountIndex + "/" + "展示页/账户/图表/成长",
                        "成长_${formatTimeType(item.type)}"
                )
                presenter.loadProfitChart(item.type)
            }

        })
        mBinding.chartBalanceEquity.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                StatisticsWrap.trackClickEventWithUser(
                        viewModel?.nickname + "_#" + viewModel?.accountIndex + "/" + "展示页/账户/图表/净值余额",
                        "净值余额_${formatTimeType(item.type)}"
                )
                presenter.loadBalanceEquityChart(item.type)
            }

        })
        // The trade lots chart reports time and symbols together, so both reach the presenter in
        // one call.
        mBinding.chartTlps.setOnCheckedChangeListener(object : TradeLotsChartWrapper.OnCheckedChangeListener {
            override fun onTimeCheckedChanged(time: Int, symbols: String) {
                StatisticsWrap.trackClickEventWithUser(
                        viewModel?.nickname + "_#" + viewModel?.accountIndex + "/" + "展示页/账户/图表/交易量",
                        "交易量_${formatTimeType(time)}"
                )
                presenter.loadTradingLotsChart(time, symbols)
            }
        })
        mBinding.chartPosition.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                StatisticsWrap.trackClickEventWithUser(
                        viewModel?.nickname + "_#" + viewModel?.accountIndex + "/" + "展示页/账户/图表/每周收益",
                        "每周收益_${formatTimeType(item.type)}"
                )
                presenter.loadTradeCloseOpenProfit(item.type)
            }
        })
        // A time change on the pie chart reloads the pie and rebuilds the symbol profit request
        // with only the new time, so earlier list filters are dropped.
        mBinding.chartPieLot.setOnCheckedChangeListener(object : MarketChartWrapper.OnCheckedChangeListener {
            override fun onChartCheckedChanged(item: TimeSelectorBean) {
                StatisticsWrap.trackClickEventWithUser(
                        viewModel?.nickname + "_#" + viewModel?.accountIndex + "/" + "展示页/账户/图表/品种偏好",
                        "品种偏好_${formatTimeType(item.type)}"
                )
                presenter.loadPieLots(item.type)
                val request = ProfitLotsRequest()
                request.time(item.type)
                presenter.loadSymbolProfit(request)
            }

            // Filter changes made in the list pass the chart's own request through unchanged.
            override fun onListCheckedChanged(equest: ProfitLotsRequest) {
                presenter.loadSymbolProfit(equest)
            }
        })

        mBinding.chartPositionTime.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                StatisticsWrap.trackClickEventWithUser(
                        viewModel?.nickname + "_#" + viewModel?.accountIndex + "/" + "展示页/账户/图表/持仓时间",
                        "持仓时间_${formatTimeType(item.type)}"
                )
                presenter.loadPositionTime(item.type)
            }

        })

        // One shared handler vibrates for 10 ms when a value is selected; it is attached to five
        // charts, and the pie lot and position time charts get none.
        val chartValueSelectedImpl = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                VibratorUtil.Vibrate(activityInstance, 10)
            }
        }
        mBinding.chartMonthlyIncome.mChartValueSelectedImpl = chartValueSelectedImpl
        mBinding.chartMonthReturn.mChartValueSelectedImpl = chartValueSelectedImpl
        mBinding.chartBalanceEquity.mChartValueSelectedImpl = chartValueSelectedImpl
        mBinding.chartTlps.mChartValueSelectedImpl = chartValueSelectedImpl
        mBinding.chartPosition.mChartValueSelectedImpl = chartValueSelectedImpl
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
