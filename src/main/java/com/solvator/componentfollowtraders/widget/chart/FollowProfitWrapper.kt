/*
 * Shows a stacked profit/loss bar chart with two checkboxes that choose which half of each bar is
 * drawn. setFollowProfitData stores the source entries and label lists. An empty list switches to
 * a placeholder state; otherwise buildChartEntries derives chart entries from the stored list, and
 * each checkbox toggle rebuilds them the same way. applyChartData styles the data set, matches any
 * existing highlight to the visible halves, sizes bars and viewport, and then setMaxMin fixes the
 * left-axis bounds. Marker text and highlight-permission callbacks installed on the chart read the
 * stored lists on every touch.
 */
package com.solvator.componentfollowtraders.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart
import com.solvator.basiclib.widget.chart.MultipleMarkView
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList
import kotlin.math.abs

class FollowProfitWrapper : ConstraintLayout,
        CompoundButton.OnCheckedChangeListener {

    private var chart: CustomFollowProfitBarChart? = null
    private var profitCheckBox: CheckBox? = null
    private var lossCheckBox: CheckBox? = null

    private var noDataView: TextView? = null

    /**
     * Set when the last data was empty; onCheckedChanged skips rebuilding while it is true, so
     * toggles do not replace the placeholder data.
     */
    private var noData: Boolean = false

    private var valueSelectedListener: ChartValueSelectedImpl? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Holds the unfiltered entries as passed in; chart entries are always rebuilt from this list,
     * so hiding a half never loses its values.
     */
    private val chartDataList = ArrayList<BarEntry>()

    /**
     * Each stored entry must be stacked with at least two values: index 0 is profit and index 1 is
     * loss. An unchecked box zeroes its half, e.g. yVals [120, -40] with loss unchecked becomes
     * [120, 0]. The x value is set to the list index, which lets later code use a highlight's x
     * directly as an index into chartDataList.
     */
    private fun buildChartEntries() {
        val entries = ArrayList<BarEntry>()
        for (i in 0 until chartDataList.size) {
            val barEntry = chartDataList[i]
            val profit = if (profitCheckBox?.isChecked!!) {
                barEntry.yVals[0]
            } else {
                0f
            }
            val loss = if (lossCheckBox?.isChecked!!) {
                barEntry.yVals[1]
            } else {
                0f
            }
            entries.add(BarEntry(i.toFloat(), floatArrayOf(profit, loss)))
        }
        val axisValueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, base: AxisBase?): String {
                // Truncates the axis value to an index into reduceNames; a value past the end of
                // the list gets an empty label.
                val pos = abs(value.toInt())
                return if (pos < reduceNames.size) {
                    reduceNames[pos]
                } else {
                    ""
                }
            }
        }
        applyChartData(entries, axisValueFormatter)
    }

    private fun applyChartData(entries: ArrayList<BarEntry>, axisValueFormatter: IAxisValueFormatter) {
        val dataSet = BarDataSet(entries, "")
        val selectedList = arrayListOf<Int>()
        // Highlight colors follow stack order, so the first color is for the profit half and the
        // second is for the loss half.
        selectedList.add(ContextCompat.getColor(context, R.color.color_37B992))
        selectedList.add(ContextCompat.getColor(context, R.color.color_EB554B))

        val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.color_33DCAA),
                ContextCompat.getColor(context, R.color.color_F6655B)
        )
        dataSet.setColors(*colors)
        dataSet.setHighLightColors(selectedList)
        dataSet.highLightColor = ContextCompat.getColor(context, R.color.color_ff7241)
        dataSet.setDrawValues(false)
        dataSet.isHighlightEnabled = true
        dataSet.barBorderWidth = 0.5f
        dataSet.barBorderColor = Color.WHITE
        dataSet.highlightLineWidth = 2f
        dataSet.overflowCoordinateLineBottomDy = 8f

        // The previous highlight, if any, is compared with the visible halves so that a selection
        // does not stay on a bar whose half was just hidden.
        val highlight = chart?.onTouchListener?.getLastHighlighted()

        when {
            profitCheckBox?.isChecked!! && lossCheckBox?.isChecked!! -> {
                dataSet.isHighlightLineEnabled = true
                chart?.setDrawMarkers(true)
            }

            // Only losses are shown: a highlighted bar whose stored net value is positive loses
            // its highlight, because its visible part was removed.
            !profitCheckBox?.isChecked!! && lossCheckBox?.isChecked!! -> {
                if (highlight == null) {
                    dataSet.isHighlightLineEnabled = true
                    chart?.setDrawMarkers(true)
                } else {
                    val position = highlight.getX().toInt()
                    // The highlight's x is the entry index set in buildChartEntries.
                    val barEntry = chartDataList[position]
                    if (barEntry.y > 0) {
                        chart?.highlightValue(null)
                        dataSet.isHighlightLineEnabled = true
                    } else {
                        dataSet.isHighlightLineEnabled = true
                        chart?.setDrawMarkers(true)
                    }
                }
            }

            // Only profits are shown: this mirrors the branch above and drops the highlight on a
            // bar with a negative net value.
            profitCheckBox?.isChecked!! && !lossCheckBox?.isChecked!! -> {
                if (highlight == null) {
                    dataSet.isHighlightLineEnabled = true
                    chart?.setDrawMarkers(true)
                } else {
                    val position = highlight.getX().toInt()
                    val barEntry = chartDataList[position]
                    if (barEntry.y < 0) {
                        chart?.highlightValue(null)
                        dataSet.isHighlightLineEnabled = true
                    } else {
                        dataSet.isHighlightLineEnabled = true
                        chart?.setDrawMarkers(true)
                    }
                }

            }

            else -> {
                chart?.highlightValue(null)
                dataSet.isHighlightLineEnabled = false
                chart?.setDrawMarkers(false)
            }
        }

        val data = BarData(dataSet)

        // Bar width is a fraction of one x unit: 0.1 for up to two bars, 0.3 for three to six, and
        // 0.41 for seven or more.
        if (entries.size <= 2) {
            data.barWidth = 0.1f
        } else if (entries.size < 7) {
            data.barWidth = 0.3f
        } else {
            data.barWidth = 0.41f
        }
        chart?.data = data

        chart?.axisLeft?.setLabelCount(6, true)
        // At most four bars are visible at once; with more entries the chart scrolls horizontally.
        if (entries.size > 4) {
            chart?.xAxis?.setLabelCount(4)
            chart?.setVisibleXRange(4f, 4f)
        } else {
            chart?.xAxis?.setLabelCount(entries.size)
            chart?.setVisibleXRange(entries.size.toFloat(), entries.size.toFloat())
        }
        // The bounds from the previous data are cleared first so the check below passes and
        // setMaxMin computes new bounds from the current data.
        chart?.axisLeft?.resetAxisMaximum()
        chart?.axisLeft?.resetAxisMinimum()
        if (!chart?.axisLeft!!.isAxisMinCustom() && !chart?.axisLeft!!.isAxisMaxCustom()) {
            // This must run after chart.data is assigned, because setMaxMin reads the min and max
            // from the chart's data.
            setMaxMin()
        }

        chart?.xAxis?.setValueFormatter(axisValueFormatter)
        chart?.axisLeft?.setValueFormatter(FillFollowProfitFormatter)
        chart?.notifyDataSetChanged()
        chart?.invalidate()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_follow_profit_wrapper, this)
        chart = findViewById(R.id.follow_profit_bar_chart)
        profitCheckBox = findViewById(R.id.follow_profit_cb_profit)
        lossCheckBox = findViewById(R.id.follow_profit_cb_loss)
        noDataView = findViewById(R.id.tv_no_data)
        profitCheckBox?.setOnCheckedChangeListener(this)
        lossCheckBox?.setOnCheckedChangeListener(this)
        chart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                valueSelectedListener?.onValueSelected(this@FollowProfitWrapper)
            }

            override fun onNothingSelected() {
            }
        })
    }

    /**
     * Left-axis labels truncate the value to an Int before formatting it.
     */
    private object FillFollowProfitFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, base: AxisBase?): String {
            return DoubleUtil.addDollarUnitOfInt(value.toInt())
        }

    }

    /**
     * Used only in the no-data state, where every left-axis label gets the same placeholder text.
     */
    private object NoDataFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, base: AxisBase?): String {
            return "- -"
        }

    }

    // Pads the data range and spreads it over six left-axis labels with whole-number steps
    private fun setMaxMin() {
        val barData = chart?.data ?: throw NullPointerException()
        // The range is clamped to include zero so that bars grow from the axis: yMax 50 and yMin
        // 10 give max 50 and min 0.
        val max = (if (barData.yMax < 0) 0f else barData.yMax)
        val min = (if (barData.yMin > 0) 0f else barData.yMin)
        val diff = max - min
        val bottom = min - diff * 0.1f
        val top =
                if (Math.abs(max) >= 1000000) {
                    if (diff < Math.abs(max) * 0.3) {
                        (max + Math.abs(max) * 0.3).toFloat()
                    } else {
                        max + diff * 0.4f
                    }
                } else max + diff * 0.4f
        // Example: max 500 and min -100 give diff 600, bottom -160 and top 740, so space is 900 /
        // 5 = 180. The interval becomes 180, and the axis runs from -160 to -160 + 5 × 180 = 740.
        val space = Math.abs(top - bottom).toDouble() / (6 - 1.0)
        val interval = Math.abs(Math.ceil(space)).toFloat().let {
            // The interval is never below 1, so a flat or tiny range still gets distinct labels.
            if (it < 1) {
                1f
            } else {
                it
            }
        }
        var axisMax = Math.floor(bottom.toDouble()).toFloat()
        val axisMin = axisMax
        repeat(5) {
            if (axisMax == 0f) {
                axisMax = 0f
            }
            axisMax += interval
        }
        chart?.axisLeft?.setAxisMaximum(axisMax)
        chart?.axisLeft?.setAxisMinimum(axisMin)
    }

    /**
     * Shows a fixed 0–100 axis with placeholder labels over empty data, and hides the x labels.
     * The no-data message becomes visible; setFollowProfitData hides it again when data arrives.
     */
    private fun setNoDataState() {
        val barData = BarData()
        chart?.xAxis?.setDrawLabels(false)
        chart?.axisLeft?.setLabelCount(6, true)
        chart?.axisLeft?.setAxisMaximum(100f)
        chart?.axisLeft?.setAxisMinimum(0f)
        chart?.axisLeft?.setTextSize(10f)
        chart?.axisLeft?.setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
        chart?.axisLeft?.setValueFormatter(NoDataFormatter)
        chart?.data = barData
        chart?.invalidate()
        noDataView?.visibility = View.VISIBLE
    }

    private val reduceNames = ArrayList<String>()

    /**
     * originNames, followVolunm and followProfitReal must all hold an entry for every index in
     * profitList, since the marker callbacks index them by the bar's x. The names are copied into
     * a field, so the x-axis formatter reads the current list each time it draws.
     */
    fun setFollowProfitData(profitList: ArrayList<BarEntry>,
                            followVolunm: ArrayList<BarEntry>,
                            reduceNames: ArrayList<String>, originNames: ArrayList<String>,
                            followProfitReal: SparseArray<Double>) {
        this.reduceNames.clear()
        this.reduceNames.addAll(reduceNames)
        chartDataList.clear()
        chartDataList.addAll(profitList)
        if (profitList.isEmpty()) {
            noData = true
            setNoDataState()
            // An empty list returns before the marker and highlight callbacks are installed.
            return
        } else {
            noData = false
            noDataView?.visibility = View.GONE
            chart?.xAxis?.setDrawLabels(true)
            buildChartEntries()
        }
        chart?.setMarkViewText(object : MultipleMarkView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                val index = e?.getX()?.toInt()
                return originNames[index!!]
            }

            override fun onSetRightText(e: Entry?, highlight: Highlight?): CharSequence {
                val index = e?.getX()?.toInt()
                val profit = followProfitReal.get(index!!)
                val volunme = followVolunm[index].yVals[0]
                val spanUtils = SpanUtils()
                spanUtils.append(ResUtils.getString2(R.string.follow_profit)).setForegroundColor(ResUtils.getColor(R.color.white_80))
                // A negative profit is written with its sign before the dollar symbol, using the
                // absolute value: -12.5 is shown as " -$" followed by 12.5 formatted.
                if (profit < 0) {
                    spanUtils.append(" -$")
                    spanUtils.append(DoubleUtil.format2DecimalAndSetComma(abs(profit)))
                } else {
                    spanUtils.append(" $")
                    spanUtils.append(DoubleUtil.format2DecimalAndSetComma(profit))
                }
                spanUtils.append("\n")
                spanUtils.append(ResUtils.getString2(R.string.gsss)).setForegroundColor(ResUtils.getColor(R.color.white_80))
                spanUtils.append(" ")
                spanUtils.append(DoubleUtil.format2Decimal(volunme.toDouble()))
                spanUtils.append(ResUtils.getString2(R.string.standard_hand))
                return spanUtils.create()
            }

        })
        // The cast requires the chart's touch listener to be a BarLineChartNewTouchListener; any
        // other type throws ClassCastException.
        val listener = (chart?.onTouchListener as BarLineChartNewTouchListener)
        listener.setShowHighLightListener(object : BarLineChartNewTouchListener.ShowHighLightListener {
            // A touched bar can be highlighted only if the half that carries its net value is
            // shown: positive needs profit checked and negative needs loss checked. A zero value
            // or an index past the list is never highlighted.
            override fun showHighLight(index: Int): Boolean {
                return when {
                    index < chartDataList.size && chartDataList[index].y > 0 -> {
                        profitCheckBox?.isChecked!!
                    }
                    index < chartDataList.size && chartDataList[index].y < 0 -> {
                        lossCheckBox?.isChecked!!
                    }
                    else -> {
                        false
                    }
                }
            }

        })
    }

    /**
     * Rebuilds from the stored entries on every toggle unless in the no-data state, and reports
     * the toggle to analytics even when nothing is rebuilt.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!noData) {
            buildChartEntries()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Clearing the highlight hides the marker view.
     */
    fun setDismissMarkView() {
        chart?.highlightValue(null)
    }

    /**
     * The chart's onValueSelected forwards to this listener with this wrapper as its argument;
     * deselection is not forwarded.
     */
    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl) {
        this.valueSelectedListener = listener
    }
}
