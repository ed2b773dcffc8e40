/*
 * Shows a day-indexed combined chart for a BalanceEquityModel: profit bars, two line series built
 * from balanceEntries and equityEntries, and scatter triangles for withdrawals and deposits plus a
 * connected-point dot. setData builds the CombinedData in a fixed order (bars, lines, Y range,
 * then scatter, which reads that Y range), keeps references to the line and scatter sets, and
 * installs axis formatters and a tap marker that reads the model by day index. Four checkboxes
 * route through onCheckedChanged to toggle set visibility, markers and highlighting, while
 * hasDataAt decides whether a touched day may be highlighted. A popup of preset time ranges
 * forwards each pick to an externally set listener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.getXDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.pickerutils.utils.DensityUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartBalanceNewBinding
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 资金图表
 *
 */
class TradeBalanceChartWrapperNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in init before initChart runs, so every later method can read the chart and
     * checkboxes through it.
     */
    private lateinit var binding: FollowtradersChartBalanceNewBinding

    /**
     * The four set references stay null until setData runs; a checkbox toggle before that changes
     * only markers and highlight state, not set visibility.
     */
    private var yueSet: LineDataSet? = null
    private var jingzhiSet: LineDataSet? = null
    private var chujinSet: ScatterDataSet? = null
    private var rujinSet: ScatterDataSet? = null
    /**
     * Last model handed to setData; setMaxMin reads its hasProfit flag to decide whether zero must
     * sit inside the Y range.
     */
    private var model: BalanceEquityModel? = null
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    /**
     * Filled once in initListener with five presets whose type is the day count (7, 30, 90, 180)
     * or -1 for the "all" entry; setDefaultTime searches it by type.
     */
    val timeList = mutableListOf<TimeSelectorBean>()
    /**
     * Property that holds the outside listener; the popup forwards each picked TimeSelectorBean to
     * it.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null


    init {
        // Inflates with attachToRoot true, so the layout becomes a child of this ConstraintLayout.
        val view: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_balance_new, this, true)
        binding = view as FollowtradersChartBalanceNewBinding
        // Chart styling runs before listeners are attached, and the time list is filled inside
        // initListener, so setDefaultTime only works after construction finishes.
        initChart()
        initListener()


    }


    /**
     * Sets the chart's fixed look once; data-dependent settings (Y range, label counts,
     * formatters) are set later by setData or setNoDataState.
     */
    private fun initChart() {

        binding.chart.apply {
            description?.isEnabled = false //去掉右下角的 description
            setBackgroundColor(Color.WHITE) // background color
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            // Highlights a single stacked value rather than the whole bar.
            isHighlightFullBarEnabled = false

            // 绘制图表的surface_chart_bg，数值越大，在上面
            drawOrder = arrayOf(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
            )

            // 右下角的图例
            legend?.isEnabled = false

            //关闭滑动缩放
            setScaleEnabled(false)
            // Together with setScaleEnabled(false), touch cannot zoom the chart.
            setPinchZoom(false)

            // No extra padding around the drawing area, so the axes decide the edges.
            minOffset = 0f
            //允许偏移过左右轴坐标 -左右轴坐标强制可见
            setOverflowCoordinateLine(true)


            //-----------X轴-----------
            xAxis?.apply {
                // Converts 10sp to pixels and back to a dp number, because this axis text size is
                // given in dp.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setAvoidFirstLastClipping(true)
                setXOffset(0f)
                // Bars and points sit at whole x values (day indexes); starting the axis at -0.5
                // and adding 0.5 of space at the end keeps the first and last bar fully inside the
                // chart.
                axisMinimum = -0.5f
                setSpaceMax(0.5f)
                // Places labels on the entry positions rather than at evenly spread values.
                setDrawLabelsAtEntries(true)
            }
            //-----------左侧Y轴-----------
            axisLeft?.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setGridLineWidth(1f)
                // No extra top or bottom space, so the range from setMaxMin is used exactly and
                // the scatter markers pinned to its ends sit on the edges.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setXOffset(11f)
                // Draws a separate line at y = 0 so positive and negative profit bars are split
                // visibly.
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            }
            //-----------右侧Y轴-----------
            axisRight?.isEnabled = false
        }
    }

    /**
     * Hooks the four checkboxes to onCheckedChanged, gates highlighting through hasDataAt,
     * forwards value selection, and sets up the time-range popup.
     */
    private fun initListener() {

        binding.chartCbJinzhi.setOnCheckedChangeListener(this)
        binding.chartCbYe.setOnCheckedChangeListener(this)
        binding.chartCbRujin.setOnCheckedChangeListener(this)
        binding.chartCbChujin.setOnCheckedChangeListener(this)


        //设置图表能否显示高亮度状态,高亮状态有纵向和横向线条
        binding.chart.run {
            // Requires the chart's touch listener to be a BarLineChartNewTouchListener; any other
            // type makes this cast throw while the view is built.
            val chartListener = binding.chart.onTouchListener as BarLineChartNewTouchListener
            chartListener.setShowHighLightListener(object : BarLineChartNewTouchListener.ShowHighLightListener {
                override fun showHighLight(position: Int): Boolean {
                    // A touch at a day is highlighted only when a checked series has something to
                    // show there.
                    return hasDataAt(position)
                }
            })

            //事件点击之后的结果监听
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Passes the wrapper itself, not the entry, so the receiver must read any
                    // state it needs from this view.
                    mChartValueSelectedImpl?.onValueSelected(this@TradeBalanceChartWrapperNew)

                }

                override fun onNothingSelected() {
                }
            })
        }


        // Each preset starts unselected; setDefaultTime marks one later.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        // Type -1 marks the unbounded range.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))


        binding.tvSelectorTime.setOnClick {
            // Opens a new popup on each click, sharing the same timeList so selection flags
            // persist between openings.
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeList)//数据源，不要不传或者为null
                        .setTitle(ResUtils.getString2(R.string.time_chooser))

                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // Forwards the pick first, then shows its title on the selector
                                // text.
                                setOnCheckedChangeListener?.onCheckedChanged(item)
                                binding.tvSelectorTime.text = item.title
                            }
                        })
                )
                .show()
        }


    }

    /**
     * 设置X轴label的数量
     *
     * @param yearCount 共有多少个柱子
     * @param maxCount  最大显示多少个
     */
    private fun invalidateWithLabelCounts(yearCount: Int, maxCount: Int) {

        // Forces exactly min(yearCount, maxCount) labels; e.g. 30 dates with maxCount 4 give 4
        // labels, 3 dates give 3.
        binding.chart.run {
            xAxis?.run {
                if (yearCount > maxCount) {
                    setLabelCount(maxCount, true)
                } else {
                    setLabelCount(yearCount, true)
                }
            }
        }
    }

    /**
     * bar
     */
    private fun setBarData(
        data: CombinedData,
        entries: List<BarEntry>,
        visible: Boolean
    ) {
        // One bar color per entry in entry order: entries with y >= 0 take color_1fbb95, negative
        // ones color_EB4E5C; e.g. profits [5, -2, 0] give the first, second, first color.
        val color = ArrayList<Int>()
        // Highlight colors are transparent per bar, so a tapped bar keeps its look while the
        // dashed highlight line shows.
        val hightColor = ArrayList<Int>()
        val barSet = BarDataSet(entries, null)
        entries.forEach {
            if (it.y >= 0) {
                color.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_1fbb95))
                hightColor.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            } else {
                color.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_EB4E5C))
                hightColor.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            }
        }
        barSet.colors = color
        barSet.valueTextColor = Color.rgb(60, 220, 78)
        barSet.valueTextSize = 10f
        barSet.axisDependency = YAxis.AxisDependency.LEFT
        barSet.setDrawValues(false)
        barSet.isHighlightEnabled = true
        barSet.setHighLightColors(hightColor)
        // Color of the dashed highlight line drawn through a tapped bar.
        barSet.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_7E8DA0)
        barSet.enableDashedLine(10f, 6f, 0f)
        barSet.setHighlightLineEnabled(true)
        barSet.setHighlightLineWidth(1f)
        // Visibility follows model.enabled; the checkboxes do not touch the bar set.
        barSet.setVisible(visible)

        val barData = BarData(barSet)
        // Width is in x units per day: up to 2 bars use 0.1, 3 to 6 bars use 0.3, 7 or more use
        // 0.41; e.g. 5 entries give 0.3.
        if (entries.size <= 2) {
            barData.barWidth = 0.1f
        } else if (entries.size < 7) {
            barData.barWidth = 0.3f
        } else {
            barData.barWidth = 0.41f
        }
        data.setData(barData)
    }


    /**
     * line
     */
    private fun setLineData(
            data: CombinedData,
            colors: IntArray,
            names: Array<String>,
            visible: Boolean = true,
            vararg entries: List<Entry>
    ) {
        // Builds one LineDataSet per name; names and colors must have at least as many items as
        // names, or colors[i] throws.
        val sets = mutableListOf<ILineDataSet>()
        for (i in 0 until names.size) {
            val set: LineDataSet
            // When fewer entry lists than names are passed, the extra sets are made empty so
            // indexes 0 and 1 still exist for setData.
            if (entries.size > i) {
                set = LineDataSet(entries[i], names[i])
            } else {
                set = LineDataSet(ArrayList(), names[i])
            }
            set.setDrawIcons(true)
            //绑定左Y轴
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.color = colors[i]
            //设置线的宽度
            set.lineWidth = 2f
            //圆点的半径
            set.circleRadius = 3f
            set.fillColor = colors[i]
            //Line的类型。 线性/多次Bezier线/立即阶梯
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            //是否在Line上显示数值
            set.setDrawValues(false)

            // The highlight draws at all positions of the set.
            set.setDrawPosition(Highlight.DrawPosition.ALL)
            set.enableDashedHighlightLine(10f, 6f, 0f)
            set.setHighlightCircleEnabled(true)//设置点击某个点时，是否 画一个圆
            // Overrides the radius of 3 set above; the later value wins.
            set.circleRadius = 4f
            set.circleHoleRadius = 2f
            set.setDrawCircleHole(true)
            set.setCircleColors(colors[i])
            set.setCircleColorHole(Color.WHITE)
            // With exactly one point no line can be drawn, so a single filled dot (hole in the
            // line color) is shown instead; with two or more points circles are off.
            if (set.entryCount == 1) {
                set.setCircleColorHole(colors[i])// circleColorHole将是圆心的颜色
                set.setDrawCircles(true) //有且只有一个点的时候，绘制一个小圆点。
            } else {
                set.setDrawCircles(false)
            }
            set.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            // Turns both indicator lines off, then the next two calls turn the vertical one back
            // on, leaving only a vertical dashed highlight line.
            set.setDrawHighlightIndicators(false)//关闭高亮的两个水平和竖直的线

            set.setDrawHorizontalHighlightIndicator(false)
            set.setDrawVerticalHighlightIndicator(true)

            set.highlightLineWidth = 1f

            set.setAutoLabelColor(true)

            set.setVisible(visible)
            // Line sets start non-highlightable; onCheckedChanged enables them once any checkbox
            // is checked after a toggle.
            set.isHighlightEnabled = false
            sets.add(set)
        }

        val barData = LineData(sets)
        barData.setValueTextSize(9f)
        data.setData(barData)
    }

    /**
     * scatter
     */
    private fun setScatterData(data: CombinedData, model: BalanceEquityModel) {
        //进出金的散点图默认标记在轴上，单独处理

        val withdrawEntries = model.withdrawEntries
        // Both lists are the model's own entries; their y values are overwritten below, so the
        // model's entries change in place.
        val depositEntries = model.depositEntries

        val visible = model.enabled
        val bottomCurveEntry = model.connectedEntry
        val curveEntries = mutableListOf<Entry>()

        // Reads the Y range that setMaxMin just applied, so this must run after setMaxMin;
        // withdrawals are pinned to the top edge, deposits to the bottom edge, 0 when the axis is
        // absent.
        val withdrawY = binding.chart.axisLeft?.getAxisMaximum() ?: 0f
        val depositY = binding.chart.axisLeft?.getAxisMinimum() ?: 0f

        // The connected entry keeps its own y and is drawn only when the model has one.
        if (bottomCurveEntry != null) {
            curveEntries.add(bottomCurveEntry)
        }
        for (entity in withdrawEntries) {
            entity.y = withdrawY
        }
        for (entity in depositEntries) {
            entity.y = depositY
        }
        val withdrawSet = ScatterDataSet(withdrawEntries, null)

        withdrawSet.setColors(ResUtils.getColor(R.color.color_f0737e))
        withdrawSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE_DOWN)
        withdrawSet.scatterShapeSize = DensityUtil.dp2px(8f)
        withdrawSet.setDrawValues(false)
        withdrawSet.form = Legend.LegendForm.TRIANGLE
        withdrawSet.setAutoLabelColor(true)
        withdrawSet.isHighlightEnabled = false
        withdrawSet.setShapeStrokeEnabled(false)
        // Withdraw and deposit sets follow model.enabled here; the checkboxes later toggle them
        // through chujinSet and rujinSet.
        withdrawSet.setVisible(visible)

        val depositSet = ScatterDataSet(depositEntries, null)
        depositSet.setColors(ResUtils.getColor(R.color.color_576780))
        depositSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE)
        depositSet.scatterShapeSize = DensityUtil.dp2px(8f)
        depositSet.setDrawValues(false)
        depositSet.form = Legend.LegendForm.TRIANGLE
        depositSet.setAutoLabelColor(true)
        depositSet.isHighlightEnabled = false
        depositSet.setShapeStrokeEnabled(false)
        depositSet.setVisible(visible)

        //连接点
        val curveEntriesSet = ScatterDataSet(curveEntries, null)
        curveEntriesSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        curveEntriesSet.scatterShapeSize = 8f
        curveEntriesSet.setDrawValues(false)
        curveEntriesSet.setAutoLabelColor(true)
        curveEntriesSet.isHighlightEnabled = false
        curveEntriesSet.setShapeStrokeEnabled(false)
        curveEntriesSet.setColors(ResUtils.getColor(R.color.color_576780))
        curveEntriesSet.scatterShapeHoleColor = ResUtils.getColor(R.color.color_576780)

        // Order matters: setData reads index 0 as chujinSet (withdrawals) and index 1 as rujinSet
        // (deposits).
        val d = ScatterData(withdrawSet, depositSet, curveEntriesSet)
        data.setData(d)
    }

    /**
     * 设置Y轴MAX MIN
     */
    private fun setMaxMin(data: CombinedData) {
        // Taken from bars and lines only, because scatter data is added after this; the pinned
        // triangles do not widen the range.
        var yMax = data.yMax.toDouble()
        var yMin = data.yMin.toDouble()

        // With profit present, zero is forced into the range: e.g. yMax -50, yMin -200 becomes
        // yMax 0; yMin 120, yMax 500 becomes yMin 0.
        if (model != null && model!!.hasProfit) {
            if (yMax < 0) {
                yMax = 0.0
            } else if (yMin > 0) {
                yMin = 0.0
            }
        }

        // YAxisUtil returns the rounded maximum, minimum and label count, applied in that order.
        val yAxisMaxMin = YAxisUtil.setYMaxMin(yMax, yMin)
        //左侧
        binding.chart.axisLeft?.axisMaximum = yAxisMaxMin.first
        binding.chart.axisLeft?.axisMinimum = yAxisMaxMin.second
        binding.chart.axisLeft?.setLabelCount(yAxisMaxMin.third, true)
    }

    /**
     * Handles all four checkboxes; each toggle re-evaluates highlight, visibility, markers and
     * highlightability from the current state of every box.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // With both line boxes off, an existing highlight survives only if its day still holds a
        // checked scatter entry.
        if (!binding.chartCbJinzhi.isChecked && !binding.chartCbYe.isChecked) {

            val h = binding.chart.onTouchListener?.getLastHighlighted()
            if (h != null && !hasDataAt(h.getX().toInt())) {
                binding.chart.highlightValue(null, true)
            }
        }
        // With every box off, any highlight is cleared.
        if (!binding.chartCbJinzhi.isChecked && !binding.chartCbYe.isChecked && !binding.chartCbRujin.isChecked && !binding.chartCbChujin.isChecked) {
            binding.chart.highlightValue(null, true)
        }

        var lineDataSet: LineDataSet? = null
        var scatterDataSet: ScatterDataSet? = null

        // Any id other than the three listed, the deposit box included, toggles rujinSet.
        when (buttonView.id) {
            R.id.chart_cb_jinzhi -> lineDataSet = jingzhiSet
            R.id.chart_cb_ye -> lineDataSet = yueSet
            R.id.chart_cb_chujin -> scatterDataSet = chujinSet
            else -> scatterDataSet = rujinSet
        }
        if (lineDataSet != null) {
            lineDataSet.setVisible(isChecked)
        }
        if (scatterDataSet != null) {
            scatterDataSet.setVisible(isChecked)
        }
        // Markers draw only while at least one box is checked.
        binding.chart.setDrawMarkers(binding.chartCbJinzhi.isChecked || binding.chartCbYe.isChecked || binding.chartCbRujin.isChecked || binding.chartCbChujin.isChecked)


        // Both line sets share one flag: highlightable while any box is checked, so taps still
        // reach the marker when only scatter boxes are on.
        yueSet?.isHighlightEnabled = binding.chartCbJinzhi.isChecked || binding.chartCbYe.isChecked || binding.chartCbRujin.isChecked || binding.chartCbChujin.isChecked
        jingzhiSet?.isHighlightEnabled = binding.chartCbJinzhi.isChecked || binding.chartCbYe.isChecked || binding.chartCbRujin.isChecked || binding.chartCbChujin.isChecked

        binding.chart.invalidate()
        // Reports the toggle to the SensorsData helper as a view click.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


    /**
     * Matches positions to scatter entry x values, which are day indexes compared as floats.
     */
    private fun hasDataAt(position: Int): Boolean {

        // The line series span every day, so any position counts while either line box is checked.
        // The scatter sets only count at days that hold an entry in a checked set.
        if (binding.chartCbJinzhi.isChecked || binding.chartCbYe.isChecked) {
            return true
        }
        if (binding.chartCbChujin.isChecked) {
            // A withdrawal on this day is enough; otherwise the deposit check decides.
            val find = chujinSet?.values?.find { it.x == position.toFloat() } != null
            if (find) return true
        }
        if (binding.chartCbRujin.isChecked) {
            val find = rujinSet?.values?.find { it.x == position.toFloat() } != null
            return find
        }
        return false
    }

    /**
     * Builds the marker text: a date line, an optional connected notice, then five labelled
     * amounts; position must be a valid index into dates and the value lists.
     */
    private fun buildMarkerText(model: BalanceEquityModel, position: Int): CharSequence {
        val builder = SpanUtils()
        // dates hold epoch milliseconds, formatted as day, short month and year in US English,
        // e.g. "05 Mar 2021".
        builder.appendLine(DateTime(model.dates[position].toLong()).toString("dd MMM yyyy", Locale.US))
        // The notice appears only on the day whose index equals the connected entry's x.
        if (model.connectedEntry?.x?.toInt() == position) {
            builder.append(ResUtils.getString2(R.string.followtraders_chart_connectd))
        }
        // Missing values show as 0; only the profit line is colored by sign.
        appendBalanceItem(builder, ResUtils.getString2(R.string.jingzhi), model.equities[position] ?: 0.0, color = false)
        appendBalanceItem(builder, ResUtils.getString2(R.string.yue), model.balances[position] ?: 0.0, color = false)
        appendBalanceItem(builder, ResUtils.getString2(R.string.shouyi), model.profits[position] ?: 0.0, color = true)
        appendBalanceItem(builder, ResUtils.getString2(R.string.deposit_money), model.deposits[position] ?: 0.0, color = false)
        appendBalanceItem(builder, ResUtils.getString2(R.string.withdraw_money), model.withdraws[position] ?: 0.0, color = false)
        return builder.create()
    }

    /**
     * Appends "title: value USD", starting a new line whenever the builder already has content, so
     * the first item follows the date line directly.
     */
    private fun appendBalanceItem(builder: SpanUtils, title: String, value: Double, color: Boolean = false) {
        if (!builder.get().isBlank()) {
            builder.appendLine()
        }

        // Title in color_9a9a9a; the amount after it is bold.
        builder
            .append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_9a9a9a))

        when {
            value > 0 -> {
                // Positive amounts get a leading space; with color true they use color_1fbb95,
                // otherwise color_333333.
                builder.append(" ${DoubleUtil.format2DecimalAndSetComma(value)} USD").setBold().setForegroundColor(ResUtils.getColor(if (color) R.color.color_1fbb95 else R.color.color_333333))

            }
            value < 0 -> {
                // Negative amounts format the absolute value behind an explicit minus, e.g.
                // -1234.5 becomes " -" plus the formatted 1234.5; with color true they use
                // color_EB4E5C.
                builder.append(" -${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD").setBold().setForegroundColor(ResUtils.getColor(if (color) R.color.color_EB4E5C else R.color.color_333333))

            }
            else -> {
                // Zero has no leading space and is always color_333333.
                builder.append("${DoubleUtil.format2DecimalAndSetComma(value)} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))

            }
        }
    }


    /**
     * Clears any highlight first so a marker from the previous model does not stay on screen.
     */
    fun setData(model: BalanceEquityModel) {
        binding.chart.highlightValue(null)
        this@TradeBalanceChartWrapperNew.model = model

        // Only when all six lists are null or empty does the no-data state show; any one non-empty
        // list builds the full chart.
        if (model.equityEntries.isNullOrEmpty()
            && model.balanceEntries.isNullOrEmpty()
            && model.profitBars.isNullOrEmpty()
            && model.withdrawEntries.isNullOrEmpty()
            && model.depositEntries.isNullOrEmpty()
            && model.dates.isNullOrEmpty()
        ) {
            setNoDataState()
        } else {

            // Hides the placeholder that setNoDataState may have shown earlier.
            binding.tvNoData.visibility = View.GONE

            val combinedData = CombinedData()

            //----------Bar---------
            setBarData(combinedData, model.profitBars, model.enabled)
            //----------Line---------
            val names = arrayOf(ResUtils.getString2(R.string.yue), ResUtils.getString2(R.string.jingzhi))
            val colors = intArrayOf(ResUtils.getColor(R.color.color_ff7241), ResUtils.getColor(R.color.color_576780))

            setLineData(
                    combinedData,
                    colors,
                    names,
                    model.enabled,
                    model.balanceEntries,
                    model.equityEntries
            )
            //----------Line---------
            //设置Y轴最大值，最小值
            setMaxMin(combinedData)
            //设置进出金及连接点的散点
            setScatterData(combinedData, model)

            if (combinedData.lineData != null) {
                if (combinedData.lineData.dataSets != null) {
                    if (combinedData.lineData.dataSets.size > 0) {
                        // Index 0 is the set built from balanceEntries, index 1 the one from
                        // equityEntries, in the order passed to setLineData.
                        yueSet = combinedData.lineData.dataSets[0] as LineDataSet
                    }
                    if (combinedData.lineData.dataSets.size > 1) {
                        jingzhiSet = combinedData.lineData.dataSets[1] as LineDataSet
                    }
                }
            }
            if (combinedData.scatterData != null && combinedData.scatterData.dataSets != null) {
                val dataSets = combinedData.scatterData
                // The index guards read lineData sizes while picking from scatterData.
                if (combinedData.lineData.dataSets.size > 0) {
                    chujinSet = dataSets.dataSets[0] as ScatterDataSet
                }
                if (combinedData.lineData.dataSets.size > 1) {
                    rujinSet = dataSets.dataSets[1] as ScatterDataSet
                }
            }
            //X轴label按日期显示
            binding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Labels come from the rounded absolute x as a day index, so -0.4 at the
                    // padded left edge maps to day 0.
                    val index = abs(value.roundToInt())
                    return binding.chart.getXDayLabel(index, model.dates)
                }
            }

            //点击view显示的文案
            binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
                override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                    return try {
                        // Rounds the highlight x to a day; a missing highlight gives 0, and an
                        // index past the end is clamped, e.g. x 12.6 with 10 dates gives 9.
                        var index = abs(highlight?.getX()?.roundToInt() ?: 0)
                        if (model.dates == null || model.dates.isEmpty() || index < 0) {
                            ""
                        } else {
                            if (index >= model.dates.size) {
                                index = model.dates.size - 1
                            }
                            buildMarkerText(model, index)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
            )

            binding.chart.let { chart ->
                chart.xAxis?.setDrawLabels(true)

                chart.axisLeft?.run {
                    valueFormatter = object : IAxisValueFormatter {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            // Replaces the empty formatter from setNoDataState with
                            // thousands-style values from YAxisUtil.
                            return YAxisUtil.formatThousandWithValue(floatToDouble(value))
                        }
                    }
                }
            }

            //设置表了的多少个label

            invalidateWithLabelCounts(model.dates.size, 4)
            // Data is set last, after axes, formatters and marker are ready for the new model.
            binding.chart.setData(combinedData)
        }
    }

    /**
     * Only the first item with a matching type is marked and shown. Selections already set on
     * other items are cleared.
     */
    fun setDefaultTime(type: Int) {
        // When no item has the type, the list and the selector text stay unchanged.
        timeList.forEach {
            if (it.type == type) {
                timeList.forEach { bean -> bean.isSelected = false }
                it.isSelected = true
                binding.tvSelectorTime.text = it.title
                return
            }
        }
    }

    fun setDismissMarkView() {
        // Removes the current highlight, and with it the marker.
        binding.chart.highlightValue(null)
    }

    /**
     * Shows an empty chart with a fixed 0 to 100 Y range, blank Y labels and no X labels, plus the
     * placeholder text; setData undoes each of these.
     */
    fun setNoDataState() {
        val combinedData = CombinedData()

        binding.chart.run {
            xAxis.setDrawLabels(false)
            axisLeft?.axisMaximum = 100f
            axisLeft?.axisMinimum = 0f
            axisLeft?.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return ""
                }
            }
            // Calls the chart's own setData with empty data, not this wrapper's setData.
            setData(combinedData)
            invalidate()
        }
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * The listener is called with this wrapper whenever a chart value is selected.
     */
    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl?) {
        mChartValueSelectedImpl = listener
    }

    /**
     * Stored in the property of the same name, which the time popup calls on each pick.
     */
    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }


}
