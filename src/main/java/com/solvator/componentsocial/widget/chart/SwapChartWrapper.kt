/*
 * Wraps an MPAndroidChart line chart, inflated from chart_swap, that plots a long and a short
 * series over a list of dates. setData stores the symbol and passes its lists to setChartData.
 * setChartData rebuilds the LineData and the x-axis date formatter, and sets the marker texts, the
 * y bounds and the visible window. Two popups, one for time period and one for symbol, update
 * selectedTime and symbol and report both values through OnCheckedChangeListener. The symbol popup
 * only opens after setSymbols has wired its click, and input with no data switches to
 * setNoDataState.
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
import com.blankj.utilcode.util.TimeUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.BrandQuoteMarkerView
import com.solvator.basiclib.widget.chart.ChartValueSelectedImpl
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ChartSwapBinding
import com.solvator.componentsocial.model.ViewModel.SwapViewModel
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
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * swap 图表
 */
class SwapChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),CompoundButton.OnCheckedChangeListener {
    private var mContext: Context? = null
    /**
     * Last data built by setChartData; setMaxMin reads its yMax/yMin, and it stays null until the
     * first setChartData call.
     */
    private var lineData: LineData? = null
    /**
     * Holds the first data set, the long series, after each setChartData call.
     */
    private var lineDataSet: LineDataSet? = null
    /**
     * Receives this wrapper on every chart value selection; while null, selections are not
     * forwarded.
     */
    private var chartValueSelected: ChartValueSelectedImpl? = null
    //当前选择的时间
    private var selectedTime = 1
    /**
     * Fired after a choice in either popup, carrying the current period type and the current
     * symbol.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(time: Int, symbol: String)
    }

    private var checkedChangeListener: OnCheckedChangeListener? = null
    /**
     * Public view of checkedChangeListener; setOnCheckedChangeListener writes through this
     * property.
     */
    var mOnCheckedChangeListener: OnCheckedChangeListener?
        get() = checkedChangeListener
        set(listener) {
            checkedChangeListener = listener
        }
    private lateinit var binding: ChartSwapBinding

    /**
     * binding must be inflated first, because initChart and initListener dereference its views and
     * the lateinit field would throw if read earlier.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chart_swap, this, true)
        initView(context)
        initChart()
        initListener()
    }
    private fun initChart() {
        binding.chart.apply {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(true)
            offsetLeftAndRight(0)
            minOffset = 0f
            setOverflowCoordinateLine(false)
        }
        binding.chart.xAxis?.apply {
            // Labels stay hidden until setChartData installs a date formatter, so the empty chart
            // shows no x text.
            setDrawLabels(false)
            // 10sp is converted to pixels and then to dp, because MPAndroidChart's setTextSize
            // takes its argument in dp.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            //设置X轴数据的显示位置
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            //X轴数据的颜色
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setXOffset(0f)
            // Initial padding only; setChartData replaces spaceMax and the axis minimum depending
            // on the number of dates.
            setSpaceMax(0.1f)
        }
        binding.chart.axisLeft?.apply {
            setDrawGridLines(true)
            // Starting label count; setMaxMin later forces the count returned by YAxisUtil.
            setLabelCount(7)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setGridLineWidth(1f)
            setDrawZeroLine(true)
            zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            setZeroLineWidth(1f)
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setXOffset(11f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            // Only the left axis is shown, which matches every data set being bound to
            // AxisDependency.LEFT.
            binding.chart.axisRight?.apply {
                isEnabled = false
            }
        }
    }

    private fun initListener() {
        // Passes the wrapper itself, not the entry, to chartValueSelected; clearing the selection
        // triggers nothing.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {

            override fun onValueSelected(e: Entry, h: Highlight) {
                chartValueSelected?.onValueSelected(this@SwapChartWrapper)
            }

            override fun onNothingSelected() {}
        })
        // Four period options with types 0 to 3. The lambda below captures this list, so every
        // popup opened later shows these same objects.
        val list: MutableList<TimeSelectorBean> = ArrayList()
        list.add(TimeSelectorBean(ResUtils.getString(R.string.history_type2), false, 0))
        list.add(TimeSelectorBean(ResUtils.getString(R.string.history_type3), true, 1))
        list.add(TimeSelectorBean(ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month), false, 2))
        list.add(TimeSelectorBean(ResUtils.getString(R.string.followtraders_recent_one_year), false, 3))
        //默认显示的
        binding.tvSelectorTime.text = ResUtils.getString(R.string.history_type3)
        // Each click builds a new popup. A pick stores its type, shows its title and reports it
        // with the current symbol.
        binding.tvSelectorTime.setOnClick {
            XPopup.Builder(context)
                .asCustom(TimeSelectorPop(context).setList(list).setTitle("")
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            selectedTime = item.type
                            binding.tvSelectorTime.text = item.title
                            mOnCheckedChangeListener?.onCheckedChanged(selectedTime, symbol)
                        }
                    })).show()
        }

    }


    /**
     * Only stores the context.
     */
    private fun initView(context: Context) {
        this.mContext = context
    }

    /**
     * Adds a line break first when the builder already holds text, so successive calls stack one
     * row each. Each row is an icon, a grey label and the spread, formatted by
     * format2DecimalAndSetComma, followed by the spread unit.
     */
    private fun buildTooltipSpan(s: SpanUtils, text: String, spread: Double): SpanUtils {
        if (!s.get().isBlank()) s.appendLine()
        s.appendImage(ResUtils.getDrawable(R.drawable.selector_profit_576780)).setVerticalAlign(2)
        s.append("$text: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))
        s.append(DoubleUtil.format2DecimalAndSetComma(spread) + ResUtils.getString(R.string.social_unit_spread)).setForegroundColor(ResUtils.getColor(R.color.color_999999))
        return s
    }

    /**
     * With more than 5 dates the window shows 5.2 x units with 5 labels and scrolls to x = size -
     * 1, the newest point. For 30 dates that is x = 29. With 5 or fewer dates the window spans all
     * of them, for example 3 dates give a range of 3 and 3 labels.
     */
    private fun updateVisibleRange(size: Int) {
        if (size > 5) {
            binding.chart.xAxis?.setLabelCount(5)
            binding.chart.setVisibleXRange(5.2f, 5.2f)
            binding.chart.moveViewToX(size - 1.toFloat())
        } else {
            binding.chart.xAxis?.setLabelCount(size)
            binding.chart.setVisibleXRange(size * 1f, size * 1f)
        }
        binding.chart.invalidate()
    }

    /**
     * The first text is the date as "dd MMM yyyy" plus the first three letters of the US weekday.
     * A long or short row is added only when that SparseArray holds more keys than index, and the
     * value is then looked up by key index. Example: index 2 with a long array of 2 keys gives no
     * long row. An exception thrown here is caught by the marker listener in setChartData.
     */
    private fun buildMarkerTexts(dateList: List<Long>, index: Int, longSwapReal: SparseArray<Double>, shortSwapReal: SparseArray<Double>): List<CharSequence> {
        val utils = SpanUtils()
        val markText: MutableList<CharSequence> = ArrayList()
        utils.appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US) + ", " + TimeUtils.getUSWeek(dateList[index]))
        markText.add(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US) + ", " + TimeUtils.getUSWeek(dateList[index]).substring(0, 3))
        if (longSwapReal.size() > index) {
            markText.add(SpanUtils()
                .append(ResUtils.getString(R.string.social_brand_swap_long) + ": ")
                .append(DoubleUtil.format2DecimalAndSetComma(longSwapReal[index])).create())
        }
        if (shortSwapReal.size() > index) {
            markText.add(SpanUtils()
                .append(ResUtils.getString(R.string.social_brand_swap_short) + ": ")
                .append(DoubleUtil.format2DecimalAndSetComma(shortSwapReal[index])).create())
        }
        return markText
    }

    /**
     * 生成折线数据
     */
    private fun createLineData(names: Array<String>, colors: IntArray, showDashedHighlightLine: Boolean, vararg values: List<Entry>): LineData {
        // Builds one styled data set per name, paired with the entry list at the same position;
        // here it is always called with two names and two lists.
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        for (i in names.indices) {
            val entries = if (values.size > i) values[i] else ArrayList<Entry>()
            val lineDataSet = LineDataSet(entries, names[i])
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.setColors(colors[i])
            lineDataSet.lineWidth = 2f
            lineDataSet.circleRadius = 3f
            lineDataSet.fillAlpha = 65
            lineDataSet.fillColor = colors[i]
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.setDrawValues(false)
            lineDataSet.setAutoLabelColor(true)
            lineDataSet.setDrawPosition(Highlight.DrawPosition.ALL)
            // Highlight line dashes: 10 drawn, 6 gap, phase 0.
            lineDataSet.enableDashedHighlightLine(10f, 6f, 0f)
            // A single-point series draws no line segment, so circles are turned on only in that
            // case to keep the point visible.
            if (values[i].size == 1) {
                lineDataSet.setDrawCircles(true)
            } else {
                lineDataSet.setDrawCircles(false)
            }
            lineDataSet.setHighlightCircleEnabled(true)
            lineDataSet.circleRadius = 4f
            lineDataSet.circleHoleRadius = 2f
            lineDataSet.setDrawCircleHole(true)
            lineDataSet.setCircleColors(colors[i])
            // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
            lineDataSet.setCircleColorHole(-0x1)
            lineDataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            // This call turns off both indicators; the two calls after it re-enable only the
            // vertical one, so the order matters.
            lineDataSet.setDrawHighlightIndicators(false)
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.highlightLineWidth = 1f
            lineDataSet.isHighlightEnabled = true
            // Both sets are visible because setChartData passes true.
            lineDataSet.isVisible = showDashedHighlightLine
            dataSets.add(lineDataSet)
        }
        val lineData = LineData(dataSets)
        lineData.setValueTextSize(9f)
        return lineData
    }

    /**
     * Sends the data's max and min (0 when lineData is null) and a target of 7 labels to
     * YAxisUtil.setYMaxMin. The returned triple becomes the axis max, min and forced label count.
     * It must run after lineData has been rebuilt.
     */
    private fun setMaxMin() {
        val yMaxAndMin: Triple<Float, Float, Int> = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0, 7)
        binding.chart.axisLeft?.setAxisMaximum(yMaxAndMin.first)
        binding.chart.axisLeft?.setAxisMinimum(yMaxAndMin.second)
        binding.chart.axisLeft?.setLabelCount(yMaxAndMin.third, true)
    }

    fun setChartData(dateList: List<Long>, longSwapList: List<Entry>, shortSwapList: List<Entry>, longSwapListReal: SparseArray<Double>, shortSwapListReal: SparseArray<Double>) {
        // Clears any highlight so a marker from the previous data does not remain.
        binding.chart.highlightValue(null)
        // The no-data state is used only when all three lists are empty; dates with two empty
        // series still plot empty sets.
        if (longSwapList.isEmpty() && shortSwapList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        // Undoes the visible no-data text set by setNoDataState.
        binding.tvNoData.visibility = View.GONE
        val names = arrayOf(ResUtils.getString(R.string.social_brand_swap_long), ResUtils.getString(R.string.social_brand_swap_short))
        val colors = intArrayOf(ResUtils.getColor(R.color.color_2f4655), ResUtils.getColor(R.color.color_ff7241))
        lineData = createLineData(names, colors, true, longSwapList, shortSwapList)
        if ((lineData?.getDataSets()?.size ?: 0) > 0) {
            lineDataSet = lineData?.getDataSets()?.get(0) as LineDataSet
        }
        // Rounds the x value and takes its absolute value to get an index into dateList, then
        // formats that date as "MM/dd". For example 2.4 gives index 2. An index past the end
        // throws, is caught, and yields an empty label, so with 5 dates the value 5.2 shows
        // nothing.
        binding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                var s = ""
                try {
                    val converseIndex = Math.abs(value.roundToInt())
                    s = DateTime(dateList[converseIndex]).toString("MM/dd", Locale.US)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return s
            }
        }
        val mv = BrandQuoteMarkerView(context, 0)
        mv.setChartView(binding.chart) // For bounds control
        // A new marker is created and attached on every data update.
        binding.chart.marker = mv
        mv.setPosition(IMarker.MarkerPosition.TOP)
        mv.setListener(object : BrandQuoteMarkerView.OnSetTextListener {
            // The index comes from the highlight x, or 0 if there is no highlight, and is clamped
            // to the last date. Empty dates or an exception return three empty strings.
            override fun onSetLeftText(entry: Entry?, highlight: Highlight?): List<CharSequence> {
                try {
                    var converseIndex = 0
                    if (highlight != null) {
                        converseIndex = Math.abs(highlight.getX().roundToInt())
                    }
                    if (dateList.isNotEmpty() && converseIndex >= 0) {
                        return buildMarkerTexts(dateList,
                            if (converseIndex >= dateList.size) dateList.size - 1 else converseIndex,
                            longSwapListReal,
                            shortSwapListReal)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return listOf("", "", "")
            }
        })
        binding.chart.xAxis?.setDrawLabels(true)
        // Restores the number formatter in case setNoDataState swapped in EmptyYAxisFormatter.
        binding.chart.axisLeft?.valueFormatter = ThousandYAxisFormatter
        // With entries at x 0 to size-1, more than 5 dates start the axis at 0 and rely on
        // scrolling. Five or fewer get half a unit of padding on each side, so 3 dates span -0.5
        // to 2.5, a width of 3 that matches the visible range set in updateVisibleRange.
        if (dateList.size > 5) {
            binding.chart.xAxis?.setSpaceMax(.1f)
            binding.chart.xAxis?.setAxisMinimum(0f)
            binding.chart.setOverflowCoordinateLine(false)
        } else {
            binding.chart.xAxis?.setSpaceMax(0.5f)
            binding.chart.xAxis?.setAxisMinimum(-.5f)
            binding.chart.setOverflowCoordinateLine(true)
        }
        // Sets the y bounds before the data is assigned and the chart is redrawn.
        setMaxMin()
        binding.chart.data = lineData
        updateVisibleRange(dateList.size)
    }

    override fun onCheckedChanged(
        buttonView: CompoundButton, isChecked: Boolean,
    ) {
    }
    //symbol 选择列表
    private val symbols: MutableList<TimeSelectorBean> = mutableListOf()
    /**
     * Empty until setData or a symbol pick; it is reported alongside selectedTime.
     */
    private var symbol: String = ""
    /**
     * symbol is assigned before the flags are recomputed, so the entry whose title equals the new
     * symbol becomes the selected one.
     */
    fun setData(data: SwapViewModel) {
        binding.tvSelectorSymbols.text = data.symbol
        symbol = data.symbol
        symbols.forEach { it.isSelected = it.title == symbol }
        setChartData(data.dateList,
            data.longSwapList,
            data.shortSwapList,
            data.longSwapListReal,
            data.shortSwapListReal)
    }

    /**
     * Clearing the highlight hides the marker.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Keeps the gridlines with a fixed 0 to 100 range and blank labels, and shows tvNoData.
     * setChartData undoes each of these: label visibility, formatter, bounds through setMaxMin,
     * and text visibility.
     */
    fun setNoDataState() {
        val data = LineData()
        binding.chart.data = data
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.valueFormatter = EmptyYAxisFormatter
        binding.chart.invalidate()
        binding.tvNoData.visibility = VISIBLE
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        chartValueSelected = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
    }

    /**
     * 设置 symbol 列表（用于 symbol 切换）
     */
    fun setSymbols(symbolList: List<String>) {
        // Rebuilds the list and marks the entry equal to the current symbol. The click wiring is
        // done here, so a later call replaces it, and the symbol selector does nothing before the
        // first call.
        this.symbols.clear()
        symbolList.forEach { symbol ->
            this.symbols.add(TimeSelectorBean(symbol, symbol == this.symbol, 0))
        }

        binding.tvSelectorSymbols.setOnClick {
            XPopup.Builder(context)
                .asCustom(TimeSelectorPop(context).setList(symbols).setTitle("")
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        // Stores the picked title as the symbol and reports it with the current
                        // period type.
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            symbol = item.title //更新 symbol
                            binding.tvSelectorSymbols.text = item.title
                            mOnCheckedChangeListener?.onCheckedChanged(selectedTime, symbol)
                        }
                    })).show()
        }
    }
}
