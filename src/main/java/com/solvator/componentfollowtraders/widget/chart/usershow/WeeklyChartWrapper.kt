/*
 * Shows two bar series, open and close, as side-by-side groups per date, with a time-range picker
 * above the chart and a no-data state. Construction inflates the layout, then sets up views, fixed
 * chart styling and listeners, in that order. Callers push data through setData or setChartData,
 * which rebuild the bar data, axis formatters, axis range and highlight marker on every call. Bars
 * come from BarEntry lists, while the marker text reads raw values from two SparseArrays looked up
 * by bar position. Time-range picks go out through the listener field, and setDefaultTime marks
 * one range as selected.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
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
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartPositionBinding
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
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
 * Registers itself as the check-change listener of both check boxes in initListener.
 */
class WeeklyChartWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {

    private var mContext: Context? = null

    private lateinit var binding: FollowtradersChartPositionBinding

    /**
     * Holds the two profit check boxes once initView has run.
     */
    private var checkBoxes: MutableList<CheckBox>? = null

    /**
     * Bar data from the latest setChartData call; setMaxMin reads its yMax and yMin, so it must be
     * assigned before that call.
     */
    private var barData: BarData? = null

    /**
     * First data set of barData, which is the close series because createBarData adds the close
     * set first.
     */
    private var barDataSet: BarDataSet? = null

    /**
     * Receives the range picked in the popup; when null, a pick only updates the label.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    /**
     * Shared by the popup and setDefaultTime, so selection flags set here show up the next time
     * the popup opens.
     */
    val timeList = mutableListOf<TimeSelectorBean>()

    init {
        // The binding must exist before the three init calls below, since each of them reads it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_position, this, true)

        initView(context)
        initChart()
        initListener()
    }

    private fun initListener() {
        binding.rgPositionProfit.setOnCheckedChangeListener(this)
        binding.rgClosePositionProfit.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Any selected bar notifies the registered ChartValueSelectedImpl with this
                // wrapper; nothing happens when none is set.
                mChartValueSelectedImpl?.onValueSelected(this@WeeklyChartWrapper)
            }

            override fun onNothingSelected() {
            }
        })

        // 初始化时间选择器数据
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        // Each type is the day count of its range, while -1 marks the all-time option.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))

        // Each click builds a new popup over the same timeList.
        binding.tvSelectorTime.setOnClick {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context)
                .setList(timeList)
                .setTitle(ResUtils.getString2(R.string.time_chooser))
                .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        // The caller is told first, then the label shows the picked title.
                        setOnCheckedChangeListener?.onCheckedChanged(item)
                        binding.tvSelectorTime.text = item.title
                    }
                }))
                .show()
        }
    }

    private fun initView(context: Context) {
        mContext = context
        checkBoxes = mutableListOf()
        checkBoxes?.add(binding.rgPositionProfit)
        checkBoxes?.add(binding.rgClosePositionProfit)
    }

    /**
     * Sets styling that never changes; formatters, axis range and label counts depend on data and
     * are set in setChartData.
     */
    private fun initChart() {
        val chart = binding.chart
        chart.description?.setEnabled(false)
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false) //绘制网格背景
        /** 绘制阴影,每一个bar后面都会有一个阴影背景 */
        chart.setDrawBarShadow(false)
        chart.setHighlightFullBarEnabled(false)
        // 禁用图例
        chart.legend?.setEnabled(false)

        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setMinOffset(0f)

        val xAxis = chart.xAxis
        // Converts 10sp to pixels and then to dp, because the chart's setTextSize takes dp.
        xAxis?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        xAxis?.setDrawGridLines(false)
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setGranularity(1f)
        xAxis?.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
        xAxis?.setAxisLineWidth(1f)
        xAxis?.setDrawAxisLine(false)
        xAxis?.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
        xAxis?.setAvoidFirstLastClipping(true)
        // The axis minimum of -0.5 and the 0.5 space after the last entry leave half a slot at
        // each end, so the groups that createBarData centres on whole x values are not clipped.
        xAxis?.setAxisMinimum(-0.5f)
        xAxis?.setSpaceMax(0.5f)
        xAxis?.setAvoidFirstLastClipping(true)
        xAxis?.setXOffset(0f)
        xAxis?.setDrawLabelsAtEntries(true)

        val axisLeft = binding.chart.axisLeft
        axisLeft?.setDrawGridLines(true)
        axisLeft?.setLabelCount(5)
        axisLeft?.setDrawAxisLine(false)
        axisLeft?.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
        axisLeft?.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
        axisLeft?.setGridLineWidth(1f)
        axisLeft?.setDrawZeroLine(true)
        axisLeft?.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
        axisLeft?.setZeroLineWidth(1f)
        axisLeft?.setXOffset(11f)
        // Zero spacing keeps the axis range exactly as setMaxMin sets it.
        axisLeft?.setSpaceTop(0f)
        axisLeft?.setSpaceBottom(0f)
        axisLeft?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        // The right axis is turned off only when the left axis exists.
        if (axisLeft != null) {
            val axisRight = binding.chart.axisRight
            axisRight?.setEnabled(false)
        }
    }

    fun setData(data: PositionChartModel) {
        // openValues and closeValues are not drawn as bars; they only feed the marker text.
        setChartData(data.openBars, data.closeBars, data.dates, data.openValues, data.closeValues)
    }

    /**
     * Builds the marker text: a date line, then a close line, then a position line. Each value
     * line is added only when that array's size exceeds i. get(i) looks up key i, so the size
     * check compares the entry count, not the keys.
     */
    private fun buildMarkerText(list: List<Long>, i: Int, array: SparseArray<Double>, array1: SparseArray<Double>): SpannableStringBuilder {
        val markerView = SpanUtils()
        // Day, short month name and four-digit year, in US English, whatever the device locale is.
        val format = DateTime(list[i]).toString("dd MMM yyyy", Locale.US)
        markerView.appendLine(format)
        if (array1.size() > i) {
            val closeDoubleValue = array1.get(i)
            markerView.append(ResUtils.getString2(R.string.followtraders_chart_close_profit2)).append(": ")
            // Positive values are green, negative values red and zero neutral. For a negative
            // value the minus sign goes in front of the formatted absolute value, so the sign
            // stays outside the number formatting.
            if (closeDoubleValue > 0) {
                markerView.append(" " + DoubleUtil.format2DecimalAndSetComma(closeDoubleValue) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            } else if (closeDoubleValue < 0) {
                markerView.append(" -" + DoubleUtil.format2DecimalAndSetComma(Math.abs(closeDoubleValue)) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            } else {
                markerView.append(DoubleUtil.format2DecimalAndSetComma(Math.abs(closeDoubleValue)) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }

        if (array.size() > i) {
            val doubleValue = array.get(i)
            // Starts a new line after the close line before adding the position line.
            markerView.appendLine()
                .append(ResUtils.getString2(R.string.followtraders_chart_position_profit2))
                .append(": ")
            if (doubleValue > 0) {
                markerView.append(" " + DoubleUtil.format2DecimalAndSetComma(doubleValue) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            } else if (doubleValue < 0) {
                markerView.append(" -" + DoubleUtil.format2DecimalAndSetComma(Math.abs(doubleValue)) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            } else {
                markerView.append(DoubleUtil.format2DecimalAndSetComma(Math.abs(doubleValue)) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }

        return markerView.create()
    }

    fun setChartData(
        openList: List<BarEntry>,
        closeList: List<BarEntry>,
        dateList: List<Long>,
        openListReal: SparseArray<Double>,
        closeListReal: SparseArray<Double>,
    ) {
        // Clears any highlight so a marker from the old data is not left showing.
        binding.chart.highlightValue(null)
        // The no-data state is used only when all three lists are empty; if any one of them has
        // entries, drawing goes ahead.
        if (openList.isEmpty() && closeList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }

        binding.tvNoData.visibility = View.GONE
        barData = createBarData(openList, closeList)
        // Guards the cast, which would fail on an empty list.
        if (barData?.dataSets?.isNotEmpty() == true) {
            barDataSet = barData?.dataSets?.get(0) as BarDataSet
        }
        val xAxis = binding.chart.xAxis
        xAxis?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value2: Float, axis: AxisBase?): String {
                // Rounds the axis value to the nearest slot and drops the sign, e.g. 2.4 gives 2
                // and -0.6 gives 1, and uses that as the date index.
                val abs = abs(value2.roundToInt())
                return binding.chart.getXDayLabel(abs, dateList)
            }
        })

        //设置点击显示自定义markerView
        val myMarkerView = UserShowVerticalMarkerView(context)
        myMarkerView.setChartView(binding.chart)
        myMarkerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        binding.chart.setMarker(myMarkerView)
        myMarkerView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                // A null highlight counts as x 0; the x value is rounded and made non-negative, as
                // for the axis labels.
                val roundToInt = abs(highlight?.getX()?.roundToInt() ?: 0)
                if (dateList.isNotEmpty() && roundToInt >= 0) {
                    // Clamps to the last date, e.g. x 9 with 7 dates uses index 6.
                    val position = if (roundToInt >= dateList.size) dateList.size - 1 else roundToInt
                    return buildMarkerText(dateList, position, openListReal, closeListReal)
                }
                // With no dates the marker shows empty text.
                return ""
            }
        })

        val xAxis1 = binding.chart.xAxis
        xAxis1?.setDrawLabels(true)

        val axisLeft = binding.chart.axisLeft
        axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }
        })
        // At most 4 evenly spaced x labels: 10 dates give 4 labels, 3 dates give 3.
        invalidateWithLabelCounts(dateList.size, 4)
        // Must run after barData is assigned, because it reads the new yMax and yMin.
        setMaxMin()
        // Data is set last, so the formatters, marker and axis range are already in place.
        binding.chart.data = barData
    }

    /**
     * Builds the close set first and the open set second, so in each group the close bar comes
     * first.
     */
    private fun createBarData(openList: List<BarEntry>, closeList: List<BarEntry>): BarData? {
        val colors: MutableList<Int?> = ArrayList()
        val highlightColors: MutableList<Int?> = ArrayList()
        val colors2: MutableList<Int?> = ArrayList()
        val highlightColors2: MutableList<Int?> = ArrayList()

        val barDataSet1 = BarDataSet(closeList, null)
        // One bar colour and one transparent highlight colour per entry, so the list lengths match
        // the entry counts.
        for (entry in closeList) {
            colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241))
            highlightColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }

        barDataSet1.colors = colors
        // Value text colour and size take no effect on screen while setDrawValues is false.
        barDataSet1.valueTextColor = Color.rgb(60, 220, 78)
        barDataSet1.valueTextSize = 10f
        barDataSet1.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet1.setDrawValues(false)
        barDataSet1.isHighlightEnabled = true
        barDataSet1.setHighLightColors(highlightColors)
        barDataSet1.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_cccccc)
        // Dashed highlight lines: 10 units drawn, then 6 units of gap.
        barDataSet1.enableDashedLine(10f, 6f, 0f)
        barDataSet1.setHighlightLineEnabled(true)
        barDataSet1.setHighlightLineWidth(1f)
        val barDataSet2 = BarDataSet(openList, null)
        for (entry in openList) {
            colors2.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_576780))
            highlightColors2.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }

        barDataSet2.colors = colors2
        barDataSet2.valueTextColor = Color.rgb(60, 220, 78)
        barDataSet2.valueTextSize = 10f
        barDataSet2.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet2.setDrawValues(false)
        barDataSet2.isHighlightEnabled = true
        barDataSet2.setHighLightColors(highlightColors2)
        barDataSet2.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_7E8DA0)
        barDataSet2.enableDashedLine(10f, 6f, 0f)
        barDataSet2.setHighlightLineEnabled(true)
        barDataSet2.setHighlightLineWidth(1f)
        val data = BarData(barDataSet1, barDataSet2)

        /** 数据少时设置更小的柱子宽度，避免占空间太大 */
        val groupSpace: Float
        // Only openList's size picks the widths. In each branch groupSpace plus two bar widths
        // equals 1, e.g. 0.4 + 2 × 0.3, so one group fills one x unit.
        if (openList.size <= 2) {
            groupSpace = 0.6f
            data.barWidth = 0.2f
        } else if (openList.size < 7) {
            groupSpace = 0.4f
            data.barWidth = 0.3f
        } else {
            groupSpace = 0.2f
            data.barWidth = 0.4f
        }
        // Rewrites the entries' x positions. Groups start at -0.5 with no space between bars, so
        // group i spans i-0.5 to i+0.5 and is centred on x = i, which matches the axis minimum of
        // -0.5.
        data.groupBars(-0.5f, groupSpace, 0f)
        return data
    }

    /**
     * Forces availableCount evenly spaced labels when there are more entries than that; otherwise
     * one label per entry.
     */
    private fun invalidateWithLabelCounts(size: Int, availableCount: Int) {
        val xAxis = binding.chart.xAxis
        if (size > availableCount) {
            xAxis?.setLabelCount(availableCount, true)
        } else {
            xAxis?.setLabelCount(size, true)
        }
    }

    private fun setMaxMin() {
        // With no bar data both ends are 0.0. The helper returns the maximum, the minimum and a
        // label count, in that order.
        val maxMin = YAxisUtil.setYMaxMin(barData?.yMax?.toDouble() ?: 0.0, barData?.yMin?.toDouble() ?: 0.0)
        val axisLeft = binding.chart.axisLeft
        axisLeft?.setAxisMaximum(maxMin.first)
        axisLeft?.setAxisMinimum(maxMin.second)
        // Forcing the count makes labels fall exactly on the computed range.
        axisLeft?.setLabelCount(maxMin.third, true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    fun setDismissMarkView() {
        // Clearing the highlight hides the marker.
        binding.chart.highlightValue(null)
    }

    /** 无数据状态  */
    fun setNoDataState() {
        // An empty BarData clears the bars while the grid still draws.
        val barData = BarData()
        val xAxis = binding.chart.xAxis
        xAxis?.setDrawLabels(false)

        val axisLeft = binding.chart.axisLeft
        // A fixed 0 to 100 range with blank labels keeps the grid lines without showing numbers.
        // The next setChartData restores the x labels, the left formatter and the range.
        axisLeft?.setAxisMaximum(100f)
        axisLeft?.setAxisMinimum(0f)
        axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return ""
            }
        })
        binding.chart.data = barData
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Set through setOnChartValueSelectedListener and read by the chart's selection listener.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    fun setOnChartValueSelectedListener(
        mChartValueSelectedImpl: ChartValueSelectedImpl?,
    ) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    fun setDefaultTime(type: Int) {
        // An unknown type matches nothing, so the previous selection and label stay as they were.
        val firstOrNull = timeList.firstOrNull {
            it.type == type
        }
        if (firstOrNull != null) {
            // Clears every flag before setting the match, so only one range is selected.
            timeList.forEach { it.setSelected(false) }
            firstOrNull.setSelected(true)
            binding.tvSelectorTime.text = firstOrNull.title
        }
    }
}
