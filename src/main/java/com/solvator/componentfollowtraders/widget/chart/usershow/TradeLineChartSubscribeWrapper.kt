/*
 * Shows a trader series and a follower series as two line series on one left Y axis, with a dated
 * tooltip and a no-data label. The class inflates a data-binding layout into itself, then sets up
 * the chart and its selection listener once in init. Each call to setData or setChartData rebuilds
 * the LineData and installs formatters for the X axis, the Y axis and the marker. It then sizes
 * the Y axis from the new data and assigns it to the chart. Input with no entries and no dates
 * goes to setNoDataState instead, and selecting a point notifies mChartValueSelectedImpl.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.getXDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.ComSubscribeChartModel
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
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class TradeLineChartSubscribeWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in init before initChart and initListener run, since every other method reaches the
     * chart through it.
     */
    private lateinit var binding: FollowtradersChartSubscribeLineBinding

    /**
     * Set to the first data set (trader) of the latest lineData when that has any data sets.
     */
    private var lineDataSet: LineDataSet? = null
    /**
     * Latest data built by setChartData; setMaxMin reads its yMax and yMin, so it must be assigned
     * before setMaxMin is called.
     */
    private var lineData: LineData? = null
    private var mContext: Context? = null
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    /**
     * Defaults come from init; setTraderInfo and setFollowerInfo replace them with any non-zero
     * color, and setData reads them at call time.
     */
    var traderColor = 0
    var followerColor = 0
    /**
     * Holds a color int from resources, set only in init.
     */
    var traderButton = 0
    var followerButton = 0

    /**
     * Builds one LineDataSet per name, so names decides the count; extra entry lists are ignored
     * and colors needs at least names.size items. For example, two names with one entry list gives
     * the second set an empty list.
     */
    private fun createLineData(
        names: Array<String>,
        colors: IntArray,
        showCircles: Boolean,
        vararg entries: List<Entry>
    ): LineData {
        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        for (i in names.indices) {
            val dataSet = LineDataSet(if (entries.size > i) entries[i] else ArrayList<Entry>(), names[i])
            dataSet.axisDependency = YAxis.AxisDependency.LEFT
            dataSet.setColors(*intArrayOf(colors[i]))
            dataSet.lineWidth = 2f
            // Overwritten below by the circle radius of 4f.
            dataSet.circleRadius = 3f
            dataSet.fillAlpha = 65
            dataSet.fillColor = colors[i]
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawValues(false)
            dataSet.setAutoLabelColor(true)
            dataSet.setDrawPosition(Highlight.DrawPosition.ALL)
            dataSet.enableDashedHighlightLine(10f, 6f, 0f)

            //单点数据需要显示圆点
            if (dataSet.entryCount == 1) {
                // A single point draws no line segment, so without a circle it would not show at
                // all.
                dataSet.setDrawCircles(true)
            } else {
                dataSet.setDrawCircles(false)
            }
            //需要在选中时，突出显示圆点
            dataSet.setHighlightCircleEnabled(true)
            dataSet.circleRadius = 4f
            dataSet.circleHoleRadius = 2f
            dataSet.setDrawCircleHole(true)
            dataSet.setCircleColors(*intArrayOf(colors[i]))
            dataSet.setCircleColorHole(Color.WHITE)
            dataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            dataSet.setDrawHighlightIndicators(false)
            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.setDrawVerticalHighlightIndicator(true)
            dataSet.highlightLineWidth = 1f
            dataSet.isHighlightEnabled = true
            // This hides or shows the whole data set, not only its circles; setChartData always
            // passes true.
            dataSet.isVisible = showCircles

            dataSets.add(dataSet)
        }
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        return data
    }

    private fun initChart() {
        // Runs once from init; X labels start hidden and setChartData turns them on when data
        // arrives.
        binding.chart.description?.isEnabled = false
        binding.chart.setBackgroundColor(ResUtils.getColor(R.color.color_F5F6F7))
        binding.chart.setDrawGridBackground(false)
        binding.chart.legend?.isEnabled = false
        //禁用图表内部的缩放
        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(false)

        binding.chart.offsetLeftAndRight(0)

        binding.chart.setOverflowCoordinateLine(true)
        binding.chart.setMinOffset(0f)

        binding.chart.xAxis?.apply {
            setDrawLabels(false)
            setTextSize(10f)
            setDrawGridLines(false)
            // Existing note: this sets the X axis to show at the bottom.
            position = XAxis.XAxisPosition.BOTTOM //设置X轴显示在底部
            setAxisLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            setXOffset(0F)
            setAvoidFirstLastClipping(true)
            setDrawLabelsAtEntries(true)
        }
        binding.chart.axisLeft?.apply {
            setDrawGridLines(true)
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_e6e6e6))
            setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            setGridLineWidth(1f)
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setZeroLineWidth(1f)
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setXOffset(11f)
            // Converts 10sp to pixels and then to dp, because the axis text size is given in dp;
            // the label size then follows the user's font scale.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            // Sits inside the left-axis block but turns off the right axis, so only the left axis
            // draws.
            binding.chart.axisRight?.isEnabled = false
        }
    }

    private fun initListener() {
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Passes only this wrapper on, not the entry or highlight; clearing the selection
                // does nothing.
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartSubscribeWrapper)
            }

            override fun onNothingSelected() {
            }

        })
    }

    private fun initView(context: Context) {
        this.mContext = context
    }

    /**
     * Caps the X label count at maxCount and forces even spacing. With 10 dates and a max of 4 the
     * axis gets 4 labels, and with 3 dates it gets 3.
     */
    private fun invalidateWithLabelCounts(labelCounts: Int, maxCount: Int) {
        val xAxis = binding.chart.xAxis
        if (labelCounts > maxCount) {
            xAxis?.setLabelCount(maxCount, true)
        } else {
            xAxis?.setLabelCount(labelCounts, true)
        }
    }

    /**
     * 按实际数据计算y轴的最大值、最小值和标签数
     */
    private fun setMaxMin() {
        // With no lineData both bounds fall back to 0.0.
        val maxY = lineData?.yMax?.toDouble() ?: 0.0
        val minY = lineData?.yMin?.toDouble() ?: 0.0

        // The returned triple is used as maximum, minimum and label count, in that order.
        val maxMin = YAxisUtil.setYMaxMin(
            maxY,
            minY
        )
        binding.chart.axisLeft?.apply {
            setAxisMaximum(maxMin.first)
            setAxisMinimum(maxMin.second)
            setLabelCount(maxMin.third, true)
        }
    }

    /**
     * Builds the marker text: a date line first, then trader profit, follower revenue and follow
     * type. Each is added only if its SparseArray holds more than index entries.
     */
    private fun buildTooltip(
        dateList: List<Long>,
        index: Int,
        traderListReal: SparseArray<Double>,
        followerListReal: SparseArray<Double>,
        followTypeList: SparseArray<CharSequence>
    ): CharSequence {
        val builder = SpanUtils()
        try {
            // Writes day, short English month name and year; the locale is fixed to US, so month
            // names do not follow the device language.
            builder.appendLine(
                DateTime(dateList[index]).toString(
                    "dd MMM yyyy",
                    Locale.US
                )
            )

            // 自定义方法，用来append文字和value
            fun appendValueSpan(text: String, value: Double) {
                // Adds a line break before each value whenever text is already present, which
                // after the date line is every time.
                if (!builder.get().isBlank()) {
                    builder.appendLine()
                }
                builder.append("$text: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))

                // The sign is written by hand around the formatted absolute value. A value of -5
                // therefore shows a minus before the formatted 5, and 0 shows with no sign and no
                // leading space.
                when {
                    value > 0 -> builder.append(" ${DoubleUtil.format2DecimalAndSetComma(value)} USD")
                        .setBold().setForegroundColor(
                            ResUtils.getColor(R.color.color_1fbb95)
                        )

                    value < 0 -> builder.append(
                        " -${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD"
                    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))

                    else -> builder.append(
                        "${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD"
                    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                }
            }

            // The size check counts entries while the lookup is by key, so these arrays are
            // expected to be keyed 0 to n-1 by point index.
            if (traderListReal.size() > index) {
                appendValueSpan(
                    ResUtils.getString(R.string.followtraders_traderProfits),
                    traderListReal[index]
                )
            }
            if (followerListReal.size() > index) {
                appendValueSpan(
                    ResUtils.getString(R.string.followtraders_subscriber_revenuen_trader),
                    followerListReal[index]
                )
            }

            if (followTypeList.size() > index) {
                // A blank or missing follow type adds nothing, not even the label.
                if (!followTypeList[index].isNullOrBlank()) {
                    builder.appendLine()
                    builder.append(
                        ResUtils.getString(R.string.follow_type)
                    ).append(": ").append(
                        followTypeList[index]
                    ).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an index past the end of dateList, gives an empty tooltip.
            return ""
        }

        return builder.create()
    }

    /**
     * Order matters: the highlight is cleared, data is built, formatters are installed, the Y
     * range is computed from lineData, and only then is the data given to the chart.
     */
    fun setChartData(
        dateList: List<Long>,
        colors: IntArray,
        traderList: List<Entry>,
        followerList: List<Entry>,
        traderListReal: SparseArray<Double>,
        followerListReal: SparseArray<Double>,
        followTypeList: SparseArray<CharSequence>
    ) {
        // Clears any highlight left from earlier data so the marker is not drawn against the new
        // points.
        binding.chart.highlightValue(null)
        // Only all three lists being empty counts as no data. Dates with no entries still draw two
        // empty series.
        if (
            traderList.isEmpty() && followerList.isEmpty()
            && dateList.isEmpty()
        ) {
            //没有数据
            setNoDataState()
            return
        } else {
            binding.tvNoData.visibility = View.GONE
        }
        // Two names give exactly two sets, trader at index 0 and follower at index 1, so colors
        // must hold at least two values.
        lineData = createLineData(
            arrayOf(
                ResUtils.getString(R.string.trader),
                ResUtils.getString(R.string.follower)
            ), colors, true,
            traderList, followerList
        )
        if (lineData?.dataSets != null && lineData!!.dataSets.size > 0) {
            lineDataSet = lineData!!.dataSets[0] as LineDataSet
        }
        binding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Rounds the X value to a point index, for example 2.6 becomes 3, and the label is
                // then taken from dateList.
                val index = abs(value.roundToInt())
                return getXDayLabel(binding.chart, index, dateList)
            }
        }

        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(
                e: Entry?,
                highlight: Highlight?
            ): CharSequence {
                try {
                    // A null highlight is treated as index 0.
                    val highlightX =
                        abs(highlight?.getX()?.roundToInt() ?: 0)
                    if (dateList.isNullOrEmpty() || highlightX < 0) return ""

                    //highlightX超出集合范围时取最后一项
                    val validIndex = if (highlightX >= dateList.size) {
                        dateList.size - 1
                    } else {
                        highlightX
                    }
                    return buildTooltip(
                        dateList,
                        validIndex,
                        traderListReal,
                        followerListReal,
                        followTypeList
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }
        })
        // Turned back on here because initChart and setNoDataState both hide the X labels.
        binding.chart.xAxis?.setDrawLabels(true)
        // Replaces the blank formatter that setNoDataState may have installed.
        binding.chart.axisLeft?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return YAxisUtil.formatThousandWithValue(
                    value.floatToDouble()
                )
            }
        }
        //设置y轴的最大值和最小值
        setMaxMin()
        // Label count follows the number of dates, capped at 4.
        invalidateWithLabelCounts(dateList.size, 4)
        // Assigned after all axis settings so the chart picks them up with the new data.
        binding.chart.data = lineData
    }

    /**
     * Reads traderColor and followerColor now, so setTraderInfo and setFollowerInfo must be called
     * first to affect this draw.
     */
    fun setData(data: ComSubscribeChartModel) {
        val colors = intArrayOf(
            traderColor, followerColor
        )
        setChartData(
            data.dates,
            colors,
            data.traderEntries,
            data.followerEntries,
            data.traderValues,
            data.followerValues,
            data.descriptions
        )
    }


    /**
     * Keeps a fixed 0 to 100 range with blank labels so the grid still draws under the no-data
     * label.
     */
    fun setNoDataState() {
        clearHighlight()
        val emptyData = LineData()
        // Unlike other calls here this uses xAxis without a safe call.
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(
                value: Float,
                axis: AxisBase?
            ): String {
                return ""
            }
        }

        binding.chart.data = emptyData
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    fun clearHighlight() {
        binding.chart.highlightValue(null)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    fun setTraderInfo(
        nickName: CharSequence,
        color: Int,
        traderButton: Drawable
    ) {
        binding.cbTrader.text = nickName
        // A color of 0 is ignored and the previous color is kept, so a fully transparent color
        // cannot be set this way.
        if (color != 0) traderColor = color
        binding.cbTrader.buttonDrawable = traderButton
    }

    fun setFollowerInfo(
        nickName: CharSequence,
        color: Int,
        followerButton: Drawable
    ) {
        binding.cbFollower.text = nickName
        if (color != 0) followerColor = color
        binding.cbFollower.buttonDrawable = followerButton
    }

    /**
     * Does the same as clearHighlight.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this view;
        // this must run before initChart and initListener.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_subscribe_line,
            this,
            true
        )
        // Default series colors, used until setTraderInfo or setFollowerInfo supplies a non-zero
        // color.
        traderColor = ResUtils.getColor(R.color.color_ff7241)
        followerColor = ResUtils.getColor(R.color.color_576780)
        traderButton = ResUtils.getColor(R.color.color_ff7241)
        followerButton = ResUtils.getColor(R.color.color_576780)
        initView(context)
        initChart()
        initListener()
    }
}
