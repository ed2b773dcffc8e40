/*
 * A ConstraintLayout that shows one bar per month, green for values of zero or more and red for
 * negative ones, with a marker that shows the month and profit of the selected bar. Construction
 * inflates the binding, then stores the two check boxes, sets up the axes and wires the listeners,
 * and each of these steps reads views from the binding. Callers pass data through setData or
 * renderChart. These either switch to a no-data state, or rebuild the bars, axis formatters,
 * marker and left-axis range before handing the data to the chart. Selecting a bar passes the
 * wrapper itself to the registered ChartValueSelectedImpl.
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
import com.solvator.basiclib.expand.getXMonthYearLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMonthlyBinding
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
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
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime

class MonthlyChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Reads and writes the same backing field as setOnChartValueSelectedListener, so whichever
     * route is called last sets the listener.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl?
        get() = valueSelectedListener
        set(value) {
            this.valueSelectedListener = value
        }

    private var valueSelectedListener: ChartValueSelectedImpl? = null
    private lateinit var mContext: Context
    /**
     * Holds cbFirst and cbSecond after initView runs, and is null until then.
     */
    private var checkBoxes: MutableList<CheckBox>? = null
    /**
     * The last BarData built by renderChart; setNoDataState leaves it unchanged.
     */
    private var barData: BarData? = null

    private lateinit var binding: FollowtradersChartMonthlyBinding

    init {
        // Uses attachToRoot true, so the chart views become children of this layout; the init
        // calls below all use binding, so this must run first.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_monthly,
            this,
            true
        )
        initView(context)
        initChart()
        initListener()
    }

    /**
     * Picks one color per entry by sign: y >= 0 is green and y < 0 is red, so a zero month is
     * drawn green. Bar width depends on the entry count: 2 or fewer gives 0.1, 3 to 6 gives 0.3,
     * and 7 or more gives 0.41. For example, 5 entries give bars 0.3 wide.
     */
    private fun createBarData(yVals: List<BarEntry>, visible: Boolean): BarData {
        val higColor = ArrayList<Int>()
        val barColors = ArrayList<Int>()
        var set: BarDataSet = BarDataSet(yVals, null)
        for (item in yVals) {
            if (item.y >= 0) {//绿色
                barColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_1fbb95))
                higColor.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            } else {//红色
                barColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_EB4E5C))
                higColor.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))

            }
        }
        set.setColors(barColors)
        set.setValueTextColor(Color.rgb(60, 220, 78))
        set.setValueTextSize(10f)
        set.setAxisDependency(YAxis.AxisDependency.LEFT)
        // Values are not drawn on the bars, so the value text color and size set above are not
        // shown.
        set.setDrawValues(false)
        set.setHighlightEnabled(true)
        set.setHighLightColors(higColor)
        set.setHighLightColor(ResUtils.getColor(com.solvator.basiclib.R.color.color_cccccc))
        set.enableDashedLine(10f, 6.0f, 0.0f)

        set.setHighlightLineEnabled(true)
        set.setHighlightLineWidth(1f)
        // Comes from isFastInterval; when false, the bars are hidden but the axes and labels still
        // render.
        set.setVisible(visible)
        val data = BarData(set)
        if (yVals.size <= 2) {
            data.setBarWidth(0.1f)
        } else if (yVals.size < 7) {
            data.setBarWidth(0.3f)
        } else {
            data.setBarWidth(0.41f)
        }
        return data
    }

    /**
     * Turns off scaling and pinch zoom, so the chart keeps a fixed view of all bars.
     */
    private fun initChart() {
        binding.chart.description?.isEnabled = false
        binding.chart.setBackgroundColor(Color.WHITE)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setDrawBarShadow(false)
        binding.chart.setHighlightFullBarEnabled(false)
        binding.chart.legend?.isEnabled = false
        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(false)
        binding.chart.setMinOffset(0f)

        binding.chart.xAxis?.let {
            // Converts 10sp to pixels and then to dp, because the axis text-size setter takes dp.
            it.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            it.setDrawGridLines(false)
            it.position = XAxis.XAxisPosition.BOTTOM
            // An x minimum of -0.5 plus 0.5 extra space at the end leaves half a slot on each
            // side, so bars at x = 0 and x = n-1 are drawn in full.
            it.setAxisMinimum(-0.5f)
            it.setSpaceMax(0.5f)
            it.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            it.setAxisLineWidth(1f)
            it.setDrawAxisLine(false)
            it.textColor = ResUtils.getColor(R.color.color_aaaaaa)
            it.setAvoidFirstLastClipping(true)
            it.setXOffset(0.0F)
            it.setDrawLabelsAtEntries(true)
        }

        binding.chart.axisLeft?.let {
            it.setDrawGridLines(true)
            it.setLabelCount(5)
            it.setDrawAxisLine(false)
            it.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            it.textColor = ResUtils.getColor(R.color.color_aaaaaa)
            it.setGridLineWidth(1f)
            it.setDrawZeroLine(true)
            it.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            it.setZeroLineWidth(1f)
            it.setXOffset(11f)
            // Zero top and bottom space, because setMaxMin sets explicit axis bounds.
            it.setSpaceTop(0f)
            it.setSpaceBottom(0f)
            it.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            binding.chart.axisRight?.isEnabled = false
        }

    }

    /**
     * Both check boxes report to onCheckedChanged. A chart selection ignores the entry and
     * highlight and passes only this wrapper to the listener; clearing the selection does nothing.
     */
    private fun initListener() {
        binding.cbFirst.setOnCheckedChangeListener(this)
        binding.cbSecond.setOnCheckedChangeListener(this)

        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                valueSelectedListener?.onValueSelected(this@MonthlyChartWrapper)
            }

            override fun onNothingSelected() {

            }
        })
    }

    private fun initView(context: Context) {
        this.mContext = context
        checkBoxes = ArrayList()
        checkBoxes?.add(binding.cbFirst)
        checkBoxes?.add(binding.cbSecond)
    }

    /**
     * Caps the number of x labels and forces even spacing. For example, 12 months with a max of 3
     * gives 3 labels, and 2 months gives 2.
     */
    private fun invalidateWithLabelCounts(visibleCount: Int, maxCount: Int) {

        val axis = binding.chart.xAxis
        if (visibleCount > maxCount) {
            axis?.setLabelCount(maxCount, true)
        } else {
            axis?.setLabelCount(visibleCount, true)
        }
    }

    /**
     * The first line is the date at dateList[index], formatted "MMM yyyy" in the US locale. The
     * profit line is added only when listReal holds more than index entries, and the value is read
     * from listReal by key index.
     */
    private fun getMarkerContent(
        dateList: List<Long>,
        index: Int,
        totalListReal: SparseArray<Double>
    ): SpannableStringBuilder {
        val sp = SpanUtils()
        sp.appendLine(DateTime(dateList[index]).toString("MMM yyyy", Locale.US))
        if (totalListReal.size() > index) {
            val mTotalProfit = totalListReal.get(index)
            sp.append(ResUtils.getString2(R.string.followtraders_monthly_profit)).append(" ")
            when {
                // A positive value gets green bold text with a leading space. A negative value
                // gets red text with a "-" before its absolute value. Zero is drawn in dark gray
                // with no extra space.
                mTotalProfit > 0 -> {
                    sp.append(" " + DoubleUtil.format2DecimalAndSetComma(mTotalProfit) + " USD")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                }
                mTotalProfit < 0 -> {
                    sp.append(" -" + DoubleUtil.format2DecimalAndSetComma(abs(mTotalProfit)) + " USD")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                }
                else -> {
                    sp.append(DoubleUtil.format2DecimalAndSetComma(abs(mTotalProfit)) + " USD")
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                }
            }
        }
        return sp.create()
    }

    /**
     * Passes the data's yMax and yMin (0.0 when there is no data) to YAxisUtil. The result's first
     * value is the maximum, the second the minimum, and the third a forced label count.
     */
    private fun setMaxMin(barData: BarData?) {
        val triple = YAxisUtil.setYMaxMin(barData?.yMax?.toDouble() ?: 0.0, barData?.yMin?.toDouble() ?: 0.0)
        binding.chart.axisLeft?.let {
            it.setAxisMaximum(triple.first)
            it.setAxisMinimum(triple.second)
            it.setLabelCount(triple.third, true)
        }
    }

    /**
     * @param list           月收益
     * @param dateList       日期
     * @param listReal       真实收益
     * @param isFastInterval 是否显示柱状数据
     */
    fun renderChart(
        list: List<BarEntry>,
        dateList: List<Long>,
        listReal: SparseArray<Double>,
        isFastInterval: Boolean = true
    ) {
        // 清除marker高亮
        binding.chart.highlightValue(null)
        // Shows the no-data state only when both lists are empty; if just one is empty, rendering
        // still goes ahead.
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        // Hides the text that setNoDataState shows.
        binding.tvNoData.visibility = GONE
        val barData = createBarData(list, isFastInterval)
        this.barData = barData
        binding.chart.xAxis?.let {
            it.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Rounds the axis value and makes it non-negative before the month lookup, so
                    // a tick at -0.4 maps to index 0.
                    val xValue = abs(value.roundToInt())
                    return binding.chart.getXMonthYearLabel(xValue, dateList)
                }
            }
        }
        // 创建marker
        val markerView =
            UserShowVerticalMarkerView(context)
        // A new marker is built on each render and replaces the one from the last call, so it
        // reads the current dateList and listReal.
        markerView.setChartView(binding.chart)
        markerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        binding.chart.marker = markerView
        markerView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                var content: CharSequence = ""
                try {
                    // A null highlight gives index 0. Any exception, such as an index past the end
                    // of dateList, is caught, and the marker then shows empty text.
                    val index = abs(highlight?.getX()?.roundToInt() ?: 0)
                    content = getMarkerContent(dateList, index, listReal)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return content
            }
        })

        // Turns the labels and left-axis formatter back on, undoing the hidden labels and blank
        // formatter from setNoDataState.
        binding.chart.xAxis?.setDrawLabels(true)
        binding.chart.axisLeft?.valueFormatter = IAxisValueFormatter { value, axis ->
            YAxisUtil.formatThousandWithValue(
                value.floatToDouble()
            )
        }

        // Sets the axis bounds and label counts before the data is assigned. The x labels are
        // capped at 3 whatever the month count.
        setMaxMin(barData)
        invalidateWithLabelCounts(dateList.size, 3)
        binding.chart.data = barData
    }

    fun setData(data: MonthChartModel) {
        renderChart(
            data.barList,
            data.dateList,
            data.listReal,
            data.isFastInterval
        )
    }

    /**
     * Clearing the highlight removes any marker that is showing.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Replaces the data with an empty BarData and hides the x labels. It fixes the left axis at 0
     * to 100 with blank labels and shows the no-data text; renderChart undoes each of these.
     */
    fun setNoDataState() {
        // 清除图表数据
        val data = BarData()
        binding.chart.xAxis.setDrawLabels(false)
        val axisLeft = binding.chart.axisLeft
        axisLeft.setAxisMaximum(100F)
        axisLeft.setAxisMinimum(0F)
        axisLeft.valueFormatter = IAxisValueFormatter { value, axis -> "" }
        binding.chart.data = data
        binding.chart.invalidate()
        binding.tvNoData.visibility = VISIBLE
    }

    /**
     * Writes the same field as mChartValueSelectedImpl.
     */
    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl?) {
        this.valueSelectedListener = listener
    }

    /**
     * Both check boxes call this, and its empty body means toggling them does not change the
     * chart.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
