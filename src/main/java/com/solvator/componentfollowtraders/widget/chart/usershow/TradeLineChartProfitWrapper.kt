/*
 * Wraps a MPAndroidChart line chart plus summary text views into one layout that plots a single
 * profit curve with a dashed total-profit limit line, a date/profit marker and a time-range
 * picker. Callers push a ProfitChartModel through setData, which resets highlight and limit lines,
 * fills the text views and hands the model's entries, dates and values to updateChart. updateChart
 * rebuilds the LineData, installs the x-axis formatter and marker that both read the passed date
 * list, then updates the limit line and y range before assigning data and redrawing.
 * refreshWithSignal later reuses the stored model to rewrite only the last point with live
 * floating profit. Time-range picks from the popup are forwarded to the external
 * OnCheckedChangeListener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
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
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.FMYAxisLeftRenderer
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartProfitLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class TradeLineChartProfitWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in initView from the constructor context; never reassigned afterwards.
     */
    private lateinit var mContext: Context

    /**
     * Rebuilt on every updateChart call; the !! in updateChart relies on it being assigned just
     * before.
     */
    private var lineData: LineData? = null

    //盈利相对线
    private var limitLine: LimitLine? = null

    /**
     * Inflated in init with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout before initView and initChart touch them.
     */
    private lateinit var binding: FollowtradersChartProfitLineBinding

    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    /**
     * Kept by setData so refreshWithSignal can redraw from it; while it is null refreshWithSignal
     * does nothing.
     */
    private var chartModel: ProfitChartModel? = null

    /**
     * Options shown by the time popup; filled once in initView, and dispatchSelectedTime reads the
     * first entry flagged as selected.
     */
    private val timeSelectorBeans = mutableListOf<TimeSelectorBean>()
    /**
     * Receives time-range choices from the popup and from dispatchSelectedTime; the same-named
     * setter function below assigns it too.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_profit_line,
            this,
            true
        )
        // Order matters: initView fills the selector list and checkbox text, initChart configures
        // axes, and initListener wires callbacks that read that list.
        initView(context)
        initChart()
        initListener()
    }

    private fun initListener() {
        binding.cbProfit.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Only notifies the external listener with this wrapper; the selected entry and
                // highlight are not passed on.
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartProfitWrapper)
            }

            override fun onNothingSelected() {
            }

        })
        binding.tvSelectorTime.setOnClick {
            // Each click builds a new popup over the shared timeSelectorBeans list, so whatever
            // flags the popup sets on those beans are what dispatchSelectedTime later sees.
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeSelectorBeans)
                        .setTitle(ResUtils.getString2(R.string.time_chooser))
                        .setOnCheckedChangeListener(object :
                            TimeSelectorPop.OnCheckedChangeListener {
                            // Forwards the choice first, then relabels the selector button with
                            // the chosen option's title.
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                setOnCheckedChangeListener?.onCheckedChanged(item)
                                binding.tvSelectorTime.text = item.title
                            }

                        })
                ).show()
        }
    }

    private fun initView(context: Context) {
        mContext = context
        // Checkbox label is the total revenue text and the floating-profit note joined by one
        // space; its checked state is read later by parseMarkerContent.
        binding.cbProfit.text = SpanUtils().apply {
            append(ResUtils.getString2(R.string.total_revenue))
            append(" ")
            append(ResUtils.getString2(R.string.followtraders_include_floating_profit))
        }.create()
        // Clearing keeps the list to exactly five options even if initView ran again.
        timeSelectorBeans.clear()
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_30_day),
                false,
                30
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_90_day),
                false,
                90
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_180_day),
                false,
                180
            )
        )
        // Only "all" starts selected, so before any pick dispatchSelectedTime reports it with its
        // -1 day value.
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.all), true, -1))
    }

    private fun initChart() {
        binding.chart.run {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)

            legend?.isEnabled = false

            //缩放
            setScaleEnabled(false)
            setPinchZoom(false)
            offsetLeftAndRight(0)

            setOverflowCoordinateLine(true)

            minOffset = 0f

            // Replaces the default left-axis renderer with FMYAxisLeftRenderer, built on the
            // chart's own view port, left axis and left transformer.
            rendererLeftYAxis = FMYAxisLeftRenderer(viewPortHandler, axisLeft, getTransformer(
                YAxis.AxisDependency.LEFT
            ))

        }

        binding.chart.xAxis?.run {
            // Labels start hidden; updateChart turns them on and setNoDataState turns them off
            // again.
            setDrawLabels(false)
            setTextSize(10f)
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            //字体颜色
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setXOffset(0f)
            setAvoidFirstLastClipping(true)
            setDrawLabelsAtEntries(true)
        }
        binding.chart.axisLeft?.run {
            setDrawGridLines(true)
            setLabelCount(5)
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
            // Converts 10 sp to pixels and then back to dp, so the size passed to setTextSize
            // follows the device's font scale.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            // Disables the right axis; it sits inside the left-axis block but acts on a different
            // axis.
            binding.chart.axisRight?.isEnabled = false
        }
    }

    /**
     * Builds marker text: a date line, then a coloured total-revenue line when the checkbox is
     * checked and listReal has an entry at that key.
     */
    private fun parseMarkerContent(
        dateList: List<Long>,
        index: Int,
        selfListReal: SparseArray<Double>
    ): SpannableStringBuilder {
        var spanUtils = SpanUtils()
        // Index 0 gets no date line, matching the x-axis formatter, which also leaves position 0
        // unlabelled.
        if (index > 0) {
            spanUtils.appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
        }

        // Because the checkbox is read here at marker time, toggling it only changes markers drawn
        // afterwards.
        if (binding.cbProfit.isChecked && selfListReal.size() > index) {
            spanUtils = appendProfitText(
                spanUtils, ResUtils.getString2(R.string.total_revenue), selfListReal[index]
            )
        }

        return spanUtils.create()
    }

    /**
     * Appends "title: value USD", inserting a line break first only when the builder already holds
     * text, so a marker without a date line starts with the profit.
     */
    private fun appendProfitText(spanUtils: SpanUtils, title: String, profit: Double): SpanUtils {
        val builder = spanUtils.get()
        if (!builder.isBlank()) {
            spanUtils.appendLine()
        }

        spanUtils.append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))

        // The sign is written by this code and the number is passed as a magnitude: 12.5 gives a
        // green " 12.5-style" positive text, -12.5 gives " -" plus the formatted 12.5 in red, and
        // 0 gives grey text without the leading space.
        when {
            profit > 0 -> {
                spanUtils.append(" ${DoubleUtil.format2DecimalAndSetComma(profit)} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            }

            profit < 0 -> {
                spanUtils.append(" -${DoubleUtil.format2DecimalAndSetComma(abs(profit))} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
            }

            else -> {
                spanUtils.append("${DoubleUtil.format2DecimalAndSetComma(abs(profit))} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
        return spanUtils
    }


    /**
     * Shared y-axis label formatter that converts each float to double and hands it to
     * YAxisUtil.formatThousandWithValue.
     */
    private object YAxisFormatter : IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }
    }

    /**
     * Caps x labels at maxLabelCount and forces even spacing: 30 dates with a cap of 4 give 4
     * labels, 3 dates give 3.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        //如果数量大于4个，只绘制四个文字区域
        binding.chart.xAxis?.takeIf {
            labelCount > maxLabelCount
        }?.setLabelCount(maxLabelCount, true) ?:
        binding.chart.xAxis?.setLabelCount(labelCount, true)
    }

    /**
     * 更改LimitLine中的名称趋势
     */
    private fun updateLimitLine(totalProfit: Double, show: Boolean) {
        // When hidden, the existing line is left as it is; setData removes old lines before
        // calling here, so a hidden state after setData shows no line.
        if (!show) return

        // Created and added to the axis only once; later calls such as refreshWithSignal only move
        // and relabel the same line, so lines do not pile up.
        if (limitLine == null) {
            limitLine =
                LimitLine(
                    totalProfit.toFloat(),
                    DoubleUtil.format2DecimalAndSetComma(totalProfit) + " USD"
                )//建立新的LimitLine
            limitLine?.run {
                setLineWidth(1f)
                textColor = Color.WHITE
                setTextSize(12f)
                //虚线样式
                enableDashedLine(10f, 3f, 0f)//画虚线
            }
            binding.chart.axisLeft?.addLimitLine(limitLine)
        }
        // Zero counts as profit: totalProfit 0 uses the green line and green dash checkbox icon,
        // any negative value the red pair.
        if (totalProfit >= 0) {
            limitLine?.lineColor = ResUtils.getColor(R.color.color_1fbb95)
            binding.cbLimitLine.setButtonDrawable(R.drawable.selector_profit_dash_1fbb95)
        } else {
            limitLine?.lineColor = ResUtils.getColor(R.color.color_EB4E5C)
            binding.cbLimitLine.setButtonDrawable(R.drawable.selector_profit_dash_eb4e5c)
        }
        // Position and label are refreshed on every call, including right after creation.
        limitLine?.setLimit(totalProfit.toFloat())
        limitLine?.label = DoubleUtil.format2DecimalAndSetComma(totalProfit) + " USD"
    }


    /**
     * 创建盈亏图表数据集合
     */
    private fun createLineData(
        labels: Array<String>,
        colors: IntArray, //底色
        highlightEnabled: Boolean,//是否显示高亮效果
        visible: Boolean,
        vararg values: List<Entry>
    ): LineData {
        // One LineDataSet per label; colors must have at least as many entries as labels.
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        for (lineNum in labels.indices) {
            // A label without a matching entry list gets an empty data set instead of failing on
            // the vararg access.
            val entries = if (values.size > lineNum){
                values[lineNum]
            }else{
                ArrayList<Entry>()
            }
            val lineDataSet = LineDataSet(entries, labels[lineNum])
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.setColors(colors[lineNum])
            lineDataSet.lineWidth = 2f//折线宽度
            lineDataSet.circleRadius = 3f//圆点宽度
            lineDataSet.fillAlpha = 65
            lineDataSet.fillColor = colors[lineNum]
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER//折线是曲线
            lineDataSet.setDrawValues(false)//数据点的值不显示
            lineDataSet.setAutoLabelColor(true)
            //填充颜色
            lineDataSet.setDrawFilled(true)
            // The drawable fill is used on API 18 and above; older versions fall back to a plain
            // white fill.
            if (Utils.getSDKInt() >= 18) {
                lineDataSet.fillDrawable = ResUtils.getDrawable2(R.drawable.fade_chart)
            } else {
                lineDataSet.fillColor = Color.WHITE
            }

            lineDataSet.setDrawPosition(Highlight.DrawPosition.ALL) //折线点都显示
            //高亮虚线
            lineDataSet.enableDashedHighlightLine(10f, 6f, 0f)
            //点-是否画空心(需要setDrawCircles为true)
            if (values[lineNum].size == 1) {
                //数据只有1时，才显示点
                lineDataSet.setDrawCircles(true)
            } else {
                // With two or more points the curve is drawn without dots; a single point gets a
                // dot so it stays visible.
                lineDataSet.setDrawCircles(false)
            }

            lineDataSet.setHighlightCircleEnabled(true)

            //圆点宽度
            lineDataSet.circleRadius = 4f
            //空心中的圆点宽度
            lineDataSet.circleHoleRadius = 2f
            //点-是否画空心
            lineDataSet.setDrawCircleHole(true)
            //点-颜色值
            lineDataSet.setCircleColors(colors[lineNum])
            //中间空心圆颜色值
            lineDataSet.setCircleColorHole(Color.WHITE)
            // 选中点的那条线的颜色
            lineDataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)

            //画横竖交叉线
            lineDataSet.setDrawHighlightIndicators(false)
            // 隐藏横线
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            // 显示竖线
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            //高亮宽度
            lineDataSet.highlightLineWidth = 1f

            // Both flags apply to every data set built in this call.
            lineDataSet.isHighlightEnabled = highlightEnabled
            lineDataSet.isVisible = visible

            dataSets.add(lineDataSet)
        }
        val v = LineData(dataSets)
        v.setValueTextSize(9f)
        return v
    }

    /**
     * Copies the model's prepared summary strings into the six stat text views.
     */
    private fun setContent(data: ProfitChartModel) {
        binding.tvProfit.text = data.closeProfitText
        binding.tvTradeLots.text = data.orderCountText
        binding.tvAvgProfit.text = data.avgProfitText
        binding.tvPositionTime.text = data.avgPositionTimeText
        binding.tvRateWinning.text = data.winRateText
        binding.tvAvgLoss.text = data.avgLossText
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only reports the click to the analytics helper; chart content is not redrawn when the
        // checkbox changes.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    fun setOnCheckedChangeListener(callBack: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = callBack
    }

    /**
     * 设置曲线的数据
     */
    fun updateChart(
        list: List<Entry>,
        dateList: List<Long>,
        listReal: SparseArray<Double>,
        totalProfit: Double,
        highlightEnabled: Boolean,
        hasPositionOrder: Boolean
    ) {

        // Falls back to the empty state only when there are no points, no dates and no open
        // position; an open position alone still draws the axes and limit line.
        if (list.isEmpty() && dateList.isEmpty() && !hasPositionOrder) {
            setNoDataState()
            return
        }

        binding.tvNoData.visibility = View.GONE
        // Arguments map in order to labels, colors, the highlightEnabled parameter and the visible
        // parameter.
        lineData = createLineData(
                arrayOf(ResUtils.getString2(R.string.shouyi)),
                intArrayOf(
                    ResUtils.getColor(
                        R.color.color_ff7241
                    )
                ),
                true, highlightEnabled, list
            )

        //x轴label数据格式化
        binding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Rounds the axis value to the nearest index, so 2.6 selects the date at index 3;
                // index 0 gets an empty label.
                val index = abs(value.roundToInt())
                return if (index <= 0) {
                    ""
                } else {
                    getXDayLabel(binding.chart, index,  dateList)
                }
            }
        }

        // The marker captures this call's dateList and listReal, so later calls replace it along
        // with the data.
        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                // A missing highlight reads as index 0; indices past the end are clamped, e.g. x
                // 12.6 rounds to 13 and with 10 dates becomes 9.
                val index = abs(highlight?.getX()?.roundToInt() ?: 0)

                return if (dateList.isEmpty() || index < 0) {
                    ""
                } else {
                    val count = if (index >= dateList.size) dateList.size - 1 else index
                    parseMarkerContent(dateList, count, listReal)
                }
            }
        })


        //x轴
        binding.chart.xAxis?.setDrawLabels(true)
        //指示线Y指示线
        binding.chart.axisLeft?.setDrawLabels(true)
        //y轴label数据格式化
        binding.chart.axisLeft?.valueFormatter = YAxisFormatter

        //有数据时显示盈亏对比线
        updateLimitLine(totalProfit, highlightEnabled || hasPositionOrder)

        //最大最小值区间
        updateYAxisRange(lineData!!, limitLine?.getLimit()?.toDouble())
        // Data is assigned after the y range and limit line are set, and the invalidate below
        // redraws everything at once.
        binding.chart.data = lineData

        //x轴label的数量
        invalidateWithLabelCounts(dateList.size, 4)

        //刷新
        binding.chart.invalidate()

    }

    /**
     * 设置y轴刻度值
     */
    fun updateYAxisRange(data: ChartData<*>, limitValue: Double?) {
        // Starts from the data's own extremes and widens them to include the limit line, e.g. data
        // 10..50 with a limit at -5 becomes 50 and -5.
        var maxValue = data.yMax.toDouble()
        var minValue = data.yMin.toDouble()

        limitValue?.run {
            maxValue = max(maxValue, this)
            minValue = min(minValue, this)
        }

        // YAxisUtil.setYMaxMin turns the range into axis maximum, minimum and label count, applied
        // as fixed bounds with evenly forced labels.
        val (yMax, yMin, yCount) = YAxisUtil.setYMaxMin(maxValue, minValue)
        //刻度间隔值，指示数值
        binding.chart.axisLeft?.setAxisMaximum(yMax)
        binding.chart.axisLeft?.setAxisMinimum(yMin)
        binding.chart.axisLeft?.setLabelCount(yCount, true)
    }

    /**
     * Public entry point for a new model; stores it for refreshWithSignal before drawing.
     */
    fun setData(data: ProfitChartModel) {
        chartModel = data
        //改变数据，是Highlight不需要
        binding.chart.highlightValue(null)

        //改变数据，删除上一次数据量大的补线
        binding.chart.axisLeft?.removeAllLimitLines()
        // Nulling the field makes updateLimitLine create and add a fresh line instead of moving
        // one no longer attached to the axis.
        limitLine = null

        setContent(data)
        updateChart(
            data.profitEntries,
            data.dates,
            data.profitValues,
            data.totalProfit,
            data.enabled,
            data.hasPositionOrder
        )
    }

    /**
     * Re-sends the first selected option to the listener without opening the popup.
     */
    fun dispatchSelectedTime() {
        timeSelectorBeans.find { it.isSelected }?.run {
            setOnCheckedChangeListener?.onCheckedChanged(this)
        }
    }

    /**
     * Hides both axis labels, fixes the y axis to 0..100, assigns an empty LineData, drops limit
     * lines and shows the no-data text.
     */
    fun setNoDataState() {
        binding.chart.run {
            xAxis.setDrawLabels(false)
            axisLeft.setDrawLabels(false)
            //y轴
            axisLeft?.setAxisMaximum(100f)
            axisLeft?.setAxisMinimum(0f)

            val mEmtData = LineData()
            data = mEmtData
            axisLeft?.removeAllLimitLines()
            invalidate()
            //显示无数据
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Clears any highlight, which removes the marker from view.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    fun setOnChartValueSelectedListener(impl: ChartValueSelectedImpl?) {
        mChartValueSelectedImpl = impl
    }

    /**
     * Recomputes total profit as closed profit plus the socket's floating profit, each formatted
     * to two decimals and parsed back; a null response counts as 0 floating profit.
     */
    fun refreshWithSignal(response: SignalEventResponse?) {
        chartModel?.run {
            val closedProfit = DoubleUtil.parseDouble(DoubleUtil.format2Decimal(profit))
            val floatProfit = DoubleUtil.parseDouble(
                DoubleUtil.format2Decimal(response?.newSocketSignalResponse?.asset?.profit ?: 0.0)
            )
            // e.g. closed 120.5 and floating -20.25 give 100.25, which becomes both the last
            // point's y value and the limit line position.
            val totalProfit = DoubleUtil.format2Decimal(closedProfit + floatProfit).toDouble()

            // Last point and last value are overwritten only when there are two or more entries; a
            // single-point model still redraws with the new total line.
            if (profitEntries.size > 1) {
                profitEntries.last().y = totalProfit.toFloat()
                profitValues.put(
                    profitValues.size() - 1,
                    totalProfit
                )
            }
            // Redraws through updateChart with the same model lists it just changed, without going
            // through setData, so the existing limit line is moved rather than recreated.
            updateChart(
                profitEntries,
                dates,
                profitValues,
                totalProfit,
                enabled,
                hasPositionOrder
            )
        }
    }

}
