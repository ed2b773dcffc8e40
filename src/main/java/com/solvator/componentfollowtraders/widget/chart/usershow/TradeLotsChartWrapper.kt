/*
 * A ConstraintLayout widget that draws one series of per-day bars with MPAndroidChart, with a
 * time-range picker and an optional symbol picker. Construction inflates the binding, styles the
 * chart, wires the listeners and fills the five time options, in that order. Callers push data
 * through setData or updateChart, which builds a single-colour BarData, installs axis formatters
 * and a marker bound to the given timestamp list, scales the left axis and assigns the data; empty
 * input switches to setNoDataState instead. Both pickers report through the one
 * OnCheckedChangeListener, sharing the state held in timeType and selectedSymbols.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.getXDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.PopupAnimation
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartTradeCountBinding
import com.solvator.componentfollowtraders.viewModel.usershow.TradeLotsModel
import com.solvator.componentfollowtraders.widget.SymbolSelectorPop
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 跟单数统计图
 */
class TradeLotsChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),CompoundButton.OnCheckedChangeListener {
    private var mContext: Context? = null
    /**
     * Holds only binding.checkBox, added in initView.
     */
    private var checkBoxes: MutableList<CheckBox>? = null
    /**
     * Last data built by updateChart; setMaxMin reads it, so it must be assigned before setMaxMin
     * runs.
     */
    private var barData: BarData? = null
    private var barDataSet: BarDataSet? = null
    /**
     * Receives this wrapper itself, not the entry, whenever a bar is tapped.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    private lateinit var binding: FollowtradersChartTradeCountBinding
    /**
     * Shared by both pickers: the symbol pop reads it as the prior selection and overwrites it,
     * and the time pop joins its titles into the callback string.
     */
    private val selectedSymbols: MutableSet<TimeSelectorBean> = mutableSetOf()

    /**
     * Day count of the chosen range, 180 until setDefaultTime or the time pop changes it; the
     * option titled by R.string.all uses -1.
     */
    private var timeType = 180

    /**
     * Filled once in initListener; setDefaultTime flips the isSelected flags of these same beans
     * that TimeSelectorPop is given.
     */
    val timeList = mutableListOf<TimeSelectorBean>()

    init {
        // Binding must exist first because initView, initChart and initListener all read it.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.followtraders_chart_trade_count,
                this,
                true
            )
        initView(context)
        initChart()
        initListener()
    }

    private fun initChart() {
        val combinedChart: CustomFollowProfitBarChart = binding.chart

        combinedChart.description?.setEnabled(false)

        combinedChart.setBackgroundColor(Color.WHITE)
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBarShadow(false)
        // Highlights pick a single entry rather than a whole stacked bar.
        combinedChart.isHighlightFullBarEnabled = false

        // 设置图例（legends）
        combinedChart.legend?.setEnabled(false)

        // Zoom and pinch are off so the bars keep a fixed layout.
        combinedChart.setScaleEnabled(false)
        combinedChart.setPinchZoom(false)
        combinedChart.setMinOffset(0f)

        binding.chart.xAxis?.let {

            // 10sp is turned into pixels and then into dp, because the axis setter takes dp.
            it.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            it.setDrawGridLines(false)
            it.setPosition(XAxis.XAxisPosition.BOTTOM)
            //设置轴线颜色
            it.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            it.setAxisLineWidth(1f)  //设置轴宽度
            it.setDrawAxisLine(false)

            it.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            it.setAvoidFirstLastClipping(true)
            // Bars sit at x = 0, 1, 2…, so a -0.5 minimum and 0.5 max space give each end bar half
            // a slot; seven bars span -0.5 to 6.5.
            it.setAxisMinimum(-0.5f)
            it.setSpaceMax(0.5f)

            it.setXOffset(0f)
            it.setDrawLabelsAtEntries(true)
        }

        binding.chart.axisLeft?.let {
            it.setDrawGridLines(true)
            // Initial value only; setMaxMin replaces it with a forced count on every update.
            it.setLabelCount(5)
            it.setDrawAxisLine(false)
            it.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            it.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))

            it.setGridLineWidth(1f)

            it.setDrawZeroLine(true)

            it.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            it.setZeroLineWidth(1f)
            it.setXOffset(11f)

            // No extra top or bottom space, so the visible range is exactly the maximum and
            // minimum that setMaxMin sets.
            it.setSpaceTop(0f)
            it.setSpaceBottom( 0f)
            it.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

            // Only the left axis carries values; setBarData binds the data set to LEFT.
            binding.chart.axisRight?.setEnabled(false)
        }
    }

    private fun initListener() {
        binding.checkBox.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLotsChartWrapper)
            }

            override fun onNothingSelected() {
            }

        })

        // Options appear in the pop in this order; the third argument becomes timeType when
        // picked.
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_7_day),
                false,
                7
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_30_day),
                false,
                30
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_90_day),
                false,
                90
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_180_day),
                false,
                180
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.all),
                false,
                -1
            )
        )
        binding.tvSelectorTime.setOnClick {
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeList)
                        .setTitle(ResUtils.getString(R.string.time_chooser))
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // timeType is updated before the callback so the listener gets the
                                // new range, while symbols come from selectedSymbols, keeping the
                                // symbol filter; picking 30 days with A and B selected sends (30,
                                // "A,B").
                                timeType = item.type
                                val selectedSymbol = ArrayList<String>()
                                selectedSymbols.forEach {
                                    selectedSymbol.add(it.title)
                                }
                                this@TradeLotsChartWrapper.setOnCheckedChangeListener?.onTimeCheckedChanged(timeType,selectedSymbol.joinToString(","))
                                // The label changes only after the listener has been told.
                                binding.tvSelectorTime.setText(item.title)
                            }
                        })
                )
                .show()
        }
    }


    private fun initView(context: Context) {
        this.mContext = context
        checkBoxes = arrayListOf()
        checkBoxes?.add(
            binding.checkBox
        )
    }


    /**
     * Single callback for both pickers; symbols is an empty string when no filter applies.
     */
    interface OnCheckedChangeListener{
        fun onTimeCheckedChanged(time: Int, symbols: String)
    }

    // X 轴标签数量不超过 maxCount
    private fun invalidateWithLabelCounts(labelCount: Int, maxCount: Int) {
        binding.chart.also { chart ->
            chart.xAxis?.also { xAxis ->
                if (labelCount > maxCount) {
                    xAxis.setLabelCount(maxCount, true)
                } else {
                    xAxis.setLabelCount(labelCount, true)
                }

            }

        }
    }

    /**
     * 获取value
     */
    private fun parseMarkerContent(
        dateList: List<Long>,
        index: Int,
        countReal: SparseArray<Double>
    ): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        // First line is the day of dateList[index], formatted with the US locale as day,
        // abbreviated month and four-digit year.
        spanUtils.appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
            .setForegroundColor(
                ResUtils.getColor(
                    R.color.color_999999
                )
            )

        // The value line is added only when the array holds more than index mappings; with keys
        // 0..n-1 this means index has a value.
        if (countReal.size() > index) {
            val amount = countReal.get(index)
            spanUtils.append(
                ResUtils.getString(
                    R.string.followtraders_chart_count
                ) + ": "
            ).setForegroundColor(ResUtils.getColor(R.color.color_9a9a9a))
            // The formatted number is followed by a fixed unit suffix and drawn bold.
            spanUtils.append("${DoubleUtil.format3DecimalAndSetComma(amount)} Flots").setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }

        return spanUtils.create()
    }

    /**
     * Builds one data set with one colour per entry; the caller stores the result in barData.
     */
    private fun setBarData(yVals1: List<BarEntry>): BarData {
        val stackColor = mutableListOf<Int>()
        val radioColor = mutableListOf<Int>()
        val barDataSet1 = BarDataSet(yVals1, null)


        // Both colour lists get one item per entry: all bars share one fill colour and the per-bar
        // highlight colours are transparent.
        yVals1.forEach { _ ->
            stackColor.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241))
            radioColor.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }
        barDataSet1.colors = stackColor
        barDataSet1.valueTextColor = Color.rgb(60, 220, 78)
        barDataSet1.valueTextSize = 10f
        barDataSet1.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet1.setDrawValues(false)

        barDataSet1.isHighlightEnabled = true
        barDataSet1.setHighLightColors(radioColor)
        // A dashed, 1-wide highlight line in a grey colour is configured, while the bars' own
        // highlight colours stay transparent.
        barDataSet1.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_7E8DA0)
        barDataSet1.enableDashedLine(10f, 6f, 0f)
        barDataSet1.setHighlightLineEnabled(true)
        barDataSet1.setHighlightLineWidth(1f)

        val barData = BarData(barDataSet1)
        // Width is in x units, where bars are one unit apart: 2 or fewer entries get 0.1, 3 to 6
        // get 0.3, and 7 or more get 0.41, leaving a 0.59 gap.
        if (yVals1.size <= 2) {
            barData.barWidth = 0.1f
        } else if (yVals1.size < 7) {
            barData.barWidth = 0.3f
        } else {
            barData.barWidth = 0.41f
        }
        return barData
    }


    private fun setMaxMin() {
        val dataCache = this.barData
        val axisLeft = binding.chart.axisLeft
        // Data max and min, or 0.0 each when no data exists, go to YAxisUtil; its first value
        // becomes the axis top and its third the label count.
        val setYMaxMin = YAxisUtil.setYMaxMin(dataCache?.yMax?.toDouble() ?: 0.0, dataCache?.yMin?.toDouble() ?: 0.0)

        axisLeft?.setAxisMaximum(setYMaxMin.first)
        // The bottom is pinned at 0 whatever minimum the helper works out.
        axisLeft?.setAxisMinimum(0f)
        axisLeft?.setLabelCount(setYMaxMin.third, true)
    }

    fun updateChart(
        totalList: List<BarEntry>, dateList: List<Long>,
        countReal: SparseArray<Double>, isRefresh: Boolean = true
    ) {
        // Clears any highlight first so a marker from the old data is not left on the new indices.
        binding.chart.highlightValue(null)
        // Falls back to the empty state only when both lists are empty.
        if (totalList.isNullOrEmpty() && dateList.isNullOrEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = GONE
        // Stored in the field because setMaxMin reads it from there.
        barData = setBarData(totalList)
        val combinedData = CombinedData()
        combinedData.setData(barData)
        if (barData != null && barData?.dataSets != null) {
            if (barData?.dataSets!!.size > 0) {
                // Caches the first data set when one exists.
                barDataSet = barData!!.dataSets[0] as BarDataSet
            }
        }
        binding.chart.xAxis?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The axis value is rounded to the nearest index and made non-negative, so 2.4
                // reads dateList[2] and -0.4 reads dateList[0]; the closure holds this call's
                // dateList.
                val position = abs(value.roundToInt())
                return getXDayLabel(binding.chart, position, dateList)
            }
        })
        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): CharSequence {
                // With no highlight the index defaults to 0.
                var position = h?.let { abs(it.getX().roundToInt()) } ?: 0
                if (dateList.isEmpty() || position < 0) {
                    return ""
                }

                // Indices past the end fall back to the last date: with 5 dates, x = 7 shows entry
                // 4.
                if (position >= dateList.size) {
                    position = dateList.size - 1
                }
                return parseMarkerContent(dateList, position, countReal)
            }
        })
        // Turns labels back on after setNoDataState hid them.
        binding.chart.xAxis?.setDrawLabels(true)

        // Replaces the blank formatter that setNoDataState installs.
        binding.chart.axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                return YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }
        })
        // At most 4 x labels, fewer when there are fewer dates.
        invalidateWithLabelCounts(dateList.size, 4)

        // Must run after barData is set above; the chart gets its data last.
        setMaxMin()
        binding.chart.data = barData
    }

    fun setData(data: TradeLotsModel) {
        // enabled is passed through as isRefresh.
        updateChart(data.entries, data.timestamps, data.amounts, data.enabled)
    }

    fun setDefaultTime(type: Int) {
        // An unknown type is ignored; otherwise exactly one bean ends up selected. The listener is
        // not called here.
        val temp = timeList.firstOrNull { item -> item.type == type }
        if (temp != null) {
            timeList.forEach { item -> item.isSelected = false }
            temp.isSelected = true
            timeType = type
            binding.tvSelectorTime.text = temp.title
        }
    }

    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    fun setNoDataState() {
        // Empty data on a fixed 0 to 100 axis with blank labels and the no-data view shown; the
        // next updateChart undoes each of these.
        val barData = BarData()
        binding.chart.xAxis?.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return ""
            }
        })
        binding.chart.data = barData
        binding.chart.invalidate()
        binding.tvNoData.visibility = VISIBLE
    }

    fun setOnChartValueSelectedListener(chartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = chartValueSelectedImpl
    }


    /**
     * Property and setter share one name; the function below only assigns it.
     */
    var setOnCheckedChangeListener:OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(checkedChangeListener: OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = checkedChangeListener
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    fun setSymbols(symbols: List<String>) {
        // An empty list hides the selector and returns before any click handler is set.
        if (symbols.isNullOrEmpty()){
            setVisible(binding.tvSelectorSymbol,false)
            return
        }
        setVisible(binding.tvSelectorSymbol,true)
        val symbolsNew = ArrayList<TimeSelectorBean>()
        // Duplicates are dropped; every bean starts selected with type 0.
        symbols.distinct().forEach {
            symbolsNew.add(TimeSelectorBean(it, true, 0))
        }
        binding.tvSelectorSymbol.setOnClick {
            // A new pop is built on each tap, with selectedSymbols passed as the current picks.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .hasStatusBarShadow(true)
                .asCustom(
                    SymbolSelectorPop(context)
                        .setSymbols(symbolsNew, selectedSymbols)
                        .setInitialSelection(2)
                        .setResultListener(object :SymbolSelectorPop.OnCheckedChangeListener{
                            override fun onSymbols(type: Int, item: Set<TimeSelectorBean>) {
                                // The set is cleared and refilled only when not every symbol is
                                // picked, so choosing all of them sends an empty string: with 3
                                // symbols, picking A and C sends "A,C", while picking all 3 sends
                                // "".
                                selectedSymbols.clear()
                                val selectedSymbol = ArrayList<String>()
                                if (symbolsNew.size != item.size){
                                    selectedSymbols.addAll(item)
                                    selectedSymbols.forEach {
                                        selectedSymbol.add(it.title)
                                    }
                                }
                                // The current timeType goes with the symbols, so a symbol change
                                // keeps the chosen range.
                                this@TradeLotsChartWrapper.setOnCheckedChangeListener?.onTimeCheckedChanged(timeType,selectedSymbol.joinToString(","))
                            }

                        })
                )
                .show()
        }

    }


}
