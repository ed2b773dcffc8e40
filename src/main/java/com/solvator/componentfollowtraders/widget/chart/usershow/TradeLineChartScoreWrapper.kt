/*
 * A custom ConstraintLayout that inflates a data-bound layout holding an MPAndroidChart line
 * chart, a profit checkbox, a time-range label and a no-data text, and draws one filled score line
 * on it. Callers pass data through setData or updateChart. updateChart either switches to the
 * empty state, or builds the LineData, installs the x-axis and marker formatters, derives the
 * y-axis bounds from the data and hands the data to the chart. The formatters turn a rounded x
 * value into an index into the timestamp list. A time range picked in a popup goes to an external
 * listener; the view itself only relabels the selector and never reloads data.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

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
import com.solvator.componentfollowtraders.databinding.FollowtradersChartScoreLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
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
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * Registers itself as the checkbox listener but reacts to nothing. The checkbox state is read only
 * when a marker is built, so toggling it changes the text of the next highlight, not the current
 * drawing.
 */
class TradeLineChartScoreWrapper : ConstraintLayout, CompoundButton.OnCheckedChangeListener {
    private lateinit var mContext: Context

    /**
     * 图表数据
     */
    private var lineData: LineData? = null
    /**
     * External receiver of time-range picks, set directly or through the
     * setOnCheckedChangeListener method. When it is null, a pick only changes the selector label.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    /**
     * Intentionally empty. buildScoreText reads cbProfit.isChecked when it needs it, so no state
     * is kept here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflation attaches the layout to this view and must come first, because initChart and
        // initListener both reach the chart and the other views through mBinding.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_score_line,
            this,
            true
        )
        initView(context)
        initView(context)
        initChart()
        initListener()
    }

    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null


    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * Clearing the highlight removes the marker popup without touching the data.
     */
    fun setDismissMarkView() {
        mBinding.chart.highlightValue(null)
    }

    /**
     * Applies the fixed styling once. X labels stay hidden until updateChart has data to format.
     * The 10sp size is converted to pixels and back to dp because the library's setTextSize
     * expects dp. axisRight inside the axisLeft block resolves to the chart's own right axis,
     * which gets disabled.
     */
    private fun initChart() {
        mBinding.chart.apply {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            offsetLeftAndRight(0)
            setOverflowCoordinateLine(true)
            minOffset = 0f
            xAxis?.apply {
                setDrawLabels(false)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setXOffset(0f)
                setAvoidFirstLastClipping(true)
                setDrawLabelsAtEntries(true)
            }
            axisLeft?.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                textColor = ResUtils.getColor(R.color.color_bcbcbc)
                setGridLineWidth(1f)
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setXOffset(11f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                axisRight?.isEnabled = false
            }
        }
    }


    /**
     * Forces evenly spaced x labels, capped at maxLabelCount. For example, 30 dates with a maximum
     * of 4 gives 4 labels, and 3 dates gives 3.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis = mBinding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        mBinding.cbProfit.setOnCheckedChangeListener(this)
        // Only the wrapper itself is forwarded to the external callback, not the entry or
        // highlight, so the receiver must query the view for anything else.
        mBinding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartScoreWrapper)
            }

            override fun onNothingSelected() {
            }
        })
        // The options carry their day span as the third argument, with -1 for the all-time option.
        // The boolean marks the 90-day option as the initial selection.
        val timeSelectors = mutableListOf<TimeSelectorBean>()
        timeSelectors.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeSelectors.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeSelectors.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), true, 90))
        timeSelectors.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeSelectors.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))
        // Each click builds a fresh popup over the same option list. The pick is forwarded first
        // and then shown as the selector text, and reloading the chart is left to whoever handles
        // the callback.
        mBinding.tvSelectorTime.setOnClick {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context)
                .setList(timeSelectors)
                .setTitle(ResUtils.getString(R.string.time_chooser))
                .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        this@TradeLineChartScoreWrapper.setOnCheckedChangeListener?.onCheckedChanged(item)
                        mBinding.tvSelectorTime.text = item.title
                    }
                }))
                .show()
        }
    }

    /**
     * 初始化数据
     */
    private fun initView(context: Context) {
        this.mContext = context
    }

    /**
     * YAxisUtil returns a triple of maximum, minimum and label count. With no lineData both
     * extremes fall back to 0.0, so this must run after lineData has been rebuilt.
     */
    private fun setMaxMin() {
        val yAxisMaxAndMin = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0)
        mBinding.chart.axisLeft?.setAxisMaximum(yAxisMaxAndMin.first)
        mBinding.chart.axisLeft?.setAxisMinimum(yAxisMaxAndMin.second)
        mBinding.chart.axisLeft?.setLabelCount(yAxisMaxAndMin.third, true)
    }

    /**
     * The highlight is cleared first so a marker from the previous data set does not stay on
     * screen. The empty state is chosen only when both the entries and the dates are empty;
     * otherwise the chart is rebuilt with a single series.
     */
    fun updateChart(list: List<Entry>, dateList: List<Long>, listReal: SparseArray<Double>, visible: Boolean) {
        mBinding.chart.highlightValue(null)
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
        } else {
            mBinding.tvNoData.visibility = View.GONE
            lineData = createLineData(
                arrayOf(ResUtils.getString(R.string.shouyi)),
                intArrayOf(ResUtils.getColor(R.color.color_ff7241)),
                true,
                visible,
                list
            )

            // Each axis value is rounded and made non-negative before it is used as an index into
            // dateList, so 2.6 reads dateList[3].
            mBinding.chart.xAxis?.valueFormatter = IAxisValueFormatter { value, axis -> mBinding.chart.getXDayLabel(value.roundToInt().absoluteValue, dateList) }
            mBinding.chart.setMarker(object :
                SingleMarkerView.OnSetTextListener {
                override fun onSetLeftText(
                    entry: Entry?,
                    highlight: Highlight?
                ): CharSequence {
                    // A highlight beyond the last date is clamped to it. For example, x 12.4 with
                    // 10 dates rounds to 12 and then reads index 9.
                    var index = highlight?.getX()?.roundToInt()?.absoluteValue ?: 0
                    return if (dateList.isNotEmpty() && index >= 0) {
                        index = if (index >= dateList.size) dateList.size - 1 else index
                        buildScoreText(dateList, index, listReal)
                    } else {
                        ""
                    }
                }
            })
            mBinding.chart.xAxis?.setDrawLabels(true)
            mBinding.chart.axisLeft?.valueFormatter = IAxisValueFormatter { value, axis ->
                YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }
            // The order matters: setMaxMin reads the lineData built above, and the axis bounds are
            // set before the data is attached.
            setMaxMin()
            invalidateWithLabelCounts(dateList.size, 4)
            mBinding.chart.data = lineData
        }
    }

    private fun buildScoreText(
        dateList: List<Long>,
        index: Int,
        listReal: SparseArray<Double>
    ): CharSequence {
        // Builds two lines: the date in day-month-year form with an English month, then the score
        // with one decimal, in bold. It returns empty text when the checkbox is unchecked or when
        // listReal holds no more entries than index. That check compares the entry count, while
        // the lookup reads listReal by key.
        return if (mBinding.cbProfit.isChecked && listReal.size() > index) {
            SpanUtils()
                .appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
                .append(ResUtils.getString(R.string.score) + ": ")
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .append(DoubleUtil.formatDecimal(listReal[index], 1)).setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
        } else {
            ""
        }
    }

    /**
     * 设置无数据状态
     */
    fun setNoDataState() {
        // Shows a blank 0–100 grid with empty y labels and no x labels. The explicit invalidate
        // redraws the chart immediately, since the empty LineData gives the renderer nothing to
        // plot.
        val data = LineData()
        mBinding.chart.xAxis.setDrawLabels(false)
        mBinding.chart.axisLeft?.setAxisMaximum(100f)
        mBinding.chart.axisLeft?.setAxisMinimum(0f)
        mBinding.chart.axisLeft?.valueFormatter = IAxisValueFormatter { value, axis -> "" }
        mBinding.chart.data = data
        mBinding.chart.invalidate()
        mBinding.tvNoData.visibility = View.VISIBLE
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    /**
     * 创建图表渲染数据
     */
    private fun createLineData(
        labels: Array<String>,
        colors: IntArray,
        horLabel: Boolean,
        enabled: Boolean,
        vararg values: List<Entry>
    ): LineData {
        // Creates one data set per label, taking its color from the same position, so colors must
        // be at least as long as labels.
        val dataSets: MutableList<ILineDataSet> = ArrayList<ILineDataSet>()
        for (i in labels.indices) {
            val entries: List<Entry> = if (values.size > i) {
                values[i]
            } else {
                ArrayList()
            }
            
            val lineDataSet = LineDataSet(entries, labels[i]).apply {
                axisDependency = YAxis.AxisDependency.LEFT
                setColors(colors[i])
                lineWidth = 2f
                circleRadius = 3f
                // 0.255 × 255 = 65.025, which truncates to a fill alpha of 65 out of 255.
                fillAlpha = (0.255f * 255f).toInt()
                fillColor = colors[i]
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setDrawValues(false)
                setAutoLabelColor(true)
                setDrawFilled(true)
                // On SDK 18 and above the fill is the fade_chart drawable; below that it falls
                // back to plain white.
                if (Utils.getSDKInt() >= 18) {
                    fillDrawable = ResUtils.getDrawable(R.drawable.fade_chart)
                } else {
                    fillColor = Color.WHITE
                }
                drawPosition = Highlight.DrawPosition.ALL
                enableDashedHighlightLine(10f, 6f, 0f)
                // A single point draws no line segment, so circles are shown only in that case to
                // keep the point visible.
                if (values[i].size == 1) {
                    setDrawCircles(true)
                } else {
                    setDrawCircles(false)
                }
                highLightColor = ResUtils.getColor(R.color.color_cccccc)
                setDrawHighlightIndicators(false)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
                highlightLineWidth = 1f
                // horLabel controls whether tapping can highlight a point; updateChart always
                // passes true. The data set's visibility comes from the caller's enabled flag.
                isHighlightEnabled = horLabel
                setHighlightCircleEnabled(true)
                // This assignment overrides the 3f set earlier, so the effective circle radius is
                // 4 with a white hole of radius 2.
                this.circleRadius = 4f
                this.circleHoleRadius = 2f
                this.setDrawCircleHole(true)
                this.setCircleColors(colors[i])
                this.setCircleColorHole(Color.WHITE)
                isVisible = enabled
            }
            dataSets.add(lineDataSet)
        }
        
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        
        return data
    }

    /**
     * Passes the model's entries, timestamps, score-by-index map and enabled flag straight to
     * updateChart, which decides between the empty and filled states.
     */
    fun setData(data: UserShowScoreModel) {
        updateChart(data.entries, data.timestamps, data.scoreByIndex, data.enabled)
    }

    /**
     * Assigned exactly once in the three-argument constructor, which the other two constructors
     * delegate to, before any init method runs.
     */
    private var mBinding: FollowtradersChartScoreLineBinding

}
