/*
 * Shows a per-day profit bar chart with a title, a headline text, a time-range selector popup and
 * two checkboxes, all from one data-bound layout. Construction runs initView, initChart and
 * initListener in that order. After that, the host passes a TraderSubscribeModel to setData or
 * setChartData. Each call either rebuilds the bars, axis formatters, highlight marker and Y range,
 * or switches to an empty placeholder state. Chart taps and time picks go to listener fields the
 * host assigns, and timeList is shared between the popup and setDefaultTime, which moves the
 * single selected flag.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.annotation.SuppressLint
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
import com.solvator.componentfollowtraders.databinding.FollowtradersChartFollowProfitBinding
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime

class FollowProfitBarChartWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    private lateinit var mContext: Context
    private var barDataSet: BarDataSet? = null
    private var lineDataSet: LineDataSet? = null
    /**
     * Holds the most recently built bar data; setMaxMin reads its yMax and yMin, using 0 when it
     * is still null.
     */
    private var barData: BarData? = null
    /**
     * Filled once in initListener with five entries whose types are 7, 30, 90, 180 and -1, each
     * paired with its string resource; the same list object is handed to every popup.
     */
    val timeList = mutableListOf<TimeSelectorBean>()
    private var checkBoxes: MutableList<CheckBox>? = null
    /**
     * Receives this wrapper itself, not the selected entry, whenever a bar is selected.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    /**
     * Gets the item picked in the time popup; the setter method further down shares this
     * property's name.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    private val binding: FollowtradersChartFollowProfitBinding

    init {

        // Inflates with attachToRoot true, so the layout becomes this view's child; it must come
        // before the init calls because all of them read binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_follow_profit,
                this, true)
        initView(context)
        initChart()
        initListener()
    }

    /**
     * Builds a single bar data set with one colour per entry: green when y is at least 0 (zero
     * counts as a gain), red otherwise, plus a transparent highlight colour for every bar.
     */
    private fun buildBarData(list: List<BarEntry>, visible: Boolean): BarData {
        val currentSetColorList: MutableList<Int> = ArrayList()
        val currentHighLightColorList: MutableList<Int> = ArrayList()
        val barDataSet = BarDataSet(list, null)
        run interrupt@ {
            list.forEach {
                if (it.y >= 0) {
                    currentSetColorList.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_1fbb95))
                    currentHighLightColorList.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
                } else {
                    currentSetColorList.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_EB4E5C))
                    currentHighLightColorList.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
                }
            }
        }

        barDataSet.colors = currentSetColorList
        barDataSet.valueTextColor = Color.rgb(60, 220, 78)
        barDataSet.valueTextSize = 10f
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = true
        barDataSet.highLightColors = currentHighLightColorList
        barDataSet.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_cccccc)
        barDataSet.enableDashedLine(10f, 6f, 0f)
        barDataSet.isHighlightLineEnabled = true
        barDataSet.highlightLineWidth = 1f
        // The visible flag comes from the caller, so a hidden set can still be assigned to the
        // chart.
        barDataSet.isVisible = visible

        val cdata = BarData(barDataSet)

        // Narrows bars for short series, e.g. 2 entries give width 0.1, 5 entries give 0.3, and 7
        // or more give 0.41.
        when {
            list.size <= 2 -> cdata.barWidth = 0.1f
            list.size < 7 -> cdata.barWidth = 0.3F
            else -> cdata.barWidth = 0.41f
        }

        return cdata
    }

    /**
     * Configures the chart once: no description, legend, zoom or right axis, with labels only on
     * the bottom X axis and the left Y axis.
     */
    private fun initChart() {

        binding.chart.apply {
            description?.apply {
                isEnabled = false

            }
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            isHighlightFullBarEnabled = false
            legend?.apply {
                isEnabled = false
            }
            setScaleEnabled(false)
            setPinchZoom(false)
            /**
             * 用于设置额外的边距，以便为x轴、y轴、标签等留出空间。
             * 请注意，这并不是必要的，因为一旦轴被计算，图表将自动计算偏移量，
             * 但如果您的标签或标签从屏幕上被切断，这可能是一个好选择。
             */
            setMinOffset(0f)
            xAxis?.apply {
                textSize = Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))
                //是否绘制此轴的网格线。
                setDrawGridLines(false)
                //设置此轴线应绘制的位置
                position = XAxis.XAxisPosition.BOTTOM
                // With entries at x = 0 through n-1, the -0.5 minimum and 0.5 extra space leave
                // half a slot on each side so the outer bars are not clipped.
                axisMinimum = -0.5f
                spaceMax = 0.5f
                axisLineColor = ResUtils.getColor(R.color.color_f7f7f7)
                axisLineWidth = 1f
                //设置布尔值为true，以便为这个轴绘制一个轴线。
                setDrawAxisLine(false)
                //设置此轴标签文本的颜色。
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setAvoidFirstLastClipping(true)
                xOffset = 0f
                setDrawLabelsAtEntries(true)
            }
            //返回对左y轴对象的引用。由于两个轴都是呈现的，所以如果只需要一个轴的设置，则需要此方法。
            axisLeft?.apply {
                //是否绘制此轴的网格线。
                setDrawGridLines(true)
                //设置标签的数量。
                setLabelCount(5)
                setDrawAxisLine(false)
                //设置此轴的网格线的颜色。
                gridColor = ResUtils.getColor(R.color.color_f7f7f7)
                //设置此轴标签文本的颜色。
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                //设置此轴上所有网格线的线宽，单位为dp
                gridLineWidth = 1f
                //True，是否绘制归零线，一条不同颜色和厚度的线，为了亮点。
                setDrawZeroLine(true)
                zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
                //设置轴零线的宽度，单位为dp。
                zeroLineWidth = 1f
                xOffset = 11f
                // Zero top and bottom space makes the left axis use exactly the range that
                // setMaxMin assigns.
                spaceTop = 0f
                spaceBottom = 0f
                textSize = Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))

            }
            // 不使用右y轴
            axisRight?.apply {
                isEnabled = false
            }
        }
    }

    private fun initListener() {
        binding.cbSecond.setOnCheckedChangeListener(this)
        binding.cbFirst.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // The host must read any state it needs from the wrapper, because the entry and
                // highlight are not passed on.
                mChartValueSelectedImpl?.onValueSelected(this@FollowProfitBarChartWrapper)
            }

            override fun onNothingSelected() {

            }

        })

        // Appended here only, and initListener runs once from init, so the list holds these five
        // entries in this order.
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))

        // Each click builds a new popup over the shared timeList; on a pick, the host listener
        // runs first and the label text is updated after it.
        binding.tvSelectorTime.setOnClick {
            XPopup.Builder(context).run {
                TimeSelectorPop(context).setList(timeList).apply {

                    setTitle(ResUtils.getString(R.string.time_chooser))
                    setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            this@FollowProfitBarChartWrapper.setOnCheckedChangeListener?.onCheckedChanged(item)
                            binding.tvSelectorTime.text = (item.title)
                        }

                    })
                }.run {
                    asCustom(this)
                }
            }.show()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun initView(context: Context) {
        mContext = context

        binding.tvTitle.text = ResUtils.getString(R.string.followtraders_subscriber_revenuen_trader) +" (USD)"

        checkBoxes = arrayListOf()
        checkBoxes?.apply {
            add(binding.cbSecond)
            add(binding.cbFirst)
        }
    }

    /**
     * Forces evenly spaced X labels capped at maxLabelCount, e.g. 30 dates with a cap of 4 give 4
     * labels, while 3 dates give 3.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }


    /**
     * The first line is the date at dateList[index], formatted as day, short month and year in the
     * US locale; an index past the end throws, and the marker callback catches that.
     */
    private fun parseMarkerContent(dateList: List<Long>, index: Int, amountsList: SparseArray<Double>): SpannableStringBuilder {
        val spanUtils = SpanUtils().apply {
            appendLine(DateTime(dateList[index]).toString("dd MMM yyyy",Locale.US))
        }

        // The guard compares index with the number of stored pairs, but the lookup below treats
        // index as a SparseArray key, not a position.
        if (amountsList.size() > index) {
            val details = amountsList[index]
            spanUtils.append(ResUtils.getString(R.string.followtraders_subscriber_revenuen_trader)).append(": ")
            // Positive amounts are green, and negative amounts are red with an explicit minus
            // before the formatted absolute value, so -12.5 is shown as a minus sign followed by
            // the formatted 12.5; zero is grey.
            when {
                details > 0 -> spanUtils.append(" ${DoubleUtil.format2DecimalAndSetComma(details)} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                details < 0 -> spanUtils.append(" -${DoubleUtil.format2DecimalAndSetComma(abs(details))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                else -> spanUtils.append("${DoubleUtil.format2DecimalAndSetComma(abs(details))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
        return spanUtils.create()
    }

    private fun setContent(data: TraderSubscribeModel) {
        binding.tvContent.text = data.headline
    }

    /**
     * Stretches the data range so zero is always inside it, e.g. bars from 3 to 10 give 0..10 and
     * bars from -4 to -1 give -4..0; YAxisUtil then returns the axis maximum, minimum and label
     * count.
     */
    private fun setMaxMin() {
        var maxValue: Double = barData?.yMax?.toDouble() ?: 0.0
        var minValue: Double = barData?.yMin?.toDouble() ?: 0.0

        minValue = if (minValue > 0) 0.0 else minValue

        maxValue = if (maxValue < 0) 0.0 else maxValue

        val triple = YAxisUtil.setYMaxMin(maxValue, minValue)

        binding.chart.axisLeft?.axisMaximum = triple.first //设置Y轴最大值
        binding.chart.axisLeft?.axisMinimum = triple.second //设置Y轴最小值
        binding.chart.axisLeft?.setLabelCount(triple.third, true)//设置Y轴标签数
    }

    /**
     * Clears any highlight first so an old marker does not stay over new data; the no-data state
     * is used only when both list and dateList are empty.
     */
    fun setChartData(list: List<BarEntry>, dateList: List<Long>, listReal: SparseArray<Double>, visible: Boolean = true) {
        binding.chart.highlightValue(null)
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }

        binding.tvNoData.visibility = View.GONE

        // Must be assigned before setMaxMin runs, because that method reads barData.
        barData = buildBarData(list, visible)
        binding.chart.xAxis?.apply {
            valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Each axis value is rounded and made non-negative, then used as an index into
                    // dateList for the day label.
                    return binding.chart.getXDayLabel(abs(value.roundToInt()), dateList)
                }
            }
        }

        /**
         * 设置一个标记图来展示在图表上。
         */
        val mv: UserShowVerticalMarkerView = UserShowVerticalMarkerView(context)
        mv.setChartView(binding.chart)
        mv.position = IMarker.MarkerPosition.HIGHTLIGH
        binding.chart.marker = mv

        mv.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                var spannableStringBuilder: CharSequence
                try {
                    // The highlighted X position is rounded to an index, with 0 used when there is
                    // no highlight; any exception is printed and the marker text is left empty.
                    val index = abs(highlight?.getX()?.roundToInt() ?: 0)
                    spannableStringBuilder = parseMarkerContent(dateList, index, listReal)
                } catch (e: Exception) {
                    spannableStringBuilder = ""
                    e.printStackTrace()
                }

                return spannableStringBuilder
            }
        })

        // Turns labels back on in case setNoDataState had turned them off.
        binding.chart.xAxis?.apply {
            setDrawLabels(true)
        }
        binding.chart.axisLeft?.apply {
            // Replaces the blank formatter that setNoDataState may have installed.
            valueFormatter = object : IAxisValueFormatter {


                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return YAxisUtil.formatThousandWithValue(floatToDouble(value))
                }
            }
        }
        setMaxMin()
        // Caps the X labels at 4 no matter how many dates are present.
        invalidateWithLabelCounts(dateList.size, 4)
        // Data is assigned last, after the formatters, marker and axis limits are set.
        binding.chart.data = (barData)
    }

    /**
     * Sets the headline text first, then charts the model's bars, timestamps, amounts and enabled
     * flag.
     */
    fun setData(data: TraderSubscribeModel) {
        setContent(data)
        setChartData(data.barEntries, data.timestamps, data.amounts, data.enabled)
    }

    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = listener
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    /**
     * Both checkboxes are registered with this handler in initListener; its body takes no action.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * 设置默认选中时间
     */
    fun setDefaultTime(type: Int) {
        // Marks only the matching entry and clears earlier selections. An unknown type changes
        // nothing.
        timeList.find {
            // Matches the first entry whose type equals the argument; if nothing matches, the
            // selection and label stay as they were.
            it.type == type
        }?.run {
            timeList.forEach { bean -> bean.isSelected = false }
            isSelected = true
            binding.tvSelectorTime.text = (this.title)
        }
    }

    /**
     * 设置不显示mark
     */
    fun setDismissMarkView() {
        // Clearing the highlight removes the marker drawn over the selected bar.
        binding.chart.highlightValue(null)
    }

    /**
     * 无数据状态
     */
    fun setNoDataState() {
        // Replaces the chart data with an empty set, hides the X labels, and fixes the left axis
        // to 0..100 with blank labels so the grid still appears without numbers.
        val barData = BarData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.apply {
            axisMaximum = 100F
            axisMinimum = 0F
            valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return ""
                }
            }

        }
        binding.chart.data = (barData)
        // Redraws the chart right away; the no-data text shown next is hidden again by the next
        // setChartData call that has data.
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

}
