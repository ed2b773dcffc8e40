/*
 * Shows subscriber counts as one filled line chart, with a time-range picker, inside a
 * ConstraintLayout built from a data-bound layout. Construction inflates the binding, sets the
 * title texts, styles the axes and wires the listeners, in that order. Callers push data through
 * setData or setChartData. These either switch to the empty state or build one LineDataSet,
 * install the x and y label formatters and the marker, and fit the left axis to the data before
 * assigning it. Marker text pairs each x index with the timestamp list and the amount array. Range
 * choices in the popup go to the external time-selector listener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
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
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeCountLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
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

/**
 * Registers itself as the checkbox's change listener, but its onCheckedChanged body is empty, so
 * toggling does not redraw; the checkbox state is read only when marker text is built.
 */
class TradeLineChartSubCountWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {


    /**
     * Receives this wrapper whenever a chart value is selected; it can be set through either of
     * two setters.
     */
    private var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    private lateinit var binding: FollowtradersChartSubscribeCountLineBinding
    private var mContext: Context? = null
    private var mlineDataSet: LineDataSet? = null
    private var timeSelectorListener: TimeSelectorPop.OnCheckedChangeListener? = null
    /**
     * Holds the five range options added in initListener; each popup instance gets this same list,
     * and setDefaultTime changes the selected flags on it.
     */
    private val timeSelectorBeans: MutableList<TimeSelectorBean> = mutableListOf()
    /**
     * Last LineData built by setChartData; setMaxMin reads its yMax and yMin to size the left
     * axis.
     */
    private var mChartData: LineData? = null

    /**
     * Inflating with attachToRoot true puts the layout inside this view; every init step below
     * reads binding, so inflation has to come first.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_subscribe_count_line,
            this,
            true
        )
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
            setPinchZoom(false)
            offsetLeftAndRight(0)
            // With no minimum offset the content area reaches the view edges, and only the axis
            // labels take space.
            minOffset = 0f
            xAxis?.apply {
                setDrawLabels(false)
                // MPAndroidChart takes axis text size in dp, so 10sp is turned into pixels and
                // then into dp, which keeps the user's font scale.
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
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setGridLineWidth(1f)
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                // Zero top and bottom space makes the axis bounds exactly the values setMaxMin
                // sets.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setXOffset(11f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                // Inside this apply block axisRight still resolves through the outer chart
                // receiver, so this hides the chart's right axis.
                axisRight?.isEnabled = false
            }
        }
    }

    private fun initView(context: Context) {
        this.mContext = context
        binding.tvTitle.text = ResUtils.getString(R.string.followtraders_subscribe_count)
        binding.cbProfit.text = ResUtils.getString(R.string.followtraders_subscrib_account)
    }

    private fun initListener() {
        binding.cbProfit.setOnCheckedChangeListener(this)
        // Only this wrapper is passed on, not the entry or highlight, so receivers must read any
        // state they need from the chart themselves.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartSubCountWrapper)
            }

            override fun onNothingSelected() {
                // no op
            }
        })
        // The type numbers are the day spans shown to the user; the "all" option at the end uses
        // -1, and setDefaultTime matches on these types.
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_7_day),
                false,
                7
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_30_day),
                false,
                30
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_90_day),
                false,
                90
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_180_day),
                false,
                180
            )
        )

        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.all),
                false,
                -1
            )
        )
        // Each click builds a new popup. On a pick, the external listener is told first and then
        // the label shows the chosen title.
        binding.tvSelectorTime.setOnClick {
            XPopup.Builder(context).asCustom(
                TimeSelectorPop(context)
                    .setList(timeSelectorBeans)
                    .setTitle(ResUtils.getString(R.string.time_chooser))
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            timeSelectorListener?.onCheckedChanged(item)
                            binding.tvSelectorTime.text = item.title
                        }

                    })
            ).show()
        }
    }

    /**
     * YAxisUtil returns a triple of (maximum, minimum, label count); with no chart data both
     * inputs fall back to 0.0.
     */
    private fun setMaxMin() {
        val maxAndMinInt = YAxisUtil.setYaxisMaxAndMinInt(
            mChartData?.yMax?.toDouble() ?: 0.0,
            mChartData?.yMin?.toDouble() ?: 0.0
        )
        binding.chart.axisLeft?.setAxisMaximum(maxAndMinInt.first.toFloat())
        binding.chart.axisLeft?.setAxisMinimum(maxAndMinInt.second.toFloat())
        // Forcing the label count spaces the labels evenly from the minimum to the maximum, so the
        // top and bottom labels sit on the bounds.
        binding.chart.axisLeft?.setLabelCount(maxAndMinInt.third.toInt(),true)

    }

    private fun setContent(data: TraderSubscribeModel) {
        binding.tvContent.text = data.headline
    }

    /**
     * Fills the headline and then the chart from a single model, with the enabled flag passed on
     * as the data set's visibility.
     */
    fun setData(data: TraderSubscribeModel) {
        setContent(data)
        setChartData(data.entries, data.timestamps, data.amounts, data.enabled)
    }

    fun setChartData(
        list: List<Entry>,
        dateList: List<Long>,
        listReal: SparseArray<Double>,
        visible: Boolean
    ) {
        // Clearing the highlight first stops a marker from the earlier data showing over the new
        // line.
        binding.chart.highlightValue(null)
        // The empty state is chosen only when both lists are empty; if just one is empty the chart
        // is still built.
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = GONE
        // One title and one color produce exactly one data set, made from the given entries.
        mChartData = createLineData(
            arrayOf(ResUtils.getString(R.string.shouyi)),
            intArrayOf(ResUtils.getColor(R.color.color_ff7241)),
            true,
            visible,
            list
        )
        binding.chart.xAxis?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The x value is rounded and made non-negative to give an index into dateList, so
                // 2.4 becomes 2 and -1.6 becomes 2.
                val mCount = abs(value.roundToInt())
                return binding.chart.getXDayLabel(mCount, dateList)
            }
        })

        //拖拽显示marker
        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                try {
                    // With no highlight the index falls back to 0; rounding works as in the x
                    // formatter, so the marker and the axis labels use the same index.
                    val xIndex = abs(
                        highlight?.getX()?.roundToInt() ?: 0
                    )
                    return buildMarkerText(
                        dateList,
                        xIndex,
                        listReal
                    )
                } catch (e: Exception) {
                    // Any exception while the text is built is logged, and the marker then shows
                    // empty text.
                    e.printStackTrace()
                    return ""
                }
            }
        })
        // setNoDataState turns x labels off, so they are turned back on each time real data
        // arrives.
        binding.chart.xAxis?.setDrawLabels(true)
        // Replaces the blank formatter that setNoDataState may have installed.
        binding.chart.axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }
        })
        // Has to run after mChartData is set, because it reads that object's min and max.
        setMaxMin()
        // Caps x labels at four, forced to even spacing: 30 dates give 4 labels and 3 dates give
        // 3.
        invalidateWithLabelCounts(dateList.size, 4)
        // Data is assigned last, after the formatters, marker and axis bounds are already in
        // place.
        binding.chart.data = mChartData
    }

    /**
     * Marker text: the date, then the subscribed account count at index [i].
     */
    private fun buildMarkerText(monthList: List<Long>, i: Int,  listReal: SparseArray<Double>,): CharSequence {
        // Text is built only while the checkbox is checked and the array has more than i entries;
        // listReal[i] is looked up by key i. The first line is the timestamp as an English-locale
        // date, the second the count cut to Int.
        return if (binding.cbProfit.isChecked && listReal.size() > i) {
            SpanUtils()
                .appendLine(
                    DateTime(monthList.get(i)).toString(
                        "dd MMM yyyy", Locale.US
                    )
                )
                .append(ResUtils.getString(R.string.followtraders_subscrib_account) + ": ")
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .append(DoubleUtil.setCommaDouble(listReal[i].toInt()))
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
        } else {
            ""
        }
    }

    /**
     * Sets a forced label count of min(labelCount, defaultLabelCount).
     */
    private fun invalidateWithLabelCounts(labelCount: Int, defaultLabelCount: Int) {
        val xAxis: AxisBase? = binding.chart.xAxis
        if (labelCount > defaultLabelCount) {
            xAxis?.setLabelCount(defaultLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * Builds one styled data set per title, taking entries and colors at the same index, so colors
     * must have at least as many items as titles.
     */
    private fun createLineData(
        titles: Array<String?>,
        colors: IntArray,
        isHighlightEnabled: Boolean,
        enabled: Boolean,
        vararg entries: List<Entry?>
    ): LineData? {
        val sets: MutableList<ILineDataSet> = mutableListOf<ILineDataSet>()
        for (i in titles.indices) {
            // A title with no matching entries list gets an empty set instead of failing.
            val data: List<Entry?>? = if (entries.size > i) entries[i] else ArrayList()
            val set = LineDataSet(data, titles[i])
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.setColors(colors[i])
            set.setLineWidth(2f)
            set.setCircleRadius(3f)
            set.setFillAlpha(65)
            set.fillColor = colors[i]
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set.setDrawValues(false)
            set.setAutoLabelColor(true)
            set.setDrawFilled(true)
            // On API 18 and later the fill uses the gradient drawable; older versions fall back to
            // a flat white fill.
            if (Utils.getSDKInt() >= 18) {
                val drawable: Drawable = ResUtils.getDrawable(R.drawable.fade_chart)
                set.setFillDrawable(drawable)
            } else {
                set.fillColor = Color.WHITE
            }
            set.setDrawPosition(Highlight.DrawPosition.ALL)
            set.enableDashedHighlightLine(10f, 6f, 0f)
            // A single point draws no line, so circles are turned on only when there is exactly
            // one entry, which keeps that point visible.
            if (set.entryCount == 1) set.setDrawCircles(true) else set.setDrawCircles(false)
            set.setHighlightCircleEnabled(true)
            // This radius replaces the 3f set earlier and also applies to the highlight circle.
            set.setCircleRadius(4f)
            set.setCircleHoleRadius(2f)
            set.setDrawCircleHole(true)
            set.setCircleColors(colors[i])
            set.setCircleColorHole(Color.WHITE)
            set.setHighLightColor(ResUtils.getColor(R.color.color_cccccc))
            set.setDrawHighlightIndicators(false)
            set.setDrawHorizontalHighlightIndicator(false)
            set.setDrawVerticalHighlightIndicator(true)
            set.setHighlightLineWidth(1f)
            set.setHighlightEnabled(isHighlightEnabled)
            // A hidden set stays inside LineData, so it still takes part in later steps such as
            // setMaxMin.
            set.isVisible = enabled
            sets.add(set) // add the data sets
        }


        // create a data object with the data sets
        val lineData = LineData(sets)
        lineData.setValueTextSize(9f)
        return lineData
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    fun setMChartValueSelectedImpl(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    fun getMChartValueSelectedImpl() = mChartValueSelectedImpl


    /**
     * Puts in an empty LineData, hides x labels, fixes the y range at 0 to 100 with blank labels,
     * redraws, and shows the no-data text; setChartData undoes each of these changes.
     */
    fun setNoDataState() {
        val lineData = LineData()
        binding.chart.data = lineData

        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
               return ""
            }
        })
        binding.chart.invalidate()
        binding.tvNoData.visibility = VISIBLE
    }


    /**
     * Marks only the bean whose type matches and shows its title; an unknown type leaves every
     * flag unchanged, and the time listener is not called.
     */
    fun setDefaultTime(type: Int) {
        timeSelectorBeans.find {
            it.type == type
        }?.let {
            timeSelectorBeans.forEach { bean -> bean.isSelected = false }
            it.isSelected = true
            binding.tvSelectorTime.text = it.title
        }
    }

    /**
     * Sets the same field as setOnCheckedChangeListener below, so whichever is called last wins.
     */
    fun setSetOnCheckedChangeListener(g: TimeSelectorPop.OnCheckedChangeListener?) {
        this.timeSelectorListener = g
    }

    fun getSetOnCheckedChangeListener() = timeSelectorListener

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.timeSelectorListener = listener
    }

    /**
     * Clearing the highlight hides any marker that is showing.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Sets the same field as setMChartValueSelectedImpl.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }
}
