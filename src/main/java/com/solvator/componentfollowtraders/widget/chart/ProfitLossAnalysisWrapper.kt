/*
 * Renders a stacked bar chart of per-item profit and loss, with two checkboxes that show or hide
 * each series and two bottom-sheet pickers that change the query types. Callers push data through
 * setData, which copies the raw pairs and labels into shared lists. It then either shows the empty
 * state or calls fillBarData, which zeroes unchecked series and hands the result to setChartData
 * for styling, highlight handling and the y-axis range. Checkbox changes re-run fillBarData on the
 * stored lists, while picker choices re-check both boxes, raise axisNeedsUpdate and call the
 * reload listener. The y-axis range is recomputed only while axisNeedsUpdate is set, so plain
 * checkbox toggles keep the current scale.
 */
package com.solvator.componentfollowtraders.widget.chart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart
import com.solvator.basiclib.widget.chart.MultipleMarkView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel
import com.solvator.componentfollowtraders.widget.TraderBottomSheetDialog
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Compound view that listens to its own two checkboxes through onCheckedChanged.
 */
class ProfitLossAnalysisWrapper : ConstraintLayout, CompoundButton.OnCheckedChangeListener {

    private var chart: CustomFollowProfitBarChart? = null
    private var profitCheckBox: CheckBox? = null
    private var lossCheckBox: CheckBox? = null
    private var kcsjTextView: TextView? = null
    private var timeTypeTextView: TextView? = null
    private var noDataTextView: TextView? = null
    private var reloadListener: OnReloadProfitLossChartListener? = null
    /**
     * Set by setData when the incoming list is empty; it stops checkbox toggles from redrawing a
     * chart that has no entries.
     */
    private var noData: Boolean = false
    private var valueSelectedListener: ChartValueSelectedImpl? = null
    /**
     * Raw pairs as passed to setData: yVals[0] is profit and yVals[1] is loss, and each entry's
     * list position is its x value.
     */
    private val barEntries = ArrayList<BarEntry>()
    /**
     * X-axis labels indexed by bar position; in hour mode (type 7) each one is parsed as an
     * integer hour by the marker.
     */
    private val nickNames = ArrayList<String>()
    /**
     * Starts at 5, the type of the first item offered by the kcsjTextView picker.
     */
    private var timeType = 5
    /**
     * Starts at 7, the type of the first item offered by the timeTypeTextView picker.
     */
    private var orderType = 7

    // 全局标志，表示坐标系是否需要更新
    private var axisNeedsUpdate = true // 默认为需要更新

    /**
     * Every constructor inflates the layout through initView, so child views exist before any
     * setter is called.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Shows an empty grid: no bars, no x labels, and a fixed 0 to 100 left axis with six evenly
     * spaced ticks.
     */
    private fun setNoDataState() {
        val data = BarData()
        chart?.xAxis?.setDrawLabels(false)
        chart?.axisLeft?.setLabelCount(6, true)
        chart?.axisLeft?.setAxisMaximum(100f)
        chart?.axisLeft?.setAxisMinimum(0f)
        chart?.axisLeft?.setTextSize(10f)
        chart?.axisLeft?.setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
        // Replaces the dollar formatter with a placeholder for every tick; setChartData installs
        // the dollar formatter again when data returns.
        chart?.axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return "- -"
            }

        })
        chart?.setData(data)
        chart?.invalidate()
        noDataTextView?.setVisibility(View.VISIBLE)
    }

    /**
     * 根据不同选中情况填充数据
     */
    private fun fillBarData() {
        val countList = ArrayList<BarEntry>()
        // Rebuilds the stack from the stored raw pairs, putting 0 in place of any unchecked
        // series, so re-checking a box restores values from barEntries.
        barEntries.forEachIndexed { index, barEntry ->
            // 第一个值为盈利, 第二个值为亏损
            countList.add(
                BarEntry(
                    index.toFloat(),
                    floatArrayOf(
                        if (profitCheckBox!!.isChecked) barEntry.yVals[0] else 0f,
                        if (lossCheckBox!!.isChecked) barEntry.yVals[1] else 0f
                    )
                )
            )
        }

        setChartData(countList, object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axisBase: AxisBase?): String {
                // Truncates the axis value and drops its sign to get a label index; any index past
                // the end of nickNames gives an empty label.
                val index: Int = abs(value.toInt())
                return if (index < nickNames.size) {
                    nickNames[index]
                } else {
                    ""
                }
            }
        })
    }

    /**
     * 设置数据到chart上
     */
    private fun setChartData(barEntries: ArrayList<BarEntry>, xAxisValueFormatter: IAxisValueFormatter) {
        // The parameter named barEntries shadows the field, so everything below reads the
        // zero-filled list built by fillBarData.
        val barDataSet = BarDataSet(barEntries, "")
        val highlightColors = ArrayList<Int>()
        highlightColors.add(ContextCompat.getColor(context, R.color.color_37B992))
        highlightColors.add(ContextCompat.getColor(context, R.color.color_EB554B))

        //设置柱形条的颜色
        barDataSet.setColors(
            *intArrayOf(
                ContextCompat.getColor(context, R.color.color_33DCAA),
                ContextCompat.getColor(context, R.color.color_F6655B)
            )
        )

        // These two highlight colors follow the same stack order as the bar colors above: first
        // profit, then loss.
        barDataSet.setHighLightColors(highlightColors)
        barDataSet.highLightColor = ContextCompat.getColor(context, R.color.color_ff7241)

        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = true

        //点击空白区域取消高亮 并且取消坐标线
        //点击有数据位置，显示坐标线以及maker
        barDataSet.barBorderWidth = 0.5f
        barDataSet.barBorderColor = Color.WHITE    //柱状条的边框的颜色为白色
        barDataSet.isHighlightLineEnabled = true
        barDataSet.highlightLineWidth = 2f  //显示点击位置的高亮线的宽度

        barDataSet.setOverflowCoordinateLineBottomDy(8f)

        // The last bar the user touched; it decides whether that highlight can stay once a series
        // is hidden.
        val lastH: Highlight? = chart?.onTouchListener?.getLastHighlighted()
        // Both checked keeps markers on; a single checked series keeps the highlight only if that
        // bar still has a visible value; neither checked clears everything.
        when {
            profitCheckBox!!.isChecked and lossCheckBox!!.isChecked -> {
                barDataSet.isHighlightLineEnabled = true
                chart?.setDrawMarkers(true)
            }
            !profitCheckBox!!.isChecked and lossCheckBox!!.isChecked -> {
                if (lastH == null) {
                    barDataSet.isHighlightLineEnabled = true
                    chart?.setDrawMarkers(true)
                } else {
                    // X equals list position, so the highlighted x indexes straight into the
                    // zero-filled list; in loss-only mode a loss of zero or more leaves nothing
                    // drawn, so the highlight is cleared.
                    val barEntry = barEntries[lastH.getX().toInt()]
                    if (barEntry.yVals[1] >= 0) {
                        chart?.highlightValue(null)
                        barDataSet.isHighlightLineEnabled = true
                    } else {
                        barDataSet.isHighlightLineEnabled = true
                        chart?.setDrawMarkers(true)
                    }
                }
            }
            profitCheckBox!!.isChecked and !lossCheckBox!!.isChecked -> {
                if (lastH == null) {
                    barDataSet.isHighlightLineEnabled = true
                    chart?.setDrawMarkers(true)
                } else {
                    val barEntry = barEntries[lastH.getX().toInt()]
                    // In profit-only mode a profit of zero or less leaves nothing drawn at that
                    // bar, so the highlight is cleared.
                    if (barEntry.yVals[0] <= 0) {
                        chart?.highlightValue(null)
                        barDataSet.isHighlightLineEnabled = true
                    } else {
                        barDataSet.isHighlightLineEnabled = true
                        chart?.setDrawMarkers(true)
                    }
                }
            }
            else -> {
                // Neither series is shown, so the highlight, the highlight line and the markers
                // are all turned off.
                chart?.highlightValue(null)
                barDataSet.isHighlightLineEnabled = false
                chart?.setDrawMarkers(false)
            }
        }

        val data = BarData(barDataSet)
        // Bar width by count: one or two bars use 0.1, three to six use 0.3, seven or more use
        // 0.41.
        if (barEntries.size <= 2) {
            data.barWidth = 0.1f
        } else if (barEntries.size < 7) {
            data.barWidth = 0.3f
        } else {
            data.barWidth = 0.41f
        }

        // The data must be set before updateAxisRange, which reads yMax and yMin from chart.data.
        chart?.setData(data)
        chart?.axisLeft?.setLabelCount(6, true)
        // One x label per bar so each label lines up with its entry.
        chart?.xAxis?.setLabelCount(barEntries.size)

        // 更新 Y 轴范围
        updateAxisRange()

        chart?.xAxis?.setValueFormatter(xAxisValueFormatter)
        chart?.axisLeft?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // Left-axis ticks are truncated to whole numbers before being formatted as dollar
                // amounts.
                return DoubleUtil.addDollarUnitOfInt(value.toInt())
            }
        })

        chart?.notifyDataSetChanged()
        chart?.invalidate()
    }

    /**
     * Inflates the layout, looks up the child views and wires the checkbox, picker, touch and
     * selection listeners.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_profit_loss_wrapper, this)
        chart = findViewById(R.id.bar_chart)
        profitCheckBox = findViewById(R.id.barchart_cb_profit)
        lossCheckBox = findViewById(R.id.barchart_cb_loss)
        kcsjTextView = findViewById(R.id.followtraders_kcsj)
        timeTypeTextView = findViewById(R.id.followtraders_time_type)
        noDataTextView = findViewById(R.id.tv_no_data)

        profitCheckBox?.setOnCheckedChangeListener(this)
        lossCheckBox?.setOnCheckedChangeListener(this)

        kcsjTextView?.setOnClickListener {
            val items = ArrayList<TraderBottomSheetViewModel>()
            // An item is marked selected when its title matches the text currently shown on the
            // label, which makes that option a no-op in the dialog.
            items.add(
                TraderBottomSheetViewModel(
                5,
                ResUtils.getString2(R.string.kcsj),
                TextUtils.equals(kcsjTextView?.text, ResUtils.getString2(R.string.kcsj))
            )
            )
            items.add(
                TraderBottomSheetViewModel(
                    4,
                    ResUtils.getString2(R.string.pcsj),
                    TextUtils.equals(kcsjTextView?.text, ResUtils.getString2(R.string.pcsj))
                )
            )
            val dialog = TraderBottomSheetDialog(context, items, R.layout.widget_trader_change_dialog)
            dialog.setOnItemClickListener(object :
                TraderBottomSheetDialog.OnItemClickListener {
                override fun onItemClick(item: TraderBottomSheetViewModel) {
                    // Choosing the option that is already selected does nothing and leaves the
                    // dialog open.
                    if (!item.isSelect) {
                        // 设置需要更新
                        axisNeedsUpdate = true
                        items.forEach { it.isSelect = false }
                        // setChecked fires onCheckedChanged only when the state actually changes,
                        // which redraws the current data with both series visible.
                        profitCheckBox?.setChecked(true)
                        lossCheckBox?.setChecked(true)
                        item.isSelect = true
                        timeType = item.type
                        // Sends orderType then timeType with false, matching the listener's
                        // parameter order.
                        reloadListener?.onReloadProfitLossData(orderType, timeType, false)
                        kcsjTextView?.text = item.title
                        dialog.dismiss()
                        chart?.highlightValue(null)
                    }
                }
            })
            dialog.show()
        }

        timeTypeTextView?.setOnClickListener {
            val items = ArrayList<TraderBottomSheetViewModel>()
            items.add(
                TraderBottomSheetViewModel(
                7,
                ResUtils.getString2(R.string.followtraders_hour),
                TextUtils.equals(timeTypeTextView?.text, ResUtils.getString2(R.string.followtraders_hour))
            )
            )
            items.add(
                TraderBottomSheetViewModel(
                    6,
                    ResUtils.getString2(R.string.week),
                    TextUtils.equals(timeTypeTextView?.text, ResUtils.getString2(R.string.week))
                )
            )

            val dialog = TraderBottomSheetDialog(context, items, R.layout.widget_trader_change_dialog)
            dialog.setOnItemClickListener(object :
                TraderBottomSheetDialog.OnItemClickListener {
                override fun onItemClick(item: TraderBottomSheetViewModel) {
                    if (!item.isSelect) {
                        items.forEach { it.isSelect = false }
                        profitCheckBox?.setChecked(true)
                        lossCheckBox?.setChecked(true)
                        item.isSelect = true
                        // 设置需要更新
                        axisNeedsUpdate = true
                        // Raising axisNeedsUpdate after the boxes are re-checked means a redraw
                        // triggered by those setChecked calls cannot consume it before the reload.
                        orderType = item.type
                        // Sends the same argument order as the other picker, but with true as the
                        // last flag.
                        reloadListener?.onReloadProfitLossData(orderType, timeType, true)
                        timeTypeTextView?.text = item.title
                        dialog.dismiss()
                        chart?.highlightValue(null)
                    }
                }
            })
            dialog.show()
        }

        // 监听chart触摸事件，是否显示高亮线的条件
        val onTouchListener: BarLineChartNewTouchListener = chart?.onTouchListener as BarLineChartNewTouchListener
        onTouchListener.setShowHighLightListener(object :
            BarLineChartNewTouchListener.ShowHighLightListener {
            override fun showHighLight(highlightIndex: Int): Boolean {
                var showProfit = false
                var showLoss = false
                // Reads the raw field, not the zero-filled stack; returns true only for an
                // in-range index where a checked series is non-zero, so a bar with profit 0 and
                // loss -20 and the loss box unchecked gives false.
                if (highlightIndex < barEntries.size) {
                    if (profitCheckBox!!.isChecked) {
                        showProfit = barEntries[highlightIndex].yVals[0] != 0f
                    }
                    if (lossCheckBox!!.isChecked) {
                        showLoss = barEntries[highlightIndex].yVals[1] != 0f
                    }
                }
                return showProfit || showLoss
            }
        })
        chart?.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Passes the wrapper itself to the outside listener; the entry and highlight are
                // not forwarded.
                valueSelectedListener?.onValueSelected(this@ProfitLossAnalysisWrapper)
            }

            override fun onNothingSelected() {

            }

        })
    }

    /**
     * 动态更新 Y 轴的上下限
     * 过滤掉单个过大的数据对坐标系的影响
     */
    private fun updateAxisRange() {
        // 只有在需要更新时才执行坐标系的调整
        if (axisNeedsUpdate) {
            //1.得到最大值，最小值
            //2.得到最大值与最小值之间的跨度
            //3.上方空出n，下方空出n
            //把得到的值算出具体的值 最大值就是上方数值 最小的值就是下方数值

            val barData = chart!!.data as BarData
            // Clamping max to at least 0 and min to at most 0 keeps the zero line inside the axis
            // even when every bar has the same sign.
            val max = if (barData.yMax < 0f) 0f else barData.yMax
            val min = if (barData.yMin > 0f) 0f else barData.yMin

            val originT = max - min
            var upT: Float
            var downT: Float
            if (abs(max) >= 1e6.toFloat() && originT < abs(max) * 0.3) {
                upT = (max + abs(max) * 0.3).toFloat()
            } else {
                // Example: yMax 500 and yMin -200 give a span of 700, so the top becomes 500 + 280
                // = 780 and the bottom becomes -200 - 70 = -270.
                upT = max + originT * 0.4f
            }

            downT = min - originT * 0.1f

            val calT = abs(upT - downT).toDouble()
            // Six labels give five gaps, so the step is the span divided by 5 and rounded up: 1050
            // / 5 = 210. Any step below 1 is raised to 1.
            var geziT = abs(ceil(calT / (6 - 1)).toFloat())
            if (geziT < 1) {
                geziT = 1f
            }

            // The bottom is floored, and the top is rebuilt as bottom plus five steps: -270 + 5 ×
            // 210 = 780, so every tick lands on a step boundary.
            downT = floor(downT.toDouble()).toFloat()
            upT = downT
            for (i in 0 until 5) {
                // 将 -0 规范为 0
                if (upT == 0f){
                    upT = 0f
                }
                upT += geziT
            }

            // Applies the computed bounds, then clears the flag so later redraws keep this scale
            // until a picker raises it again.
            chart?.axisLeft?.apply {
                setAxisMaximum(upT)
                setAxisMinimum(downT)
            }

            // 重置更新标志
            axisNeedsUpdate = false
        }
    }

    /**
     * buyMore supplies the bars and the marker's profit and loss values, sellLess is read only by
     * the marker, and type 7 switches the marker's left text to hour ranges.
     */
    fun setData(
        buyMore: ArrayList<BarEntry>,
        sellLess: ArrayList<BarEntry>,
        nickNames: ArrayList<String>,
        type: Int
    ) {
        barEntries.clear()
        this.nickNames.clear()

        barEntries.addAll(buyMore)
        this.nickNames.addAll(nickNames)

        // An empty list shows the placeholder state and returns before the marker text is set;
        // noData then makes checkbox toggles skip redrawing.
        if (buyMore.isEmpty()) {
            noData = true
            setNoDataState()
            return
        }

        noData = false
        noDataTextView?.setVisibility(View.GONE)
        chart?.xAxis?.setDrawLabels(true)

        fillBarData()

        chart?.setMarkViewText(object :
            MultipleMarkView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): CharSequence {
                val spanUtils = SpanUtils()
                if (type == 7) {
                    // Label "8" gives 08:00- then 09:00, "9" gives 09:00- then 10:00, "23" gives
                    // 23:00- then 00:00, and "15" gives 15:00- then 16:00.
                    var tempIndex = this@ProfitLossAnalysisWrapper.nickNames[e!!.x.toInt()].toInt()
                    if (9 > tempIndex) {
                        spanUtils.append("0").append(tempIndex.toString()).append(":00-\n0").append((tempIndex + 1).toString())
                            .append(":00")
                    } else if (9 == tempIndex) {
                        spanUtils.append("0").append(tempIndex.toString()).append(":00-\n").append((tempIndex + 1).toString())
                            .append(":00")
                    } else if (tempIndex > 22) {
                        spanUtils.append(tempIndex.toString()).append(":00-").append("\n00:00")
                    } else {
                        spanUtils.append(tempIndex.toString()).append(":00-").append("\n").append((tempIndex + 1).toString())
                            .append(":00")
                    }
                } else {
                    // This branch reads the caller's list captured by the closure rather than the
                    // copied field.
                    spanUtils.append(nickNames[e!!.x.toInt()])
                }
                return spanUtils.create()
            }

            override fun onSetRightText(e: Entry?, h: Highlight?): CharSequence {
                // Both lists are indexed by the bar's x, so sellLess needs at least as many
                // entries as buyMore.
                val nBuyMore = buyMore[e!!.x.toInt()].yVals[0]
                val nBuyProfit = buyMore[e.x.toInt()].yVals[1]
                val nSellProfit = sellLess[e.x.toInt()].yVals[0]
                val nSellLoss = sellLess[e.x.toInt()].yVals[1]
                // Example: buyMore [120, -45] and sellLess [30, -10] give a total of 95, shown
                // with " $"; a negative total is shown with " -$" and its absolute value.
                val totalProfit: Double =
                    nBuyMore.toDouble() + nBuyProfit.toDouble() + nSellLoss.toDouble() + nSellProfit.toDouble()
                val spanUtils = SpanUtils()

                // SpanUtils applies setForegroundColor to the segment appended just before it, so
                // only the label text is tinted.
                spanUtils.append(ResUtils.getString2(R.string.shouyi))
                    .setForegroundColor(ResUtils.getColor(R.color.white_80))

                if (totalProfit < 0) {
                    spanUtils.append(" -$").append(DoubleUtil.format2DecimalAndSetComma(abs(totalProfit)))
                } else {
                    spanUtils.append(" $").append(DoubleUtil.format2DecimalAndSetComma(totalProfit))
                }

                // The profit line shows buyMore's first value with a plain " $" prefix and no sign
                // handling.
                if (profitCheckBox!!.isChecked) {
                    spanUtils.append("\n")
                        .append(ResUtils.getString2(R.string.followtraders_profit_money))
                        .setForegroundColor(ResUtils.getColor(R.color.white_80))
                    spanUtils.append(" $")
                        .append(DoubleUtil.format2DecimalAndSetComma(nBuyMore.toDouble()))

                }
                if (lossCheckBox!!.isChecked) {
                    spanUtils.append("\n").append(ResUtils.getString2(R.string.followtraders_lose_amount))
                        .setForegroundColor(ResUtils.getColor(R.color.white_80))

                    // The loss line shows buyMore's second value; a negative value gets " -$" and
                    // its absolute value, for example -45 is shown as -$ followed by 45.
                    if (nBuyProfit < 0.0) {
                        spanUtils.append(" -$")
                    } else {
                        spanUtils.append(" $")
                    }
                    spanUtils.append(DoubleUtil.format2DecimalAndSetComma(abs(nBuyProfit.toDouble())))
                }
                return spanUtils.create()
            }
        })
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // With both boxes cleared, the highlight is removed and the true argument also notifies
        // the chart's selection listener.
        if (!profitCheckBox!!.isChecked && !lossCheckBox!!.isChecked) {
            // 两项都未选中时取消高亮
            chart?.highlightValue(null, true)
        }
        // Redraws with the new checkbox mask only when data exists; the axis scale stays unless
        // axisNeedsUpdate was raised.
        if (!noData) {
            fillBarData()
        }
    }

    /**
     * Lets outside code hide the current highlight and its marker.
     */
    fun setDismissMarkView() {
        chart?.highlightValue(null)
    }

    fun setListener(listener: OnReloadProfitLossChartListener) {
        this.reloadListener = listener
    }

    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl) {
        this.valueSelectedListener = listener
    }

    /**
     * Called by both pickers with the current types and a flag that tells which picker made the
     * change.
     */
    interface OnReloadProfitLossChartListener {
        fun onReloadProfitLossData(timetype: Int, orderType: Int, isChangeTimeType: Boolean)
    }

}
