/*
 * Hosts a line chart of three spread series (average, max, min) together with an interval picker
 * and a symbol picker. Construction inflates the layout, styles the chart once and wires the
 * interval popup. After that, setSymbols fills the symbol popup and setData or updateChart push
 * series data, rebuilding the LineData, axis formatters, marker and visible window on every call.
 * Both popups write the pick into the shared timeMinutes or symbol field and then report the pair
 * to mOnCheckedChangeListener. The x-axis formatter reads timeMinutes at draw time, so it picks
 * between date and time labels.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.BrandQuoteMarkerView
import com.solvator.basiclib.widget.chart.ChartValueSelectedImpl
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ChartSpreadBinding
import com.solvator.componentsocial.model.ViewModel.SpreadViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Locale

class SpreadChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned once in init. Every other method reaches the views through it, so none of them may
     * run before inflation.
     */
    private var binding: ChartSpreadBinding
    private lateinit var mContext: Context
    /**
     * After each updateChart this holds the first data set of lineData, which is the average
     * series, because createLineData keeps the order of its names.
     */
    private var lineDataSet: LineDataSet? = null
    /**
     * Latest chart data built by updateChart. setMaxMin derives the y range from it, so it must be
     * assigned before setMaxMin runs.
     */
    private var lineData: LineData? = null
    private var chartValueListener: ChartValueSelectedImpl? = null
    /**
     * Receives the interval in minutes and the current symbol whenever either popup reports a
     * pick.
     */
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Entries for the symbol popup. setSymbols rebuilds the list and setData refreshes the
     * selection flags on the same instance.
     */
    private val selectorList: MutableList<TimeSelectorBean> = mutableListOf()
    private var symbol: String = ""
    /**
     * The chosen interval in minutes. The default of 5 matches the "5 mins" entry that starts
     * selected and the initial label text.
     */
    private var timeMinutes: Int = 5

    /**
     * Inflation has to come first, because initChart and initListener both go through
     * binding.chart.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chart_spread, this, true)
        initView(context)
        initChart()
        initListener()
    }

    private fun initChart() {

        binding.chart.apply {
            description?.setEnabled(false)
            setBackgroundColor(Color.WHITE)
            // 绘制表格背景，true 表示绘制图表的表格背景，与矩形的背景颜色一致。false 表示不绘制图表的表格背景，图表的表格背景会透过背景色显示出来。
            setDrawGridBackground(false)
            legend?.setEnabled(false)
            // 启用/禁用所有轴上的缩放
            setScaleEnabled(false)
            // 启用/禁用双手缩放
            setPinchZoom(true)
            offsetLeftAndRight(0)
            minOffset = 0F
            setOverflowCoordinateLine(false)
            xAxis?.apply {
                setDrawLabels(false)
                // setTextSize takes a dp value, so 10sp is turned into pixels and back into dp to
                // keep the font scale. For example, with density 2 and font scale 1.3, 10sp gives
                // 26px, which becomes 13dp.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false);                               //设置是否有网格线
                setPosition(XAxis.XAxisPosition.BOTTOM);          //设置X轴在底部
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setXOffset(0f)
                // Leaves 0.1 x-units after the last point. updateChart resets this for each data
                // size.
                setSpaceMax(0.1f)
            }
            axisLeft?.apply {
                setDrawGridLines(true);
                // Seven is only the starting value; setMaxMin later replaces it with a forced
                // count from YAxisUtil.
                setLabelCount(7)
                setDrawAxisLine(false);                                           //左y轴不显示网格
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7));         //Y轴网格线颜色
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))           //Y轴文字颜色
                setGridLineWidth(1.0f)
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))          //Y轴mLine颜色
                setZeroLineWidth(1f)
                // With no extra top or bottom space, the axis bounds come only from the explicit
                // maximum and minimum set in setMaxMin.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setXOffset(11f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                // Inside this block axisRight resolves through the outer chart receiver, so this
                // hides the chart's right axis.
                axisRight?.setEnabled(false)
            }
        }
    }

    private fun initListener() {
        // Only selections are forwarded, with the wrapper itself as the argument. Clearing a
        // selection notifies nobody.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                chartValueListener?.onValueSelected(this@SpreadChartWrapper)
            }

            override fun onNothingSelected() {
            }
        })

        // The type field holds minutes: 1440 for a day, 10080 for a week and 43200 for the 30-day
        // month. The x formatter matches on these same numbers. Only the first entry starts
        // selected.
        val timeList = mutableListOf<TimeSelectorBean>()
        timeList.add(TimeSelectorBean("5 mins", true, 5))
        timeList.add(TimeSelectorBean("15 mins", false, 15))
        timeList.add(TimeSelectorBean("30 mins", false, 30))
        timeList.add(TimeSelectorBean("1 hour", false, 60))
        timeList.add(TimeSelectorBean("4 hours", false, 240))
        timeList.add(TimeSelectorBean("1 day", false, 24 * 60))
        timeList.add(TimeSelectorBean("1 week", false, 7 * 24 * 60))
        timeList.add(TimeSelectorBean("1 month", false, 30 * 24 * 60))
        binding.tvSelectorTime.text = "5 mins"
        //选择时间
        binding.tvSelectorTime.setOnClick {
            // timeMinutes is updated before the listener is called, so the listener gets the new
            // interval. The x labels switch format only when the chart next redraws.
            XPopup.Builder(context).asCustom(TimeSelectorPop(context).setList(timeList).setTitle("").setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                override fun onCheckedChanged(item: TimeSelectorBean) {
                    timeMinutes = item.type
                    mOnCheckedChangeListener?.onCheckedChanged(timeMinutes, symbol)
                    binding.tvSelectorTime.text = item.title
                }
            })).show()
        }
    }

    private fun initView(context: Context) {
        this.mContext = context
    }

    /**
     * Adds one "item: value unit" pair. A line break is inserted first only when the builder
     * already holds non-blank text, so the first pair starts without a break.
     */
    private fun appendSpreadItem(spannableStringBuilder: SpanUtils, item: String, value: Double): SpanUtils {

        val str = spannableStringBuilder.get()
        if (str.isNotBlank()) {
            spannableStringBuilder.appendLine()
        }
        spannableStringBuilder.append("${item}: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))
        spannableStringBuilder.append("${DoubleUtil.format2DecimalAndSetComma(value)}${ResUtils.getString2(R.string.social_unit_spread)}")
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
        return spannableStringBuilder
    }

    /**
     * With more than five points the window is 5.2 x-units wide and scrolls so the last index is
     * in view. For example, 12 points give a window ending near x = 11. With five or fewer points
     * the window width equals the count, so every point fits.
     */
    private fun updateVisibleRange(dataSize: Int) {
        if (dataSize > 5) {
            binding.chart.xAxis?.setLabelCount(5)
            binding.chart.setVisibleXRange(5.2f, 5.2f)
            binding.chart.moveViewToX((dataSize - 1).toFloat())
        } else {
            binding.chart.xAxis?.setLabelCount(dataSize)
            binding.chart.setVisibleXRange(dataSize.toFloat(), dataSize.toFloat())
        }
        // Runs after chart.data is set, since the window and scroll position are measured against
        // the current data.
        binding.chart.invalidate()
    }

    /**
     * The first line is always the timestamp at currentIndex; an index outside dateList throws,
     * and the caller catches that. Each spread line is added only when its array has more entries
     * than the index. The lookup is by key, so each array must be keyed by point index from 0
     * upward.
     */
    private fun buildMarkerTexts(
        chartDataList: List<Long>,
        currentIndex: Int,
        svgSpreadListReal: SparseArray<Double>,
        maxSpreadListReal: SparseArray<Double>,
        minSpreadListReal: SparseArray<Double>
    ): List<CharSequence> {
        val result = mutableListOf<CharSequence>()
        val spannableStringBuilder = SpanUtils()
        // 时间行
        val rawTime = DateTime(chartDataList[currentIndex]).toString("dd MMM yyyy, HH:mm", Locale.US)
        result.add(rawTime)

        // Avg
        if (svgSpreadListReal.size() > currentIndex) {
            val sb = SpanUtils().append("${ResUtils.getString2(R.string.social_avg_spreads)}: ").append("${DoubleUtil.format2DecimalAndSetComma(svgSpreadListReal[currentIndex])}${ResUtils.getString2(R.string.social_unit_spread)}")
                .create()

            result.add(sb)
        }

        // Max
        if (maxSpreadListReal.size() > currentIndex) {
            val sb = SpanUtils().append("${ResUtils.getString2(R.string.social_max_spreads)}: ").append("${DoubleUtil.format2DecimalAndSetComma(maxSpreadListReal[currentIndex])}${ResUtils.getString2(R.string.social_unit_spread)}")
                .create()

            result.add(sb)
        }

        // Min
        if (minSpreadListReal.size() > currentIndex) {
            val sb = SpanUtils().append("${ResUtils.getString2(R.string.social_min_spreads)}: ").append("${DoubleUtil.format2DecimalAndSetComma(minSpreadListReal[currentIndex])}${ResUtils.getString2(R.string.social_unit_spread)}")
                .create()

            result.add(sb)
        }

        return result
    }

    /**
     * Creates one data set per name, taking entries from the vararg list at the same position and
     * otherwise starting with an empty list. Colours are indexed the same way, so yColorList needs
     * at least as many entries as yValName.
     */
    private fun createLineData(yValName: Array<String>, yColorList: IntArray, isHSV: Boolean, vararg list: List<Entry>): LineData {
        val iLineDataSet: MutableList<ILineDataSet> = ArrayList()
        var mLineDataSet: LineDataSet
        for (i in yValName.indices) {
            mLineDataSet = LineDataSet(if (list.size > i) list[i] else mutableListOf(), yValName[i])
            mLineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            mLineDataSet.setColors(yColorList[i])
            mLineDataSet.lineWidth = 2f


            mLineDataSet.circleRadius = 3f
            mLineDataSet.fillAlpha = 65
            mLineDataSet.fillColor = yColorList[i]
            mLineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            mLineDataSet.setDrawValues(false)
            mLineDataSet.setAutoLabelColor(true);
            mLineDataSet.setDrawPosition(Highlight.DrawPosition.ALL);
            // Dashes are 10 units long with 6-unit gaps and start at phase 0. Only the vertical
            // highlight line is drawn, because the horizontal one is turned off below.
            mLineDataSet.enableDashedHighlightLine(10f, 6f, 0f)
            // A series with a single point draws its circle, because a one-point line would
            // otherwise show nothing.
            if (list[i].size == 1) {
                mLineDataSet.setDrawCircles(true)
            } else {
                mLineDataSet.setDrawCircles(false)
            }
            mLineDataSet.setHighlightCircleEnabled(true);
            mLineDataSet.circleRadius = 4f;
            mLineDataSet.circleHoleRadius = 2f;
            mLineDataSet.setDrawCircleHole(true)
            mLineDataSet.setCircleColors(yColorList[i])
            mLineDataSet.setCircleColorHole(Color.WHITE);
            mLineDataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            mLineDataSet.setDrawHighlightIndicators(false)
            mLineDataSet.setDrawHorizontalHighlightIndicator(false)
            mLineDataSet.setDrawVerticalHighlightIndicator(true)
            mLineDataSet.highlightLineWidth = 1f
            mLineDataSet.setHighlightEnabled(true)
            // The isHSV flag sets the visibility of every data set alike.
            mLineDataSet.isVisible = isHSV
            iLineDataSet.add(mLineDataSet)
        }
        val lineData = LineData(iLineDataSet)
        lineData.setValueTextSize(9f)
        return lineData
    }

    private fun setMaxMin() {
        // YAxisUtil returns a triple of maximum, minimum and label count for a target of 7 labels.
        // When lineData is null both inputs fall back to 0.0.
        val triple = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0, 7)
        binding.chart.axisLeft?.apply {
            setAxisMaximum(triple.first)
            setAxisMinimum(triple.second)
            // Passing true forces the count, so the labels fall on evenly spaced values from the
            // minimum to the maximum.
            setLabelCount(triple.third, true)
        }
    }

    /**
     * 更新CharView数据
     */
    fun updateChart(
        dateList: List<Long>,
        svgSpreadList: List<Entry>,
        maxSpreadList: List<Entry>,
        minSpreadList: List<Entry>,
        svgSpreadListReal: SparseArray<Double>,
        maxSpreadListReal: SparseArray<Double>,
        minSpreadListReal: SparseArray<Double>
    ) {
        val chart = binding.chart
        // Clears any highlight first, so the marker does not keep pointing at an index from the
        // previous data.
        chart.highlightValue(null)
        //若数据都为空就显示无数据
        if (svgSpreadList.isEmpty() &&
            maxSpreadList.isEmpty() && minSpreadList.isEmpty() && dateList.isEmpty()
        ) {
            setNoDataState()
            return
        }
        // Hides the overlay that setNoDataState shows.
        binding.tvNoData.visibility = View.GONE

        // Names, colours and lists must stay in the same average, max, min order. The first data
        // set is then the average series.
        lineData = createLineData(
            arrayOf(
                ResUtils.getString2(R.string.social_avg_spreads),
                ResUtils.getString2(R.string.social_max_spreads),
                ResUtils.getString2(R.string.social_min_spreads)
            ), intArrayOf(
                ResUtils.getColor(R.color.color_2f4655),
                ResUtils.getColor(R.color.color_ff7241),
                ResUtils.getColor(R.color.color_1fbb95)
            ), true, svgSpreadList, maxSpreadList, minSpreadList
        )

        if (lineData != null && lineData?.dataSets != null) {
            if (lineData!!.dataSets.size > 0) {
                lineDataSet = (lineData!!.dataSets[0]) as LineDataSet
            }
        }

        chart.xAxis?.let {
            // The formatter reads the dateList captured from this call and timeMinutes as it
            // stands at draw time. The x value is rounded and made positive, so 2.4 gives index 2
            // and -0.5 gives 0. With 7 dates, a value of 7.6 rounds to index 8, which throws and
            // falls back to an empty label.
            it.setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    try {
                        val n = abs(value.roundToInt())
                        //更新下面的横坐标
                        return when (timeMinutes) {
                            // Intervals of a day or longer show month and day; every other
                            // interval shows hours and minutes.
                            24 * 60, 7 * 24 * 60, 30 * 24 * 60 -> {
                                DateTime(dateList[n]).toString("MM/dd", Locale.US)
                            }

                            else -> {
                                DateTime(dateList[n]).toString("HH:mm", Locale.US)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return ""
                    }
                }
            })
        }

        // A new marker is built on each update, and its listener reads this call's lists. The
        // index comes from the highlight's rounded x value, or 0 when there is no highlight.
        val mv = BrandQuoteMarkerView(context, 0)
        mv.setChartView(chart) // For bounds control
        mv.setPosition(IMarker.MarkerPosition.TOP)
        chart.marker = mv
        mv.setListener(object : BrandQuoteMarkerView.OnSetTextListener {
            override fun onSetLeftText(entry: Entry?, highlight: Highlight?): List<CharSequence> {
                return try {
                    val currentIndex = abs(highlight?.getX()?.roundToInt() ?: 0)
                    buildMarkerTexts(
                        dateList,
                        currentIndex,
                        svgSpreadListReal,
                        maxSpreadListReal,
                        minSpreadListReal
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any failure the marker gets three empty lines.
                    listOf("", "", "")
                }
            }
        })
        // initChart and setNoDataState both turn x labels off, so they are turned back on here.
        chart.xAxis?.setDrawLabels(true)
        chart.axisLeft?.apply {
            // Replaces the blank formatter that setNoDataState installs.
            setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return YAxisUtil.formatThousandWithValue(value.floatToDouble())
                }
            })
        }

        // With five or fewer points the axis gets half a unit of padding on each side. For
        // example, 3 points span -0.5 to 2.5, a width of 3 that matches the visible range set
        // afterwards. Larger sets start at 0 with 0.1 of trailing space.
        if (dateList.size > 5) {
            chart.xAxis?.setSpaceMax(0.1f)
            chart.xAxis?.setAxisMinimum(0.0f)
            chart.setOverflowCoordinateLine(false)
        } else {
            chart.xAxis?.setSpaceMax(0.5f)
            chart.xAxis?.setAxisMinimum(-0.5f)
            chart.setOverflowCoordinateLine(true)
        }

        // The y range is fixed before the data is attached, and the visible window is applied
        // after, because it needs the new data.
        setMaxMin()
        chart.data = lineData
        updateVisibleRange(dateList.size)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }


    /**
     * Updates the symbol label and field, re-flags the selectorList entries whose title equals the
     * symbol, then redraws. The popup reads the same list instance, so it shows these flags.
     */
    fun setData(data: SpreadViewModel) {
        binding.tvSelectorSymbols.text = data.symbol
        symbol = data.symbol
        selectorList.forEach { it.isSelected = it.title == symbol }
        updateChart(data.dateList,
            data.svgSpreadList,
            data.maxSpreadList,
            data.minSpreadList,
            data.svgSpreadListReal,
            data.maxSpreadListReal,
            data.minSpreadListReal)
    }

    /**
     * Clearing the highlight hides the marker.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Installs empty data, hides x labels and fixes the y axis to 0..100 with blank labels, so
     * only the grid shows behind the no-data text. updateChart undoes each of these steps.
     */
    fun setNoDataState() {
        val lineData = LineData()
        val chart = binding.chart
        chart.data = lineData
        chart.xAxis.setDrawLabels(false)

        chart.axisLeft?.apply {
            setAxisMaximum(100f)
            setAxisMinimum(0f)
            setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return ""
                }
            })
        }
        chart.invalidate()
        binding.tvNoData.setVisibility(View.VISIBLE)
    }

    /**
     * The given listener is called with this wrapper each time a point is selected.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        chartValueListener = mChartValueSelectedImpl
    }

    interface OnCheckedChangeListener {
        /**
         * time is the interval in minutes taken from TimeSelectorBean.type.
         */
        fun onCheckedChanged(time: Int, symbol: String)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
    }

    /**
     * Rebuilds the popup entries and flags the one equal to the current symbol; the type value is
     * 0 for symbols. The click handler is set again on each call.
     */
    fun setSymbols(symbolList: List<String>) {
        selectorList.clear()
        symbolList.forEach {
            selectorList.add(TimeSelectorBean(it, it == symbol, 0))
        }

        binding.tvSelectorSymbols.setOnClick {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context).setList(selectorList).setTitle("").setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                // A symbol pick reports the current timeMinutes unchanged together with the new
                // symbol.
                override fun onCheckedChanged(item: TimeSelectorBean) {
                    symbol = item.title
                    mOnCheckedChangeListener?.onCheckedChanged(timeMinutes, symbol)
                    binding.tvSelectorSymbols.text = item.title
                }
            })).show()
        }
    }
}
