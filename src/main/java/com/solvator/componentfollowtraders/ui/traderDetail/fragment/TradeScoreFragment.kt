/*
 * Shows a trader's score page made of four chart wrappers (profit, balance, symbol and follow
 * profit), which the presenter fills through the View callbacks. onCreate takes the user id,
 * account index and trader flag from the bean given to newInstance, or from the arguments Bundle
 * when that bean is null. The View getters hand those values back, and initData starts the data
 * requests. Selecting a value in one chart dismisses the markers in the other three, and a tap on
 * the parent layout dismisses all four. The companion builds MPAndroidChart line and bar data with
 * shared styling.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTradeScoreBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.solvator.componentfollowtraders.widget.chart.FollowProfitWrapper
import com.solvator.componentfollowtraders.widget.chart.TradeBalanceChartWrapper
import com.solvator.componentfollowtraders.widget.chart.TradeProfitChartWrapper
import com.solvator.componentfollowtraders.widget.chart.TradeSymbolChartWrapper
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * 交易评分
 */
class TradeScoreFragment :
    MFragment<TradeSocreFragmentPresenter, FollowtradersFragmentTradeScoreBinding>(),
    TradeSocreFragmentPresenter.View,
    TradeProfitChartWrapper.OnItemClickListener,
    TradeBalanceChartWrapper.OnItemClickListener,
    TradeSymbolChartWrapper.OnItemClickListener,
    ChartValueSelectedImpl {

    /**
     * Both ids keep -1 until onCreate copies real values, and getAccountIndex and getUserId return
     * whatever is stored here.
     */
    private var accountIndex: Int =-1
    private var userId: Int  =-1
    private var traderDetailBean: TraderDetailTransferBean? =null
    /**
     * Null means the flag was never given; isTrader() reads null as true.
     */
    private var trader : Boolean? =null

    companion object {
        /**
         * Builds one LineDataSet per label, pairing labels[i] with entries[i]. A label with no
         * matching entry list gets an empty set, so three labels and two lists give a third, empty
         * line. colors needs at least labels.size items, or colors[i] throws.
         */
        @JvmStatic
        fun createLineData(labels: Array<String>, colors: IntArray, highlightEnabled :Boolean,  vararg entries: List<Entry>): LineData {
            val dataSets: MutableList<ILineDataSet> = ArrayList()
            for (i in labels.indices) {
                val entryList: List<Entry> =
                    if (entries.size > i) entries[i] else ArrayList()
                val set1: LineDataSet
                set1 = LineDataSet(entryList, labels[i])
                set1.axisDependency = YAxis.AxisDependency.LEFT //左y轴
                set1.setColors(colors[i])
                set1.lineWidth = 2f //线宽
                set1.circleRadius = 3f //圆点半径
                set1.setFillAlpha(65)
                set1.fillColor = colors[i]
                set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                set1.setDrawValues(false) //不要显示label

                set1.isAutoLabelColor = true //自定义高亮箭头颜色为跟随线条颜色
                set1.drawPosition = Highlight.DrawPosition.ALL //高亮的箭头显示在折线上方/下方
                set1.enableDashedHighlightLine(10f, 0f, 0f) //开启高亮辅助线显示,并设置长宽
                // A single entry draws no line segment, so the circle is the only mark that shows
                // the point.
                if (entryList.size == 1){
                    set1.setDrawCircles(true) //只有一个点的时候显示辅助点
                }else{
                    set1.setDrawCircles(false)
                }
                set1.setDrawCircleHole(true)
                // Each circle is white with a hole filled in the set's own color. The 4f radius
                // set below replaces the 3f set earlier.
                set1.setCircleColors(*intArrayOf(Color.WHITE))
                set1.circleRadius = 4f
                set1.circleHoleRadius = 3f
                set1.setCircleColorHole(colors[i])
                set1.highLightColor = ResUtils.getColor(R.color.color_FF7241)
                set1.setDrawHighlightIndicators(false) //是否显示Highlight的按钮
                set1.setDrawHorizontalHighlightIndicator(false)
                set1.setDrawVerticalHighlightIndicator(true)
                set1.highlightLineWidth = 2f //Highlight辅助线
                // When highlightEnabled is false, touching this line shows no highlight line or marker.
                set1.isHighlightEnabled = highlightEnabled // false 去掉 高亮情况
                set1.overflowCoordinateLineBottomDy = 8f
                dataSets.add(set1)
            }
            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            return data
        }

        /**
         * Colors each bar by the sign of its y value. Negative bars get color_F6655B, highlighted
         * as color_c7443b. Zero and positive bars get color_37B992, highlighted as color_12946e.
         */
        @JvmStatic
        fun createBarData(currentDayList: List<BarEntry>): BarData {
            val colors: MutableList<Int> = ArrayList()
            val highLightColors: MutableList<Int> = ArrayList()
            val set = BarDataSet(currentDayList, "")
            currentDayList.forEach {
                if (it.y < 0) {
                    colors.add(ResUtils.getColor(R.color.color_F6655B))
                    highLightColors.add(ResUtils.getColor(R.color.color_c7443b))
                } else {
                    colors.add(ResUtils.getColor(R.color.color_37B992))
                    highLightColors.add(ResUtils.getColor(R.color.color_12946e))
                }
            }
            // The color lists are filled in entry order, so colors[i] matches bar i.
            set.colors = colors
            set.valueTextColor = Color.rgb(60, 220, 78)
            set.valueTextSize = 10f
            set.axisDependency = YAxis.AxisDependency.LEFT //左y轴
            set.setDrawValues(false) //不要显示label
            set.isHighlightEnabled = true
            set.highLightColors = highLightColors
            set.highLightColor = ResUtils.getColor(R.color.color_FF7241)
            set.isHighlightLineEnabled = true  //开启Highlight
            set.highlightLineWidth = 2f //Highlight辅助线
            set.overflowCoordinateLineBottomDy = 8f
            val data = BarData(set)


            // Bar width shrinks as the bar count falls: 2 bars give 0.1f, 5 give 0.3f, and 7 or
            // more give 0.41f. An empty list also takes 0.1f.
            if (currentDayList.size <= 2) {
                data.barWidth = 0.1f
            } else if (currentDayList.size < 7) {
                data.barWidth = 0.3f
            } else {
                data.barWidth = 0.41f //柱子的宽度
            }
            return data
        }

        /**
         * The bean is held in a field, and its ids and trader flag are also copied into the
         * arguments Bundle, so a fragment the system rebuilds reads them from there.
         */
        fun newInstance(bean: TraderDetailTransferBean?): TradeScoreFragment {
            val fragment = TradeScoreFragment()
            val args = Bundle()
            bean?.let {
                args.putInt("userId", it.userId)
                args.putInt("accountIndex", it.accountIndex)
                // The key is left out when isTrader is null, so onCreate's containsKey check
                // leaves trader null.
                it.isTrader?.let { t -> args.putBoolean("isTrader", t) }
            }
            fragment.arguments = args
            fragment.traderDetailBean = bean
            return fragment
        }
    }



    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun isTrader(): Boolean {
        // With no flag from the bean or the arguments, the page is treated as a trader's.
        return trader ?: true
    }

    override fun initData() {
        // Starts five separate requests. The 2 passed to the profit and balance requests is the
        // same position argument that onReloadProfit and onReloadBalance forward later.
        mPresenter.getOverviewOfAccount()
        mPresenter.getProfitData(2)
        mPresenter.getBalanceEntriesData(2)
        mPresenter.getFollowProfit()
        // 当月第一天零点的秒级时间戳
        val startTime = DateTime(DateTime.now().year().get(),
            DateTime.now().monthOfYear().get(), 1, 0, 0).millis/1000
        mPresenter.getSymbolMonthAnalysis(startTime, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the ids from the bean so the presenter's getters return them instead of the -1
        // defaults. With a null bean the values are read from the arguments, and the defaults
        // stay for any that are missing.
        traderDetailBean?.let {
            userId= it.userId
            accountIndex  = it.accountIndex
            trader = it.isTrader
        } ?: arguments?.let {
            userId = it.getInt("userId", -1)
            accountIndex = it.getInt("accountIndex", -1)
            // containsKey is needed because getBoolean would give false for a missing key. That
            // would make isTrader() false instead of falling back to true.
            if (it.containsKey("isTrader")) trader = it.getBoolean("isTrader")
        }
    }

    /**
     * Reload callbacks from the chart wrappers pass the chosen position straight to the presenter.
     * The presenter answers through the set… methods below.
     */
    override fun onReloadBalance(position: Int) {
        mPresenter.getBalanceEntriesData(position)
    }


    /**
     * Only position reaches the presenter; timeType is not passed on.
     */
    override fun onReloadProfit(position: Int, timeType: Int) {
        mPresenter.getProfitData(position)
    }

    override fun onReloadSymbol(type: Int, time: Long) {
        // The presenter takes the time first and the type second, which is the reverse of this
        // callback's order.
        mPresenter.getSymbolMonthAnalysis(time, type)
    }

    /**
     * Keeps at most one marker on screen. Whichever wrapper reports a selection, the other three
     * dismiss theirs, and a wrapper of any other type changes nothing.
     */
    override fun onValueSelected(wrapper: ConstraintLayout) {
        when (wrapper) {
            is TradeProfitChartWrapper -> {
                mBinding.balanceChart.setDismissMarkView()
                mBinding.symbolChart.setDismissMarkView()
                mBinding.followProfitWrapper.setDismissMarkView()
            }
            is TradeBalanceChartWrapper -> {
                mBinding.profitChart.setDismissMarkView()
                mBinding.symbolChart.setDismissMarkView()
                mBinding.followProfitWrapper.setDismissMarkView()
            }
            is TradeSymbolChartWrapper -> {
                mBinding.profitChart.setDismissMarkView()
                mBinding.balanceChart.setDismissMarkView()
                mBinding.followProfitWrapper.setDismissMarkView()
            }
            is FollowProfitWrapper -> {
                mBinding.profitChart.setDismissMarkView()
                mBinding.balanceChart.setDismissMarkView()
                mBinding.symbolChart.setDismissMarkView()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate runs before onViewCreated, so isTrader() already reflects the bean or arguments
        // here.
        mBinding.profitChart.setTrader(isTrader())
        initChartListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_trade_score
    }

    override fun setBalanceEntriseChart(
        equities: ArrayList<Entry>,
        balance: ArrayList<Entry>,
        dateList: ArrayList<String>,
        depositAndWithdrawEntryList: ArrayList<Entry>,
        equitiesListReal: SparseArray<Double>,
        balanceListReal: SparseArray<Double>
    ) {
        // The deposit and withdraw entries go before dateList here, because that is the wrapper's
        // parameter order.
        mBinding.balanceChart.setChartData(
            equities,
            balance,
            depositAndWithdrawEntryList,
            dateList,
            equitiesListReal,
            balanceListReal
        )
    }

    override fun setFollowProfitDoubleBarChart(
        followProfit: ArrayList<BarEntry>,
        followVolunm: ArrayList<BarEntry>,
        nickNames: ArrayList<String>,
        nickNamesOrigin: ArrayList<String>,
        followProfitReal: SparseArray<Double>
    ) {
        // Hands the follow profit bars, volume bars and both name lists to the follow profit
        // wrapper unchanged.
        mBinding.followProfitWrapper.setFollowProfitData(
            followProfit,
            followVolunm,
            nickNames,
            nickNamesOrigin,
            followProfitReal
        )
    }

    override fun setOverViewOfAccountResponse(response: GetOverviewOfAccountResponse) {
        // The overview response only feeds the symbol chart.
        mBinding.symbolChart.setOverViewOfAccountResponse(response)

    }

    override fun setProfitChartFollower(
        totalList: ArrayList<Entry>,
        totalSelfMoney: ArrayList<Entry>,
        totalFollowMoney: ArrayList<Entry>,
        dateList: ArrayList<String>,
        totalListReal: SparseArray<Double>,
        totalSelfMoneyReal: SparseArray<Double>,
        totalFollowMoneyReal: SparseArray<Double>
    ) {
        // Sends the total, self and follow series with their real-value sparse arrays to the
        // profit chart in one call.
        mBinding.profitChart.setMultiProfitData(
            totalList,
            totalSelfMoney,
            totalFollowMoney,
            dateList,
            totalListReal,
            totalSelfMoneyReal,
            totalFollowMoneyReal
        )
    }

    override fun setSymbolMonthBarChart(
        long: ArrayList<Double>,
        short: ArrayList<Double>,
        count: ArrayList<Double>,
        nickNames: ArrayList<String>,
        type: Int
    ) {
        // Passes the long, short and count lists, the names and the type unchanged to the symbol
        // chart.
        mBinding.symbolChart.loadSymbolData(long, short, count, nickNames, type)
    }

    override fun showLastUpdataTime(first: String) {
        // first must be a decimal count of seconds, or toLong throws NumberFormatException. The
        // time is shown in a fixed UTC+8 zone whatever the device zone. 'GMT' is quoted literal
        // text, so the output ends in "(GMT+08:00)".
        val res = ResUtils.getString(R.string.followtraders_last_update)+
                " "+DateTime(first.toLong() * 1000, DateTimeZone.forOffsetHours(8)).toString("yyyy/MM/dd HH:mm('GMT'+08:00)")
        mBinding.lastUpdateTime.text = res

    }

    /**
     * Only these three wrappers get setListener, matching the three OnItemClickListener interfaces
     * this fragment implements. The follow profit wrapper is only wired for value selection.
     */
    fun initChartListeners() {
        mBinding.profitChart.setListener(this)
        mBinding.balanceChart.setListener(this)
        mBinding.symbolChart.setListener(this)
        // Tapping outside the charts clears every marker, including the follow profit one.
        mBinding.parentLayout.setOnClickListener {
            mBinding.profitChart.setDismissMarkView()
            mBinding.balanceChart.setDismissMarkView()
            mBinding.symbolChart.setDismissMarkView()
            mBinding.followProfitWrapper.setDismissMarkView()
        }
        // All four wrappers report selections to onValueSelected, which is how one chart's
        // selection clears the others.
        mBinding.profitChart.setOnChartValueSelectedListener(this)
        mBinding.balanceChart.setOnChartValueSelectedListener(this)
        mBinding.symbolChart.setOnChartValueSelectedListener(this)
        mBinding.followProfitWrapper.setOnChartValueSelectedListener(this)
    }

    /**
     * Reports lazy loading as enabled to the MFragment base.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true;

    }



}
