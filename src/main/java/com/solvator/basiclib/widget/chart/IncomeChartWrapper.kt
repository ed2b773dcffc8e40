/*
 * Shows a per-date profit bar chart with a total-profit label, a tap marker and a no-data state,
 * inside a ConstraintLayout. The constructor inflates the layout, then runs initView, initChart
 * and initListener in that order. After that, callers pass data through setData. setData builds
 * the bars, installs the x-axis date formatter, the marker text and the highlight gate, then sizes
 * the y-axis through setMaxMin. The date list and profit array given to setData stay captured in
 * those closures until the next call. Selecting a value forwards this wrapper to the registered
 * ChartValueSelectedImpl.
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
import com.solvator.basiclib.databinding.FollowtradersChartIncomeBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.getPriceTextColor
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.roundToInt

class IncomeChartWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mContext: Context? = null
    private var checkBoxes: MutableList<CheckBox>? = null
    /**
     * Read in setData: when it holds any data sets, its first set becomes lineDataSet.
     */
    private var profitLineData: LineData? = null
    private var lineDataSet: LineDataSet? = null
    private var barData: BarData? = null
    /**
     * Refreshed by setData to the first data set of the newest barData.
     */
    private var barDataSet: BarDataSet? = null
    /**
     * Receives this wrapper on every value selection; while null, selections are ignored.
     */
    private var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    var mBinding: FollowtradersChartIncomeBinding
    init {
        // The binding is attached to this layout, and it must exist before the three init calls
        // because each of them reads mBinding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_income, this, true)
        initView(context)
        initChart()
        initListener()
    }


    /**
     * Sets the fixed look of the chart once: no zoom, legend or description, and only the left
     * axis shown. Data-driven bounds and label counts are applied later by setData.
     */
    private fun initChart() {
        mBinding.chart.description?.setEnabled(false)
        mBinding.chart.setScaleEnabled(false)
        mBinding.chart.setPinchZoom(false)
        mBinding.chart.setDrawBarShadow(false)
        mBinding.chart.setHighlightFullBarEnabled(false)
        //                拖动的背景不显示网格
        mBinding.chart.setDrawGridBackground(false)
        mBinding.chart.setBackgroundColor(Color.WHITE)
        mBinding.chart.legend?.setEnabled(false)
        mBinding.chart.setOverflowCoordinateLine(true)
        // Replaces the left y-axis renderer with FMYAxisLeftRenderer, built from the chart's own
        // view port handler, left axis and left transformer.
        mBinding.chart.setRendererLeftYAxis(FMYAxisLeftRenderer(mBinding.chart.viewPortHandler, mBinding.chart.axisLeft, mBinding.chart.getTransformer(YAxis.AxisDependency.LEFT)))
        mBinding.chart.xAxis?.apply {
            // Axis text size is given in dp, so 10sp is converted to pixels and then to the
            // matching dp value.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            // Entries sit at x = 0..n-1, one per date index, so half a slot of padding on each
            // side keeps the first and last bars from being clipped.
            setAxisMinimum(-0.5f)
            setSpaceMax(0.5f)
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
            setAvoidFirstLastClipping(true)
            setDrawLabelsAtEntries(true)
        }

        mBinding.chart.axisLeft?.apply {
            setDrawGridLines(true)
            // This is only an initial value; setMaxMin later forces the count returned by
            // YAxisUtil.
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
            setGridLineWidth(1f)
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setZeroLineWidth(1f)
            setXOffset(11f)
            // Zero top and bottom space leaves the axis bounds entirely to the explicit maximum
            // and minimum set in setMaxMin and setNoDataState.
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            mBinding.chart.axisRight?.setEnabled(false)
        }
    }

    /**
     * Only a selection is forwarded; clearing the selection does nothing here.
     */
    private fun initListener() {
        mBinding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@IncomeChartWrapper)
            }
            override fun onNothingSelected() {
            }
        })
    }

    /**
     * Starts the total-profit label at "0.0", which gets the positive colour because 0.0 >= 0. The
     * profit-type label is looked up from the saved sort setting for history profit, converted to
     * Int.
     */
    private fun initView(context: Context){
        mContext = context
        checkBoxes = ArrayList()
        setTotalProfitView(0.0.toString(), 0.0)
        mBinding.tvTypeOfProfit.text = SignalFilterTools.getHistoryOfType(SettingSharePrefernce.getSortBy(context, SettingSharePrefernce.KEY_OF_HISTORY_ORDER_PROFIT).toInt())
    }



    /**
     * 设置横坐标lable数量
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        // Caps the x-axis labels and forces even spacing: for example 10 dates with a cap of 3
        // give 3 labels, while 2 dates give 2.
        mBinding.chart.xAxis?.apply {
            if (labelCount > maxLabelCount) {
                setLabelCount(maxLabelCount, true)
            } else {
                setLabelCount(labelCount, true)
            }
        }
    }

    /**
     * 获取标记View的内容
     *
     * @param pos 日期下标
     * @return 上拉出来盈利及时间文字的内容
     */
    private fun parseMarkerContent(dateStr: List<Long>, pos: Int,totalListReal: SparseArray<Double>): SpannableStringBuilder {
        // The first line is the date at pos, formatted "dd MMM yyyy" with US month names. The
        // profit line is added only when the array holds more than pos entries.
        val spanUtils = SpanUtils()
        spanUtils.appendLine(DateTime(dateStr[pos]).toString("dd MMM yyyy", Locale.US))
        if (totalListReal.size()>pos){
            // Looked up by key pos, so the keys are expected to be the date indices 0..size-1,
            // which is what the size check assumes.
            val profit = totalListReal[pos]
            spanUtils.append(ResUtils.getString2(R.string.shouyi))
            // Two decimals with thousands separators plus " USD", bold and coloured by the sign of
            // the profit.
            spanUtils .append("  ${DoubleUtil.format2DecimalAndSetComma(profit)} USD").setBold().setForegroundColor(getPriceTextColor(profit))
        }
        return spanUtils.create()
    }

    /**
     * 给柱状图设置好数据
     */
    private fun setBarData(yVals1: List<out BarEntry>): BarData? {
        val colors = mutableListOf<Int>()
        val transparent = mutableListOf<Int>()
        val tempBarDataSet = BarDataSet(yVals1, null)
        // Zero counts as a gain and gets the same colour as positive bars. Each bar also gets one
        // transparent entry in the highlight colour list, so both lists match the entry count.
        for (entry in yVals1) {
            if (entry.y >= 0) {
                colors.add(ResUtils.getColor(R.color.color_1fbb95))
                transparent.add(ResUtils.getColor(R.color.transparent))
            } else {
                colors.add(ResUtils.getColor(R.color.color_EB4E5C))
                transparent.add(ResUtils.getColor(R.color.transparent))
            }
        }
        tempBarDataSet.colors = colors
        tempBarDataSet.valueTextColor = Color.rgb(60, 220, 78)

        tempBarDataSet.valueTextSize = 10f
        tempBarDataSet.axisDependency = YAxis.AxisDependency.LEFT
        tempBarDataSet.setDrawValues(false)
        tempBarDataSet.isHighlightEnabled = true
        tempBarDataSet.highLightColors = transparent
        tempBarDataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
        tempBarDataSet.enableDashedLine(10f, 6f, 0f)
        tempBarDataSet.isHighlightLineEnabled = true
        tempBarDataSet.highlightLineWidth = 1f
        barData = BarData(tempBarDataSet)

        // Bar width is a fraction of one x slot: 1–2 bars get 0.1, 3–6 bars get 0.3, and 7 or more
        // get 0.41.
        if (yVals1.size <= 2) {
            // 设置bar宽度
            barData!!.barWidth = 0.1f
        } else if (yVals1.size < 7) {
            // 设置bar宽度
            barData!!.barWidth = 0.3f
        } else {
            // 设置bar宽度
            barData!!.barWidth = 0.41f
        }

        return barData
    }

    /**
     * Must run after chart.data is assigned, because it reads yMax and yMin from the current chart
     * data (0 when there is none). YAxisUtil turns those into the axis maximum, the minimum and a
     * forced label count.
     */
    private fun setMaxMin() {
        val barData = mBinding.chart.data
        val triple = YAxisUtil.setYMaxMin(barData?.yMax?.toDouble() ?: 0.0, barData?.yMin?.toDouble() ?: 0.0)
        mBinding.chart.axisLeft?.setAxisMaximum(triple.first)
        mBinding.chart.axisLeft?.setAxisMinimum(triple.second)
        mBinding.chart.axisLeft?.setLabelCount(triple.third, true)
    }

    /**
     * Installs an empty BarData with a fixed 0..100 range so the grid still draws, hides both
     * axes' labels and shows the no-data text. setData reverses all of this on its next non-empty
     * call.
     */
    private fun setNoDataState() {
        val temp = BarData()
        mBinding.chart.xAxis?.setDrawLabels(false)
        mBinding.chart.axisLeft?.setDrawLabels(false)
        mBinding.chart.axisLeft?.setAxisMaximum(100f)
        mBinding.chart.axisLeft?.setAxisMinimum(0f)
        mBinding.chart.data = temp
        mBinding.chart.invalidate()

        mBinding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * 设置x轴的数据,Y轴的数据
     */
    fun setData(dateList: List<Long>,totalListReal:SparseArray<Double>, subscriberList: List<out BarEntry>) {
        // Clears any old highlight first, so a marker is not left pointing at an index the new
        // data may not have.
        mBinding.chart.highlightValue(null)
        // The placeholder is used only when both lists are empty; dates with no bars, or bars with
        // no dates, still go through the normal path.
        if (subscriberList.isEmpty() && dateList.isEmpty())
            return setNoDataState()

        mBinding.chart.axisLeft?.setDrawLabels(true)
        mBinding.chart.xAxis?.setDrawLabels(true)
        mBinding.tvNoData.visibility = View.GONE

        val data = CombinedData()

        barData = setBarData(subscriberList)
        data.setData(barData)
        if(profitLineData?.dataSets != null && profitLineData?.dataSets?.size?:0 > 0){
            lineDataSet = profitLineData?.dataSets?.get(0) as LineDataSet
        }
        if (barData?.dataSets != null && barData?.dataSets?.size?:0 > 0){
            barDataSet = barData?.dataSets?.get(0) as BarDataSet
        }


        mBinding.chart.xAxis?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Rounds the x value and takes its absolute value, then clamps to the last date.
                // For example, 3.6 becomes index 4, which with 3 dates shows dateList[2]; the
                // padded edge at -0.5 rounds to index 0.
                val i = Math.abs(value.roundToInt())
                if (i >= 0 && dateList.isNotEmpty()) {
                    val strDate = if (dateList.size > i) dateList[i] else dateList[dateList.size - 1]
                    //当前时间
                    val currentTime = com.blankj.utilcode.util.TimeUtils.getNowMills()
                    val showDate = TimeUtils.formatMillisWithLocale(strDate, "dd MMM yyyy", Locale.ENGLISH)
                    val yearStr = TimeUtils.formatMillis(currentTime, "yyyy")
                    // Dates in the current year have their year text removed, so only the day and
                    // month remain.
                    return if (showDate.contains(yearStr)) showDate.replace(yearStr, "") else showDate
                }
                return ""
            }
        })
        // The marker is rebuilt on every call so its text closure sees the latest dateList and
        // totalListReal.
        val mv = UserShowVerticalMarkerView(context)
        mv.setChartView(mBinding.chart)
        mv.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mBinding.chart.marker = mv
        mv.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(mentry: Entry?, highlight: Highlight?): CharSequence {
                // A null entry maps to position 0, and positions past the end are clamped to the
                // last date.
                val pos = Math.abs(mentry?.x?.roundToInt() ?: 0)
                if (dateList.isNotEmpty() && pos >= 0) {
                    val fixPos = if (pos >= dateList.size) dateList.size - 1 else pos
                    return parseMarkerContent(dateList, fixPos, totalListReal)
                }
                return ""
            }
        })
        (mBinding.chart.onTouchListener as BarLineChartNewTouchListener).setShowHighLightListener { pos ->
            val combinedData = data.barData
            when {
                mBinding.cbLoss.isChecked -> return@setShowHighLightListener true
                else -> {
                    for (i in combinedData.dataSets.indices) {
                        val dataSet = combinedData.dataSets[i] as IBarDataSet
                        val e = dataSet.getEntryForIndex(pos)
                        if ((e as BarEntry).y == 0f) {
                            return@setShowHighLightListener false
                        }
                    }
                    return@setShowHighLightListener true
                }
            }
        }
        mBinding.chart.xAxis?.setDrawLabels(true)
        mBinding.chart.axisLeft?.setValueFormatter(ThousandAxisValueFormatter)
        // The chart receives barData itself, and setMaxMin below reads its y range.
        mBinding.chart.data = barData

        setMaxMin()

        // At most 3 date labels are shown on the x-axis.
        invalidateWithLabelCounts(dateList.size, 3)

        mBinding.chart.postInvalidateOnAnimation()

    }

    /**
     * Clearing the highlight hides the marker without changing the data.
     */
    fun setDismissMarkView(){
        mBinding.chart.highlightValue(null)
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * The colour follows the sign of totalProfits, with 0 treated as a gain. The text is the given
     * string, styled by StringUtils with sizes 17 and 12.
     */
    fun setTotalProfitView(value: String, totalProfits: Double) {
        mBinding.tvTotalProfit.setTextColor(ResUtils.getColor(if (totalProfits>= 0) R.color.color_1fbb95 else R.color.color_EB4E5C))
        mBinding.tvTotalProfit.text = StringUtils.getChangeAccountNetValueTextStyle(value, 17, 12, context, false, false)
    }


}
