/*
 * Shows a profit line chart with up to three curves (total, non-follow and follow profit), a date
 * tooltip marker, two summary texts and a time-range picker, all inside an inflated data-bound
 * layout. Callers pass a FollowerSubscribeModel to setData, which sets the summary texts and hands
 * the point lists and per-index amounts to setChartData. setChartData either switches to the
 * no-data state or builds the line data, installs the axis formatters and marker, sizes the Y axis
 * and assigns the data to the chart. The range options live in timeList. setDefaultTime marks one
 * of them, and a pick in the popup is passed to the external listener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.getXDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineFollowerBinding
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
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
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime

class TradeLineChartSubscribeFollowerWrapper @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned only by initView during construction; nothing in this class reads it afterwards.
     */
    private lateinit var mContext: Context
    /**
     * Chart data built by the latest setChartData call; setMaxMin reads its Y extremes, so it must
     * be assigned before setMaxMin runs.
     */
    private var lineData: LineData? = null
    /**
     * Holds the first data set of lineData, which is the total-profit line because createLineData
     * keeps the order of the labels.
     */
    private var lineDataSet: LineDataSet? = null
    /**
     * Notified with this wrapper, not the selected entry, whenever the user taps a point on the
     * chart.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    private val binding: FollowtradersChartSubscribeLineFollowerBinding
    /**
     * Range options shown in the picker; each bean's number is its day count, with -1 for the
     * all-time option, and setDefaultTime matches against that number.
     */
    val timeList: MutableList<TimeSelectorBean> = mutableListOf()

    init {
        // Inflation must come first: initChart and initListener both reach the chart and text
        // views through binding.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.followtraders_chart_subscribe_line_follower,
                this,
                true
        )
        initView(context)
        initChart()
        initListener()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    /**
     * build profit detail into tooltip
     */
    private fun buildTooltip(
            list: List<Long>,
            index: Int,
            listReal: SparseArray<Double>,
            selfListReal: SparseArray<Double>,
            followListReal: SparseArray<Double>,
            daySelfListReal: SparseArray<Double>,
            dayFollowListReal: SparseArray<Double>
    ): SpannableStringBuilder {
        val spanUtils = SpanUtils().apply {
            // The heading is the date at the highlighted index, in day, English month abbreviation
            // and year form; the index comes from the rounded X value of the highlight.
            appendLine(DateTime(list[index]).toString("dd MMM yyyy", Locale.US))

            // Each amount row is added only when its array holds more than index entries, so
            // shorter series simply drop that row from the tooltip.
            if (listReal.size() > index) {
                val title = ResUtils.getString(R.string.followtraders_all_profit)
                val value = listReal[index]
                appendProfitSpan(this, title, value)
            }

            if (selfListReal.size() > index) {
                val title = ResUtils.getString(R.string.followtraders_non_follow_profit)
                val value = selfListReal[index]
                appendProfitSpan(this, title, value)
            }

            if (followListReal.size() > index) {
                val title = ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower)
                val value = followListReal[index]
                appendProfitSpan(this, title, value)
            }
        }

        return spanUtils.create()
    }

    private fun appendProfitSpan(
            spanUtils: SpanUtils,
            title: String,
            value: Double
    ): SpanUtils {

        with(spanUtils) {
            // 已有内容时先换行
            if (!get().isBlank()) appendLine()

            // The title is grey; the amount's colour and sign come from the branch below.
            append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))

            // Positive amounts are green, negative ones red and zero grey. For -12.5 the magnitude
            // is formatted via abs and a single minus sign is prepended, giving a leading space,
            // "-", the formatted 12.5 and " USD".
            if (value > 0) {
                append(" ${DoubleUtil.format2DecimalAndSetComma(value)} USD")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            } else if (value < 0) {
                append(" -${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            } else {
                // Unlike the other two branches, zero gets no leading space before the number.
                append("${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }

        return spanUtils
    }

    private fun setProfitTexts(selfProfitText: CharSequence?, followProfitText: CharSequence?) {
        binding.tvSelfProfit.text = selfProfitText
        binding.tvFollowProfit.text = followProfitText
    }

    /**
     * @param dataSetCount 每条线的标签
     * @param colors 颜色数组，与标签一一对应
     * @param isVisible 是否可见
     * @param values 每条线对应的数据点
     */
    private fun createLineData(
            dataSetCount: Array<String>,
            colors: IntArray,
            isVisible: Boolean,
            vararg values: List<Entry>
    ): LineData {
        // One data set per label, in label order, so labels[i], colors[i] and values[i] describe
        // the same line.
        val dataSets = mutableListOf<ILineDataSet>()

        for (i in 0 until dataSetCount.size) {
            // A label without a matching value list gets an empty data set.
            val dataSetValues: List<Entry> = if (values.size > i) values[i] else mutableListOf()
            val label = dataSetCount[i]

            with(LineDataSet(dataSetValues, label)) {
                axisDependency = YAxis.AxisDependency.LEFT
                setColors(colors[i])
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = colors[i]
                // Horizontal Bezier smoothing draws curves between points instead of straight
                // segments.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setDrawValues(false)
                setAutoLabelColor(true)
                setDrawPosition(Highlight.DrawPosition.ALL)
                enableDashedHighlightLine(10f, 6f, 0f)

                // A series with a single point would draw no visible line, so a circle marks that
                // point; longer series hide the circles.
                if (values[i].size == 1) {
                    setDrawCircles(true)
                } else {
                    setDrawCircles(false)
                }

                /**
                 * 十字线
                 */
                setHighlightCircleEnabled(true) // 高亮点
                // These circle settings style the point drawn under the highlight. They come after
                // the earlier circleRadius, so 4f is the radius that stays in effect.
                circleRadius = 4f
                circleHoleRadius = 2f
                setDrawCircleHole(true)
                setCircleColors(colors[i])
                setCircleColorHole(Color.WHITE)

                highLightColor = ResUtils.getColor(R.color.color_cccccc)
                // Only the vertical dashed line (10f dash, 6f gap) is drawn at the selection; the
                // horizontal crosshair stays off.
                setDrawHighlightIndicators(false)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
                highlightLineWidth = 1f
                isHighlightEnabled = true

                // Applies to every set built in this call; setChartData passes true.
                this.isVisible = isVisible
                dataSets.add(this)
            }
        }

        return LineData(dataSets).apply {
            setValueTextSize(9f)
        }
    }

    private fun initChart() {
        binding.chart.description?.isEnabled = false
        binding.chart.setBackgroundColor(Color.WHITE)
        binding.chart.setDrawGridBackground(false)

        binding.chart.legend?.isEnabled = false
        // Scaling and pinch zoom are turned off, so the chart always shows the whole series.
        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(false)

        binding.chart.offsetLeftAndRight(0)
        binding.chart.setMinOffset(0f)
        binding.chart.xAxis?.apply {
            // X labels stay hidden until setChartData has a date formatter in place;
            // setNoDataState hides them again.
            setDrawLabels(false)
            // Converts 10sp to pixels and then to dp, because the chart library takes text sizes
            // in dp.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = ResUtils.getColor(R.color.color_f7f7f7)
            axisLineWidth = 1f
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            xOffset = 0f
            setAvoidFirstLastClipping(true)
            setDrawLabelsAtEntries(true)
        }

        binding.chart.axisLeft?.apply {
            setDrawGridLines(true)
            setLabelCount(5)
            setDrawAxisLine(false)
            gridColor = ResUtils.getColor(R.color.color_f7f7f7)
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            gridLineWidth = 1f
            setDrawZeroLine(true)
            zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            zeroLineWidth = 1f
            // Zero top and bottom spacing lets the bounds from setMaxMin sit exactly on the chart
            // edges.
            setSpaceTop(0f)
            setSpaceBottom(0f)
            xOffset = 11f
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

            // 只展示左边坐标
            binding.chart.axisRight?.isEnabled = false
        }
    }

    private fun initListener() {
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartSubscribeFollowerWrapper)
            }

            override fun onNothingSelected() {
            }
        })

        // Filled once during construction. The picker and setDefaultTime reuse these same bean
        // objects, so selection flags persist between openings of the popup.
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))

        binding.tvSelectorTime.setOnClick {
            // Each tap builds a new popup over the shared timeList.
            XPopup.Builder(context)
                    .asCustom(
                            TimeSelectorPop(context)
                                    .setList(timeList)
                                    .setTitle(ResUtils.getString(R.string.time_chooser))
                                    .setOnCheckedChangeListener(object :
                                            TimeSelectorPop.OnCheckedChangeListener {
                                        override fun onCheckedChanged(item: TimeSelectorBean) {
                                            // The external listener is told first; after that the
                                            // range label shows the picked title.
                                            setOnCheckedChangeListener?.onCheckedChanged(item)
                                            binding.tvSelectorTime.text = item.title
                                        }
                                    })
                    )
                    .show()
        }
    }

    private fun initView(context: Context) {
        this.mContext = context
    }

    /**
     * 重置绘制的最大值label count
     * @param count1 渲染X轴
     * @param count2 绘制X轴
     */
    private fun invalidateWithLabelCounts(
            count1: Int,
            count2: Int
    ) {
        val xAxis = binding.chart.xAxis
        // Uses the smaller of the two counts and forces it: with 30 dates and a cap of 4 the axis
        // draws 4 labels, and with 3 dates it draws 3.
        if (count1 > count2) {
            xAxis?.setLabelCount(count2, true)
        } else {
            xAxis?.setLabelCount(count1, true)
        }
    }

    private fun setMaxMin() {
        // With no data the extremes fall back to 0.0. YAxisUtil returns the axis maximum, the
        // minimum and a label count as a triple, and the count is forced so grid lines line up
        // with those bounds.
        val yMax = lineData?.yMax?.toDouble() ?: 0.0
        val yMin = lineData?.yMin?.toDouble() ?: 0.0
        val result = YAxisUtil.setYMaxMin(yMax, yMin)
        binding.chart.axisLeft?.axisMaximum = result.first
        binding.chart.axisLeft?.axisMinimum = result.second
        binding.chart.axisLeft?.setLabelCount(result.third, true)
    }

    fun setChartData(
            dateList: List<Long>,
            totalList: List<Entry>,
            selfProfitList: List<Entry>,
            followList: List<Entry>,
            listReal: SparseArray<Double>,
            selfListReal: SparseArray<Double>,
            followListReal: SparseArray<Double>,
            daySelfListReal: SparseArray<Double>,
            dayFollowListReal: SparseArray<Double>
    ) {
        // Clears any marker left over from the previous data before the sets are replaced.
        binding.chart.highlightValue(null)

        // The no-data state is used only when all three point lists and the date list are empty;
        // any one non-empty list draws the chart.
        if (totalList.isEmpty() && selfProfitList.isEmpty() && followList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        } else {
            binding.tvNoData.visibility = View.GONE
        }

        /**
         * 画图和标签的颜色要对应
         */
        val labels = arrayOf(
                ResUtils.getString(R.string.followtraders_all_profit),
                ResUtils.getString(R.string.followtraders_non_follow_profit),
                ResUtils.getString(R.string.followtraders_follow_profit)
        )

        val colors = intArrayOf(
                ResUtils.getColor(R.color.color_ff7241),
                ResUtils.getColor(R.color.color_576780),
                ResUtils.getColor(R.color.color_f5a546)
        )
        // The argument order must match labels and colors: total, then non-follow, then follow.
        lineData = createLineData(labels, colors, true, totalList, selfProfitList, followList)

        if (lineData?.dataSets?.size ?: 0 > 0) {
            lineDataSet = lineData?.dataSets?.get(0) as LineDataSet
        }

        binding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axisBase: AxisBase?): String {
                // The X value is rounded to the nearest whole index, so 6.6 maps to date 7, and
                // abs turns a slightly negative value such as -0.2 into index 0.
                val index = abs(value.roundToInt())
                return binding.chart.getXDayLabel(index, dateList)
            }
        }

        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(entry: Entry?, highlight: Highlight?): CharSequence {
                // Any exception while building the tooltip is printed, and the marker then shows
                // an empty text instead of failing the draw.
                try {
                    val index = abs(highlight?.getX()?.roundToInt() ?: 0)

                    return buildTooltip(dateList, index, listReal, selfListReal, followListReal, daySelfListReal, dayFollowListReal)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }
        })

        // X labels are turned back on here because setNoDataState turns them off.
        binding.chart.xAxis?.setDrawLabels(true)

        binding.chart.axisLeft?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axisBase: AxisBase?): String {
                return YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }
        }
        // Must follow the assignment of lineData, which is where it reads the Y extremes.
        setMaxMin()
        // Caps the X axis at 4 labels; fewer dates give fewer labels.
        invalidateWithLabelCounts(dateList.size, 4)

        // Assigning the data last means the chart draws with the formatters, marker and axis
        // bounds already in place.
        binding.chart.data = lineData
    }

    /**
     * 设置数据
     */
    fun setData(data: FollowerSubscribeModel) {
        // The summary texts are set even when the chart falls back to its no-data state.
        setProfitTexts(data.selfProfitText, data.followProfitText)

        setChartData(
                data.timestamps, data.totalProfitEntries, data.selfProfitEntries, data.followProfitEntries,
                data.totalProfits, data.selfProfits, data.followProfits, data.daySelfProfits, data.dayFollowProfits
        )
    }

    fun setDefaultTime(type: Int) {
        // An unknown type leaves all flags and the label unchanged; a match clears every other
        // flag first, so only one option stays selected.
        var selectBean = timeList.find { it.type == type }
        selectBean?.let {
            timeList.forEach { bean -> bean.isSelected = false }
            it.isSelected = true
            binding.tvSelectorTime.text = it.title
        }
    }

    fun setDismissMarkView() {
        // Passing null removes the current highlight, which hides the tooltip marker.
        binding.chart.highlightValue(null)
    }

    fun setNoDataState() {
        // Empty data with a fixed 0 to 100 axis and blank Y labels keeps the gridlines in place
        // while showing no values.
        binding.chart.data = LineData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.axisMaximum = 100F
        binding.chart.axisLeft?.axisMinimum = 0F

        // This formatter stays in place until setChartData installs the numeric one again.
        binding.chart.axisLeft?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axisBase: AxisBase?): String {
                return ""
            }
        }
        // Redraws straight away so the empty grid replaces any old lines.
        binding.chart.invalidate()

        // tvNoData is shown here and hidden again by setChartData when data arrives.
        binding.tvNoData.visibility = View.VISIBLE
    }

    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = listener
    }

    /**
     * Stores the listener that a range pick in the popup notifies; it replaces any earlier one.
     */
    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }
}
