/*
 * Shows trade volume as a bar chart, one bar per date, inside a ConstraintLayout. The constructor
 * inflates the layout, styles the chart's axes, reads a stored sort choice into i, and forwards
 * bar taps to an optional callback. setData is the entry point: an empty bar list switches to a
 * placeholder state. Otherwise it builds the bar data, installs an x-axis formatter and a marker
 * that both find a date by rounding the bar's x value, then sets the y range and label counts.
 * dateList, totalListReal and the bar entries are expected to share index positions, so x = 0
 * matches dateList[0].
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.databinding.FollowtradersChartTradeVolumeBinding
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

class TradeVolumeChartWrapper : ConstraintLayout {
    private var mContext: Context? = null
    /**
     * Filled in setData with the first data set of the newest data.
     */
    private var lineDataSet: LineDataSet? = null
    private var barDataSet: BarDataSet? = null

    lateinit var mBinding: FollowtradersChartTradeVolumeBinding

    private var barData: BarData? = null
    private var checkBoxes: List<CheckBox>? = null
    private var profitLineData: LineData? = null
    /**
     * Called with this wrapper, not the tapped entry, whenever a bar is selected; while it is
     * null, taps only show the marker.
     */
    private var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the inflated views become children of this layout. initView and
        // initChart read mBinding, so it must be assigned before they run.
        val binding = DataBindingUtil.inflate<FollowtradersChartTradeVolumeBinding>(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_trade_volume,
            this,
            true
        )
        mBinding = binding
        initView(context)
        initChart()
        initListener()
    }

    private fun initChart() {
        val barChartBase = mBinding!!.b
        val description = barChartBase.description
        if (description != null) {
            description.setEnabled(false)
        }

        barChartBase.setBackgroundColor(Color.WHITE)

        barChartBase.setDrawGridBackground(false)
        barChartBase.setDrawBarShadow(false)

        barChartBase.setHighlightFullBarEnabled(false)

        val legend = barChartBase.getLegend()
        if (legend != null) {
            legend.setEnabled(false)
        }

        barChartBase.setScaleEnabled(false)
        barChartBase.setPinchZoom(false)
        barChartBase.setOverflowCoordinateLine(true)

        barChartBase.setRendererLeftYAxis(
            FMYAxisLeftRenderer(
                barChartBase.getViewPortHandler(),
                barChartBase.getAxisLeft(),
                barChartBase.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        //x轴
        val xAxis = barChartBase.getXAxis()
        if (xAxis != null) {
            // Converting 10sp to pixels and back to dp gives a size that follows the user's font
            // scale; the axis then converts that dp value to pixels itself.
            xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            xAxis.setDrawGridLines(false)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) //设置区域在底部
            // With a minimum of -0.5 and 0.5 of extra space at the end, each bar gets half a slot
            // of room at the edges. Entries at x = 0..4 give a visible range of -0.5 to 4.5, so
            // the first and last bars are not cut in half.
            xAxis.setAxisMinimum(-0.5f)
            xAxis.setSpaceMax(0.5f)
            xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            xAxis.setAxisLineWidth(1f)
            xAxis.setDrawAxisLine(false)
            xAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
            xAxis.setAvoidFirstLastClipping(true)
            xAxis.setDrawLabelsAtEntries(true)
        }

        val axisLeft = barChartBase.getAxisLeft()
        if (axisLeft != null) {
            axisLeft.setDrawGridLines(true)
            axisLeft.setLabelCount(5)
            axisLeft.setDrawAxisLine(false)
            axisLeft.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            axisLeft.setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
            axisLeft.setGridLineWidth(1f)
            axisLeft.setDrawZeroLine(true)
            axisLeft.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            axisLeft.setZeroLineWidth(1f)
            // Zero top and bottom space keeps the axis exactly at the maximum and minimum that
            // setMaxMin sets.
            axisLeft.setXOffset(11f)
            axisLeft.setSpaceTop(0f)
            axisLeft.setSpaceBottom(0f)
            axisLeft.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

            val axisRight = barChartBase.getAxisRight()
            if (axisRight != null) {
                axisRight.setEnabled(false)
            }
        }
    }

    private fun initListener() {
        mBinding.b.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // The entry and highlight are not passed on; the callback only learns that something
            // was selected.
            override fun onValueSelected(e: Entry, h: Highlight) {
                if (mChartValueSelectedImpl != null) {
                    mChartValueSelectedImpl!!.onValueSelected(this@TradeVolumeChartWrapper)
                }
            }

            override fun onNothingSelected() {
            }
        })
    }

    private fun initView(context: Context) {
        mContext = context
        checkBoxes = ArrayList()
        setTotalLots("0.0")

        // The stored sort value is parsed to an int and mapped by SignalFilterTools to the text
        // shown in i.
        val sortBy = SettingSharePrefernce.getSortBy(context, "key_of_history_order_trade_volume")

        val i = mBinding!!.i
        i.text = SignalFilterTools.getHistoryOfType(sortBy.parseToInt())
    }

    /**
     * forced = true spreads the labels evenly across the axis. Example: 10 dates with a max of 3
     * give 3 labels, and 2 dates give 2.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val barChartBase: BarLineChartBase<BarData> = mBinding.b

        val xAxis = barChartBase.getXAxis()
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * Builds the marker text. The first line is the date as day, short month and year in US
     * English. The bold volume line, with two decimals and thousands separators, is added only
     * when totalListReal holds more than index items.
     */
    private fun parseMarkerContent(
        dateList: List<Long>?,
        index: Int,
        totalListReal: SparseArray<Double>?
    ): SpannableStringBuilder {
        val utils = SpanUtils()

        utils.appendLine(
            DateTime(dateList!![index]).toString(
                "dd MMM yyyy",
                Locale.US
            )
        )

        if (totalListReal!!.size() > index) {
            // SparseArray lookup is by key, so this reads the entry whose key equals index.
            val aDouble = totalListReal[index]
            utils.append(ResUtils.getString2(R.string.trade_volume))
            utils.append("  " + DoubleUtil.format2DecimalAndSetComma(aDouble) + " Flots").setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }

        return utils.create()
    }

    /**
     * Each entry gets the same orange colour, and a matching list of transparent highlight colours
     * is built. Selection shows a grey dashed highlight line instead of value labels on the bars.
     */
    private fun setBarData(yVals1: List<BarEntry?>?): BarData {
        val colorList = ArrayList<Int>()

        val emptyColorList = ArrayList<Int>()

        val barDataSet = BarDataSet(yVals1, null)

        for (ignored in yVals1!!) {
            colorList.add(ResUtils.getColor(R.color.color_FF7241))
            emptyColorList.add(ResUtils.getColor(R.color.transparent))
        }

        barDataSet.setColors(colorList)
        barDataSet.setValueTextColor(Color.rgb(60, 220, 78))
        barDataSet.setValueTextSize(10f)
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT)
        barDataSet.setDrawValues(false)
        barDataSet.setHighlightEnabled(true)

        barDataSet.setHighLightColors(emptyColorList)
        barDataSet.setHighLightColor(ResUtils.getColor(R.color.color_cccccc))

        barDataSet.enableDashedLine(10f, 6f, 0f)
        barDataSet.setHighlightLineEnabled(true)
        barDataSet.setHighlightLineWidth(1f)

        //计算柱子宽度：数据不超过2个时设置为0.1，少于7个时为0.3，否则设置为0.41
        val barData = BarData(barDataSet)

        // Bar width is a fraction of one x unit: 2 entries give 0.1, 5 give 0.3, and 7 or more
        // give 0.41, so sparse charts do not show very wide bars.
        if (yVals1!!.size <= 2) {
            barData.setBarWidth(0.1f)
        } else if (yVals1.size < 7) {
            barData.setBarWidth(0.3f)
        } else {
            barData.setBarWidth(0.41f)
        }

        return barData
    }

    /**
     * Reads the y range of the data currently on the chart, using 0 when there is none. The first
     * part of the triple from YAxisUtil.setYMaxMin becomes the axis top and the third becomes the
     * forced label count. The bottom is always pinned to 0, so this must run after the chart has
     * its data.
     */
    private fun setMaxMin() {
        val barData = mBinding!!.b.getData()
        val yMax = if (barData == null) 0.0 else barData.yMax.toDouble()
        val yMin = if (barData == null) 0.0 else barData.getYMin().toDouble()
        val (first, _, third) = YAxisUtil.setYMaxMin(yMax, yMin)

        val axisLeft = mBinding!!.b.getAxisLeft()
        axisLeft?.setAxisMaximum(first)
        axisLeft?.setAxisMinimum(0f)
        axisLeft?.setLabelCount(third, true)
    }

    /**
     * Shows an empty chart with hidden axis labels and a fixed 0 to 100 range, and makes f
     * visible. setData undoes the labels and f again when data arrives.
     */
    private fun setNoDataState() {
        //柱状图虚拟数据
        val barData = BarData()

        val axisLeft = mBinding!!.b.getAxisLeft()
        axisLeft?.setDrawLabels(false)
        val xAxis = mBinding!!.b.xAxis
        xAxis?.setDrawLabels(false)

        //柱状图Y轴最大最小值设置
        mBinding!!.b.axisLeft?.setAxisMaximum(100f)
        mBinding!!.b.axisLeft?.setAxisMinimum(0f)
        mBinding!!.b.setData(barData)
        mBinding!!.b.invalidate()

        mBinding!!.f.visibility = View.VISIBLE
    }

    fun setData(
        dateList: List<Long>,
        totalListReal: SparseArray<Double>,
        subscriberList: List<BarEntry?>
    ) {
        // Clears any old highlight so a marker tied to the previous data's index does not stay on
        // screen.
        mBinding!!.b.highlightValue(null)

        if (subscriberList.isEmpty()) {
            setNoDataState()
            return
        }

        for (entry in subscriberList) {
        }

        // Turns labels back on and hides f in case the last call left the placeholder state.
        val axisLeft = mBinding!!.b.getAxisLeft()
        axisLeft?.setDrawLabels(true)
        val xAxis = mBinding!!.b.getXAxis()
        xAxis?.setDrawLabels(true)
        mBinding!!.f.visibility = View.GONE

        //parse bar chart data
        barData = setBarData(subscriberList)


        val combinedData = CombinedData()
        combinedData.setData(barData)

        if (profitLineData != null && profitLineData!!.dataSets != null) {
            if (profitLineData!!.dataSets.size > 0) {
                lineDataSet = profitLineData!!.dataSets[0] as LineDataSet
            }
        }

        if (barData != null && barData!!.dataSets != null) {
            if (barData!!.dataSets.size > 0) {
                barDataSet = barData!!.dataSets[0] as BarDataSet
            }
        }


        mBinding!!.b.getXAxis()?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The x value is rounded to an index into dateList; an index past the end uses the
                // last date.
                val tempValue = Math.abs(value.roundToInt())

                if (tempValue < 0) {
                    return ""
                }

                if (dateList.isEmpty()) {
                    return ""
                }

                val mills: Long
                if (dateList.size > tempValue) {
                    mills = dateList[tempValue]
                } else {
                    mills = dateList[dateList.size - 1]
                }

                val dateLabel = TimeUtils.formatMillisWithLocale(
                    mills,
                    "dd MMM yyyy",
                    Locale.ENGLISH
                )

                //format date
                val dateFormatByYear =
                    TimeUtils.formatMillis(com.blankj.utilcode.util.TimeUtils.getNowMills(), "yyyy")

                // Removes the current year's digits wherever they appear, so dates in the current
                // year show only day and month while other years keep the year.
                if (dateLabel.contains(dateFormatByYear)) {
                    return dateLabel.replace(dateFormatByYear, "")
                }

                return dateLabel
            }
        })

        val markerView =
            com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView(context)
        markerView.chartView = mBinding!!.b
        markerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)

        mBinding!!.b.setMarker(markerView)
        markerView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                val tempCur = Math.abs(e?.getX()?.roundToInt() ?: 0)
                if (dateList == null || dateList.isEmpty() || tempCur < 0) {
                    return ""
                }

                var current = tempCur
                if (current >= dateList.size) {
                    current = dateList.size - 1
                }

                return parseMarkerContent(dateList, current, totalListReal)
            }
        })

        mBinding!!.b.getXAxis()?.setDrawLabels(true)
        // Left-axis labels are formatted by YAxisUtil.formatThousandWithValue.
        mBinding!!.b.getAxisLeft()?.setValueFormatter(IAxisValueFormatter { value, _ ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        })

        // The data must be on the chart before setMaxMin, which reads its y range.
        mBinding!!.b.setData(barData)

        setMaxMin()

        // Caps the x axis at 3 evenly spaced labels, however many dates there are.
        invalidateWithLabelCounts(dateList.size, 3)
        // Schedules the redraw for the next animation frame, not immediately.
        mBinding!!.b.postInvalidateOnAnimation()
    }


    fun setDismissMarkView() {
        // Removing the highlight also hides the marker drawn for it.
        mBinding!!.b.highlightValue(null)
    }


    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * StringUtils formats the value with sizes 17 and 12. toString keeps only the plain text,
     * which is then set on g.
     */
    fun setTotalLots(value: String) {
        val textView = mBinding!!.g
        textView.text =
            StringUtils.getChangeAccountNetValueTextStyle(value, 17, 12, context, false, false)
                .toString()
    }
}
