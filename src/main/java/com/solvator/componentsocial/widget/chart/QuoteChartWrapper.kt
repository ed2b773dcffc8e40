/*
 * Wraps a combined bar-and-line chart in a layout. The bars show volume, a line shows the average,
 * and two popup selectors pick a time range and a symbol. The constructor inflates the binding,
 * configures the chart and its axes once, then initListener wires the touch, selection and
 * time-selector callbacks. setData fills the header text views, builds bars and line into one
 * CombinedData, derives y-axis bounds, and installs x-axis and marker formatters that index into
 * the model's dateList; setNoDataState swaps all of that for an empty 0–100 chart. The time and
 * symbol fields hold the current selections, and either popup reports both at once through
 * mOnCheckedChangeListener.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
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
import com.solvator.componentsocial.databinding.ChartQuoteBinding
import com.solvator.componentsocial.model.ViewModel.QuoteViewModel
import com.github.mikephil.charting.charts.CombinedChart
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import org.joda.time.DateTime
import java.util.Locale

class QuoteChartWrapper @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    private var viewModel: QuoteViewModel? = null
    private lateinit var binding: ChartQuoteBinding
    /**
     * Receives (time, symbol) each time either popup makes a selection; it can be assigned
     * directly or through setOnCheckedChangeListener, and a null value means selections only
     * update the labels.
     */
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Notified with this wrapper, not the entry or highlight, on every chart value selection, so
     * the receiver has to read any state it needs from the wrapper.
     */
    private var selectionListener: ChartValueSelectedImpl? = null
    /**
     * Items for the symbol popup, rebuilt by setSymbols; setData rewrites their isSelected flags,
     * and the popup is given this same list, so it shows the current symbol checked.
     */
    private val symbols = arrayListOf<TimeSelectorBean>()
    /**
     * Current symbol, written by setData and by the symbol popup; setSymbols compares each name
     * against it to decide which entry starts selected.
     */
    private var symbol = ""
    /**
     * Current time-range type, starting at 2 to agree with the item marked selected in
     * initListener and with the label text set there; only the time popup changes it.
     */
    private var time = 2

    init {
        // Inflating with attachToParent true puts the layout straight into this ConstraintLayout;
        // binding must be assigned before the chart setup and initListener below, which all read
        // it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chart_quote, this, true)
        binding.chart.run {
            description?.apply {
                isEnabled = false
            }

            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            // Only the touched entry is highlighted rather than the whole bar stack.
            isHighlightFullBarEnabled = false

            // Bars are drawn first so the average line paints on top of them.
            drawOrder = arrayOf(
                    CombinedChart.DrawOrder.BAR,
                    CombinedChart.DrawOrder.LINE
            )

            legend?.apply {
                isEnabled = false
            }
            // disable scale gesture of chart
            setScaleEnabled(false)
            //禁止双指进行缩放操作
            setPinchZoom(false)

            // Removing the chart's minimum offset lets the content reach the view edges, leaving
            // spacing to the axis offsets set below.
            setMinOffset(0f)

            setOverflowCoordinateLine(false)
        }

        //x轴基本设置
        binding.chart.xAxis?.apply {
            // The 10sp size is converted to pixels and back to dp because the axis text size
            // setter takes dp; the result therefore follows the user's font scale.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setAvoidFirstLastClipping(true)
            setXOffset(0f)
            // With entries at x = 0..n-1, starting at -0.5 and adding 0.5 past the last value
            // keeps the first and last bars whole: for 3 entries the axis spans -0.5 to 2.5.
            setAxisMinimum(-0.5f)
            setSpaceMax(0.5f)
        }

        //y轴基本设置
        binding.chart.axisLeft?.apply {
            setDrawGridLines(true)
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setGridLineWidth(1f)
            // With no extra top or bottom space, the axis range is exactly the maximum and minimum
            // that setMaxMin sets.
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setXOffset(11f)
            // The zero line gets its own color so the 0 baseline stands out from the ordinary grid
            // lines.
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setZeroLineWidth(1f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        }

        binding.chart.axisRight?.apply {
            isEnabled = false
        }

        // Must run after binding and the chart exist, since it casts the chart's touch listener
        // and attaches popups to binding views.
        initListener()
    }

    //监听事件
    private fun initListener() {
        (binding.chart.onTouchListener as BarLineChartNewTouchListener)
                .setShowHighLightListener(BarLineChartNewTouchListener.ShowHighLightListener { index -> isHighlightAllowed(index) })

        // The wrapper itself is forwarded instead of the selected Entry and Highlight; deselection
        // is not reported at all.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                selectionListener?.onValueSelected(this@QuoteChartWrapper)
            }

            override fun onNothingSelected() {
            }
        })

        // Four fixed options whose type values 0 to 3 become time; only type 2 starts selected,
        // matching the initial time value and the label text set just below.
        val items = arrayListOf<TimeSelectorBean>()
        items.add(TimeSelectorBean(ResUtils.getString(R.string.history_type2), false, 0))
        items.add(TimeSelectorBean(ResUtils.getString(R.string.history_type3), false, 1))
        items.add(TimeSelectorBean(ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month), true, 2))
        items.add(TimeSelectorBean(ResUtils.getString(R.string.followtraders_recent_one_year), false, 3))

        val tvSelectorTime = binding.tvSelectorTime
        tvSelectorTime.text = ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month)
        // Each click builds a new popup over the same items list, so the selected flags kept by
        // that list carry over between openings.
        tvSelectorTime.setOnClick {
            XPopup.Builder(context)
                    .asCustom(TimeSelectorPop(context)
                            .setList(items)
                            .setTitle("")
                            .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                                override fun onCheckedChanged(any: TimeSelectorBean) {
                                    // time is updated before the listener is called so it receives
                                    // the new range together with the unchanged symbol.
                                    time = any.type
                                    mOnCheckedChangeListener?.onCheckedChanged(time, symbol)
                                    binding.tvSelectorTime.text = any.title
                                }
                            }))
                    .show()
        }

    }

    /**
     * Ignores the index and always returns true, so the touch listener shows a highlight wherever
     * the user touches.
     */
    private fun isHighlightAllowed(index: Int): Boolean {
        return true
    }

    //设置当前数据比能显示的x轴数据的个数,要是当前数据假如5个，能显示的4个，则改为4个
    private fun invalidateWithLabelCounts(dateSize: Int, labelCounts: Int) {
        val xAxis = binding.chart.xAxis
        // Keeps the smaller of the two counts: 10 dates with a cap of 4 give 4 labels, 2 dates
        // give 2. Forcing the count spreads labels evenly over the axis range, so they can fall
        // between indexes; the x formatter then rounds them.
        if (dateSize > labelCounts) {
            xAxis?.setLabelCount(labelCounts, true)
        } else {
            xAxis?.setLabelCount(dateSize, true)
        }
    }

    //重设标签数据
    private fun buildLabelSpan(span: SpanUtils, labelText: String, value: Double): SpanUtils {
        // The first label reuses the builder as it is; every later label calls appendLine() on it before
        // appending, so labels after the first are not simply concatenated onto the previous text.
        val resultSpan = if (span.get().isBlank()) span else span.appendLine()
        resultSpan
                .appendImage(ResUtils.getDrawable(R.drawable.selector_profit_576780))
                .appendSpace(2)
                .append("$labelText: ")
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .append(DoubleUtil.format2DecimalAndSetComma(value) + ResUtils.getString(R.string.social_unit_spread))
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
        return resultSpan
    }

    //更新可见范围
    private fun updateVisibleRange(dateSize: Int) {
        if (dateSize > 5) {
            binding.chart.xAxis?.setLabelCount(5)
            binding.chart.setVisibleXRange(6f, 6f)

        } else {
            binding.chart.xAxis?.setLabelCount(dateSize)
            binding.chart.setVisibleXRange(dateSize.toFloat(), dateSize.toFloat())
        }
        binding.chart.moveViewToX((dateSize - 1).toFloat())
        binding.chart.invalidate()
    }

    //浮窗文字信息
    private fun buildMarkerTexts(quoteViewModel: QuoteViewModel, realIndex: Int): List<CharSequence> {
        val span = SpanUtils()
        val markTexts = arrayListOf<CharSequence>()

        // First marker line: the date at realIndex is read as epoch milliseconds and shown as day,
        // short month and year in the US locale, followed by the first three characters of the
        // TimeUtils.getUSWeek result. Any exception here reaches the marker callback's catch.
        markTexts.add("${DateTime(quoteViewModel.dateList[realIndex].toLong()).toString("dd MMM yyyy", Locale.US)}, ${TimeUtils.getUSWeek(quoteViewModel.dateList[realIndex].toLong()).substring(0,3)}")
        // The real volume and average lists can be shorter than dateList, so each line is only
        // added when an entry exists at realIndex; the result holds one to three items. Each
        // element is cast to Double, and a value of another type throws into the caller's catch.
        if (quoteViewModel.volumeListReal.size() > realIndex) {
            markTexts.add(
                    SpanUtils()
                            .append("${ResUtils.getString(R.string.social_brand_quote_fre)}: ")
                            .append(DoubleUtil.format2DecimalAndSetComma(quoteViewModel.volumeListReal[realIndex] as Double))
                            .create()
            )
        }

        if (quoteViewModel.avgListReal.size() > realIndex) {
            markTexts.add(
                    SpanUtils()
                            .append("${ResUtils.getString(R.string.social_brand_quote_avg)}: ")
                            .append(DoubleUtil.format2DecimalAndSetComma(quoteViewModel.avgListReal[realIndex] as Double))
                            .create()
            )
        }

        return markTexts
    }

    //添加柱子
    private fun setBarData(combinedData: CombinedData, barEntry: List<BarEntry>, visible: Boolean) {
        // Both lists get one entry per bar: every bar uses the same grey, and the highlight colors
        // passed below are all transparent.
        val colors = arrayListOf<Int>()
        val trans = arrayListOf<Int>()
        val set = BarDataSet(barEntry, null).apply {
            for (i in barEntry.indices) {
                colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_C4CAD1))
                trans.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            }
            setColors(colors)
            valueTextColor = Color.rgb(60, 220, 78)
            valueTextSize = 10f
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
            isHighlightEnabled = true
            setHighLightColors(trans)
            //高亮显示的颜色
            highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_C4CAD1)
            //设置虚线
            enableDashedLine(10f, 6f, 0f)
            setHighlightLineEnabled(true)
            //设置虚线的宽度
            setHighlightLineWidth(1f)
            //设置是否显示
            isVisible = visible
        }
        val data = BarData(set)
        // Bar width is in x units, where one unit is one entry: 0 to 2 bars get 0.1, 3 to 6 bars
        // get 0.3, and 7 or more get 0.41, so 5 entries give 0.3 and 10 give 0.41.
        when {
            barEntry.size <= 2 -> {
                data.barWidth = 0.1f
            }
            barEntry.size < 7 -> {
                data.barWidth = 0.3f
            }
            else -> {
                data.barWidth = 0.41f
            }
        }
        // Replaces any bar data already in this CombinedData.
        combinedData.setData(data)
    }

    //添加多条折线
    private fun addLineData(combinedData: CombinedData, lineColors: IntArray, lineData: Array<String>, visible: Boolean = true, vararg entries: List<Entry>) {
        val sets = arrayListOf<ILineDataSet>()
        // One line set is made per name in lineData; extra entry lists are ignored, and a name
        // with no list gets an empty set. lineColors needs at least as many items as lineData or
        // the color lookup throws. setData passes one name, one color and one list.
        for (i in lineData.indices) {
            val set = if (entries.size > i) {
                LineDataSet(entries[i], lineData[i])
            } else {
                LineDataSet(ArrayList(), lineData[i])
            }
            set.apply {
                setDrawIcons(true)
                axisDependency = YAxis.AxisDependency.LEFT
                color = lineColors[i]
                lineWidth = 2f
                circleRadius = 3f
                fillColor = lineColors[i]
                setDrawValues(false)
                setDrawPosition(Highlight.DrawPosition.ALL)
                enableDashedHighlightLine(10f, 6f, 0f)
                setHighlightCircleEnabled(true)
                circleRadius = 4f
                circleHoleRadius = 2.5f
                setDrawCircleHole(true)
                setCircleColors(lineColors[i])
                setCircleColorHole(Color.WHITE)
                setDrawCircles(false)
                highLightColor = ResUtils.getColor(R.color.color_cccccc)
                setDrawHighlightIndicators(false)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
                highlightLineWidth = 1f
                setAutoLabelColor(true)
                isVisible = visible
                // Highlighting is off for the line, so touches pick bar entries; the average value
                // reaches the marker only through buildMarkerTexts.
                isHighlightEnabled = false
            }
            sets.add(set)
        }
        val lineData = LineData(sets).apply {
            setValueTextSize(9f)
        }
        combinedData.setData(lineData)
    }

    //设置y轴最大，最小值以及截距数
    private fun setMaxMin(combinedData: CombinedData) {
        // yMax and yMin span both the bar and line data, so this must run after both are added.
        // The returned triple supplies the maximum, the minimum and a forced label count.
        val map = YAxisUtil.setYMaxMin(combinedData.yMax.toDouble(), combinedData.yMin.toDouble())
        binding.chart.axisLeft?.setAxisMaximum(map.first)
        binding.chart.axisLeft?.setAxisMinimum(map.second)
        binding.chart.axisLeft?.setLabelCount(map.third, true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    //设置数据
    fun setData(quoteViewModel: QuoteViewModel) {
        // The header shows the new symbol and the symbol field follows it, so a later popup or
        // setSymbols call compares against it.
        binding.tvSelectorSymbols.text = quoteViewModel.symbol
        symbol = quoteViewModel.symbol
        // Marks the current symbol as selected if setSymbols has already filled the list. Entries
        // that do not match are cleared.
        symbols.forEach { it.isSelected = false }
        symbols.firstOrNull { it.title == symbol }?.apply {
            isSelected = true
        }
        binding.tv1.text = quoteViewModel.frequency
        binding.tv2.text = quoteViewModel.reconnections
        binding.tv3.text = quoteViewModel.reconnectionCost
        // Clears any highlight left over from earlier data, so the marker does not point at an
        // index that may no longer exist.
        binding.chart.highlightValue(null)

        viewModel = quoteViewModel

        // The empty state is chosen only when all three lists are null or empty; if dates are
        // empty but volumes exist, the chart is still built and the x labels come out blank
        // through the formatter's catch.
        if (quoteViewModel.dateList.isNullOrEmpty() && quoteViewModel.volumeList.isNullOrEmpty() && quoteViewModel.avgList.isNullOrEmpty()) {
            setNoDataState()
            return
        }

        // Hides the overlay that setNoDataState may have shown earlier.
        binding.tvNoData.visibility=GONE

        val combinedData = CombinedData()
        val legendNames = arrayOf(ResUtils.getString(R.string.social_brand_quote_fre))
        val colors = intArrayOf(ResUtils.getColor(R.color.color_ff7241))
        // Both the bars and the line use chartVisible, so they are shown or hidden together.
        setBarData(combinedData, quoteViewModel.volumeList, quoteViewModel.chartVisible)
        addLineData(combinedData, colors, legendNames, quoteViewModel.chartVisible, quoteViewModel.avgList)
        // The chart's left axis bounds are derived from combinedData here, before it is assigned
        // to the chart.
        setMaxMin(combinedData)

        //x轴展示
        binding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return try {
                    val index = value.roundToInt().absoluteValue
                    DateTime(quoteViewModel.dateList[index].toLong()).toString("MM/dd", Locale.US)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }

        //设置气泡view
        val marker = BrandQuoteMarkerView(context, 0)
        // The marker needs the chart reference to place itself; it is drawn above the highlighted
        // point.
        marker.chartView = binding.chart
        marker.setPosition(IMarker.MarkerPosition.TOP)
        binding.chart.marker = marker
        // The index comes from the highlight's x, or 0 if there is no highlight, and is clamped to
        // the last date: x 7 with 5 dates gives 4. With no dates, or on any exception, three empty
        // strings are returned.
        marker.setListener(object : BrandQuoteMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): List<CharSequence> {
                return try {
                    val index = h?.getX()?.roundToInt()?.absoluteValue ?: 0
                    if (!quoteViewModel.dateList.isNullOrEmpty() && index >= 0) {
                        val realIndex = if (index >= quoteViewModel.dateList.size) {
                            quoteViewModel.dateList.size - 1
                        } else
                            index
                        buildMarkerTexts(quoteViewModel, realIndex)
                    } else {
                        listOf("", "", "")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    listOf("", "", "")
                }

            }
        })

        //x轴展示开启
        binding.chart.xAxis?.setDrawLabels(true)
        //y轴展示设置
        binding.chart.axisLeft?.valueFormatter = object : IAxisValueFormatter {

            // Replaces the blank formatter that setNoDataState may have installed, so y labels
            // reappear once data arrives.
            override fun getFormattedValue(value: Float, base: AxisBase?): String {
                return YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }

        }
        // Data is assigned after the axis bounds, formatters and marker are in place.
        binding.chart.data = combinedData
        // Caps the x labels at 4 for this chart; fewer dates give one label per date.
        invalidateWithLabelCounts(quoteViewModel.dateList.size, 4)
    }

    /**
     * Passing null stops selection callbacks.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        selectionListener = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
    }

    //设置没有数据时候的空样式
    fun setNoDataState() {
        // An empty CombinedData clears bars and line while axes and grid stay drawn.
        val combinedData = CombinedData()
        binding.chart.xAxis.setDrawLabels(false)
        // A fixed 0–100 range keeps the grid lines in place while the blank formatter below hides
        // their labels; setData later sets its own bounds and formatter and turns x labels back
        // on.
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        //y轴展示设置
        binding.chart.axisLeft?.valueFormatter = object : IAxisValueFormatter {

            override fun getFormattedValue(value: Float, base: AxisBase?): String {

                return ""
            }

        }
        binding.chart.data = combinedData
        binding.chart.invalidate()

        // The overlay stays visible until setData receives data and hides it.
        binding.tvNoData.visibility=VISIBLE
    }

    /**
     * Each call rebuilds the list and replaces the click listener; all items use type 0, and the
     * one equal to the current symbol starts selected. The symbol popup only becomes clickable
     * once this has run.
     */
    fun setSymbols(symbolList: List<String>) {
        symbols.clear()
        symbolList.forEach {
            symbols.add(TimeSelectorBean(it, it == symbol, 0))
        }
        binding.tvSelectorSymbols.setOnClick {
            XPopup.Builder(context)
                    .asCustom(TimeSelectorPop(context)
                            .setList(symbols)
                            .setTitle("")
                            .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                                override fun onCheckedChanged(any: TimeSelectorBean) {
                                    // symbol is updated before the listener is called, so the
                                    // callback gets the new symbol with the current time type; the
                                    // chart itself changes only when new data comes back through
                                    // setData.
                                    symbol = any.title
                                    binding.tvSelectorSymbols.text = any.title
                                    mOnCheckedChangeListener?.onCheckedChanged(time, symbol)
                                }
                            }))
                    .show()
        }
    }


    /**
     * Called with both current selections whenever either popup changes one; time is one of the
     * types 0 to 3 set up in initListener.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(time: Int, symbol: String)
    }
}
