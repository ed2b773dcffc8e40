/*
 * Shows a trader's trading-behaviour charts. onCreate reads the transfer bean from the arguments,
 * initEventAndData connects five chart wrappers back to this fragment, and loadData asks the
 * presenter for every data set. The presenter replies through the View setters, each of which
 * hands its lists to one wrapper in mBinding. Wrapper reload callbacks return to the presenter
 * with new parameters. Selecting a value in one chart clears the markers on the other four.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.SparseArray
import android.view.MotionEvent

import com.solvator.basiclib.event.BackTopEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTradeBehaviorBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.solvator.componentfollowtraders.widget.chart.PostionTimeWrapper
import com.solvator.componentfollowtraders.widget.chart.ProfitLossAnalysisWrapper
import com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper
import com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper
import com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class TradeBehaviorFragment : MFragment<TradeBehaviorFragmentPresenter, FollowtradersFragmentTradeBehaviorBinding>(),
    TradeBehaviorFragmentPresenter.View, ProfitLossAnalysisWrapper.OnReloadProfitLossChartListener,
    PostionTimeWrapper.OnGetOrderHoldinDateListener, TradeProfitChartWrapper.OnItemClickListener,
    TradeBalanceChartWrapper.OnItemClickListener,
    TradeSymbolChartWrapper.OnItemClickListener, ChartValueSelectedImpl {


    /**
     * Nullable so that isTrader can fall back to false when no transfer bean was supplied.
     */
    private var traderFlag: Boolean? = null
    /**
     * Stays 0 when the arguments carry no bean, because only onCreate assigns it.
     */
    private var userId: Int = 0
    private var transferBean: TraderDetailTransferBean? = null
    /**
     * -1 is kept when no bean was passed. The value is exposed through getAccountIndex.
     */
    private var accountIndex = -1
    /**
     * These two defaults are passed as orderType and timetype on the first profit/loss load in
     * loadData.
     */
    private var defaultOrderType = 5
    private var defaultTimeType = 7

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getAccountIndex() = accountIndex

    /**
     * Turns a chart x value into a duration label from the presenter's position list. The float is
     * truncated to an index, so 2.7 reads entry 2. An empty list or an index past the end returns
     * an empty string. For 93784 seconds: day = 1, hour = (93784 - 86400) / 3600 = 2, minutes =
     * (7384 - 7200) / 60 = 3, which gives "1d2h3m".
     */
    override fun getOrderHoldingDate(value: Float): String {
        var date = ""
        val list = mPresenter.getPositionList()
        if (list.isNotEmpty()) {
            if (value.toInt() < list.size) {
                // positionDuration is treated as whole seconds. toInt drops any fraction.
                val totalSeconds = list[value.toInt()].positionDuration.toInt()

                val day = totalSeconds / (24 * 60 * 60)
                val hour = (totalSeconds - day * (24 * 60 * 60)) / (60 * 60)
                val minutes = (totalSeconds - day * (24 * 60 * 60) - hour * (60 * 60)) / 60

                // Units that are zero are left out, so 86460 seconds prints "1d1m" with no hour
                // part.
                if (day > 0) {
                    date = "${day}d"
                }
                if (hour > 0) {
                    date += "${hour}h"
                }
                if (minutes > 0) {
                    date += "${minutes}m"
                }

                // Anything under a minute, such as 45 seconds, would otherwise give an empty
                // label, so it prints "0m" instead.
                if (day == 0 && hour == 0 && minutes == 0) {
                    date = "0m"
                }
            }
        }
        return date

    }

    override fun getUserId() = userId


    /**
     * Fires every chart request at once. Each presenter reply arrives through its own View setter,
     * so the calls do not depend on one another's order.
     */
    override fun loadData() {
        mPresenter.loadOverviewOfAccount()
        mPresenter.loadOrdersHoldingChart(0)
        mPresenter.loadBuySellPieChart()
        mPresenter.loadProfitLossChart(defaultTimeType, defaultOrderType, false)
        mPresenter.loadSymbolChart(0)
        mPresenter.loadProfitData(2, 1)
        mPresenter.loadBalanceEntries(2)

        // first day of the current month, passed on in seconds
        val startDay = DateTime(
            DateTime.now().year().get(),
            DateTime.now().monthOfYear().get(),
            1,
            0,
            0
        )
        // The Joda constructor with no zone argument builds this midnight in the default time
        // zone. The resulting epoch value therefore depends on the device's zone.
        val time = startDay.millis
        mPresenter.loadSymbolMonthChart(time / 1000, 1)


    }

    /**
     * A missing bean or a null flag is treated as not a trader.
     */
    override fun isTrader() = traderFlag ?: false


    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_trade_behavior
    }

    /**
     * Reads the bean under the same key that newInstance writes. If it is absent, userId,
     * accountIndex and traderFlag keep their defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transferBean = arguments?.getParcelable("trader_detail_transfer_bean")
        transferBean?.let {
            userId = it.userId
            accountIndex = it.accountIndex
            traderFlag = it.isTrader
        }
    }


    /**
     * Simulates a drag gesture on the scroll view to bring it back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BackTopEvent) {
        // The gesture presses at y 0 and moves to Integer.MAX_VALUE. That drag distance exceeds
        // any scroll offset, so the view is pulled back to its top before ACTION_UP ends the
        // gesture.
        val frameview = mBinding.scrollView

        val eventTime = SystemClock.uptimeMillis()

        var motionEvent = MotionEvent.obtain(
            eventTime, eventTime,
            MotionEvent.ACTION_DOWN, frameview.left + 5f, 0f, 0
        )
        // ACTION_DOWN must go first. Without it, the following move has no gesture to belong to.
        frameview.dispatchTouchEvent(motionEvent)
        motionEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
            frameview.left + 5f, Integer.MAX_VALUE.toFloat(), 0
        )
        frameview.dispatchTouchEvent(motionEvent)
        motionEvent = MotionEvent.obtain(
            SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
            frameview.left + 5f, Integer.MAX_VALUE.toFloat(), 0
        )
        frameview.dispatchTouchEvent(motionEvent)
    }

    /**
     * Forwards the position chosen in the balance wrapper and re-requests balance entries, which
     * arrive again in setBalanceEntriseChart.
     */
    override fun onReloadBalance(position: Int) {
        mPresenter.loadBalanceEntries(position)
    }

    /**
     * Re-requests profit data with the wrapper's position and time type. The reply arrives in
     * setProfitChart.
     */
    override fun onReloadProfit(position: Int, timetype: Int) {
        mPresenter.loadProfitData(position, timetype)
    }

    /**
     * isChangeTimeType is passed through unchanged, so the presenter can tell a time-type switch
     * from an order-type switch.
     */
    override fun onReloadProfitLossData(
        timetype: Int,
        orderType: Int,
        isChangeTimeType: Boolean
    ) {
        mPresenter.loadProfitLossChart(timetype, orderType, isChangeTimeType)
    }

    /**
     * The wrapper reports (type, time) but the presenter takes (time, type), so the arguments are
     * swapped here on purpose.
     */
    override fun onReloadSymbol(type: Int, time: Long) {
        mPresenter.loadSymbolMonthChart(time, type)
    }

    /**
     * The wrapper that reported the selection keeps its marker and the other four are dismissed. A
     * wrapper of any other type changes nothing.
     */
    override fun onValueSelected(wrapper: ConstraintLayout) {
        if (wrapper is TradeProfitChartWrapper) {
            mBinding.balance.setDismissMarkView()
            mBinding.symbol.setDismissMarkView()
            mBinding.profitLoss.setDismissMarkView()
            mBinding.positionTime.setDismissMarkView()
        } else if (wrapper is TradeBalanceChartWrapper) {
            mBinding.profit.setDismissMarkView()
            mBinding.symbol.setDismissMarkView()
            mBinding.profitLoss.setDismissMarkView()
            mBinding.positionTime.setDismissMarkView()
        } else if (wrapper is TradeSymbolChartWrapper) {
            mBinding.profit.setDismissMarkView()
            mBinding.balance.setDismissMarkView()
            mBinding.profitLoss.setDismissMarkView()
            mBinding.positionTime.setDismissMarkView()
        } else if (wrapper is ProfitLossAnalysisWrapper) {
            mBinding.profit.setDismissMarkView()
            mBinding.balance.setDismissMarkView()
            mBinding.symbol.setDismissMarkView()
            mBinding.positionTime.setDismissMarkView()
        } else if (wrapper is PostionTimeWrapper) {
            mBinding.profit.setDismissMarkView()
            mBinding.balance.setDismissMarkView()
            mBinding.symbol.setDismissMarkView()
            mBinding.profitLoss.setDismissMarkView()
        }


    }


    /**
     * The trader flag is set on the profit wrapper before its listener is attached. A click on the
     * empty content area clears the markers on all five charts.
     */
    override fun initEventAndData() {
        mBinding.profit.setTrader(isTrader())
        mBinding.profit.setListener(this)
        mBinding.balance.setListener(this)
        mBinding.symbol.setListener(this)
        mBinding.profitLoss.setListener(this)
        mBinding.positionTime.setListener(this)
        mBinding.contentLayout.setOnClickListener {
            mBinding.profit.setDismissMarkView()
            mBinding.balance.setDismissMarkView()
            mBinding.symbol.setDismissMarkView()
            mBinding.profitLoss.setDismissMarkView()
            mBinding.positionTime.setDismissMarkView()
        }

        // All five wrappers report selections to onValueSelected, which is what keeps the
        // cross-chart marker clearing working.
        mBinding.profit.setOnChartValueSelectedListener(this)
        mBinding.balance.setOnChartValueSelectedListener(this)
        mBinding.symbol.setOnChartValueSelectedListener(this)
        mBinding.positionTime.setOnChartValueSelectedListener(this)
        mBinding.profitLoss.setOnChartValueSelectedListener(this)


    }

    /**
     * The parameter order differs from setChartData, which takes the deposit/withdraw entries
     * before the date list. The arguments are reordered here.
     */
    override fun setBalanceEntriseChart(
        equities: ArrayList<Entry>,
        balance: ArrayList<Entry>, dateList: ArrayList<String>,
        depositAndWithdrawEntryList: ArrayList<Entry>, equitiesListReal: SparseArray<Double>,
        balanceListReal: SparseArray<Double>
    ) {
        mBinding.balance.setChartData(
            equities,
            balance,
            depositAndWithdrawEntryList,
            dateList,
            equitiesListReal,
            balanceListReal
        )
    }

    /**
     * The "Real" sparse arrays go along with the plotted entries, so the wrapper receives the real
     * values next to the chart points.
     */
    override fun setProfitChart(
        totalList: ArrayList<Entry>,
        currentDayList: ArrayList<BarEntry>, dateList: ArrayList<String>,
        totalListReal: SparseArray<Double>, currentDayReal: SparseArray<Double>
    ) {
        mBinding.profit.setProfitData(
            totalList, currentDayList, dateList, totalListReal, currentDayReal
        )
    }


    override fun setSymbolProfitDoubleBarChart(
        allProfit: ArrayList<BarEntry>,
        nickNames: ArrayList<String>, type: Int
    ) {

    }

    /**
     * Passes the long, short and count series straight to the symbol wrapper, along with the names
     * and the type from the presenter.
     */
    override fun setSymbolMonthBarChart(
        long: ArrayList<Double>, short: ArrayList<Double>,
        count: ArrayList<Double>, nickNames: ArrayList<String>, type: Int
    ) {
        mBinding.symbol.loadSymbolData(long, short, count, nickNames, type)
    }

    override fun setSymbolTradeVolumnOrders(entries: ArrayList<PieEntry>, label: String?) {

    }

    override fun setBuySellPieLineChart(
        buyMoreCircle: Float,
        sellLessCircle: Float,
        buyMoreLine: Float,
        sellLessLine: Float
    ) {

    }

    /**
     * Forwards the two bar series to the profit/loss wrapper with the type the presenter supplies.
     */
    override fun setProfitLossDoubleBarChart(
        buyMore: ArrayList<BarEntry>,
        sellLess: ArrayList<BarEntry>, nickNames: ArrayList<String>, type: Int
    ) {
        mBinding.profitLoss.setData(buyMore, sellLess, nickNames, type)
    }

    /**
     * The type argument is not passed on. Only the response, the two entry lists and the real
     * values reach the wrapper.
     */
    override fun setOrdersHoldingScatterChart(
        response: PositionDurationResponse?,
        profitOrders: ArrayList<Entry>,
        lossOrders: ArrayList<Entry>,
        type: Int,
        postionTimeReal: SparseArray<Double>
    ) {
        mBinding.positionTime.setChartData(response, profitOrders, lossOrders, postionTimeReal)
    }

    /**
     * The account overview goes to the symbol wrapper, not to a chart of its own.
     */
    override fun setOverViewOfAccountResponse(response: GetOverviewOfAccountResponse) {
        mBinding.symbol.setOverViewOfAccountResponse(response)
    }

    /**
     * For an input of "0", the label ends in "1970/01/01 08:00(GMT+08:00)", placed after the
     * localized prefix and a space.
     */
    override fun showLastUpdataTime(first: String) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(ResUtils.getString(R.string.followtraders_last_update))
        stringBuilder.append(" ")
        // The input is a string of epoch seconds, so it is scaled to milliseconds for DateTime. A
        // non-numeric string throws NumberFormatException. The "GMT+08:00" text is a literal in
        // the pattern, and the time itself is formatted at that same offset.
        stringBuilder.append(
            DateTime(first.toLong() * 1000, DateTimeZone.forOffsetHours(8)).toString("yyyy/MM/dd HH:mm('GMT'+08:00)")
        )

        mBinding.lastUpdataTime.text = stringBuilder.toString()
    }


    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * A null bean is allowed. onCreate then finds nothing to read and leaves the defaults in
         * place.
         */
        fun newInstance(transferBean: TraderDetailTransferBean?): TradeBehaviorFragment {
            val tradeBehaviorFragment = TradeBehaviorFragment()
            val bundle = Bundle();
            bundle.putParcelable("trader_detail_transfer_bean", transferBean)
            tradeBehaviorFragment.arguments = bundle
            return tradeBehaviorFragment
        }
    }


}
