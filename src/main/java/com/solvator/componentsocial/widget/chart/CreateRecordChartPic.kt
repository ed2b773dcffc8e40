/*
 * Builds a shareable record card from a RecordChartBean by inflating either a one-chart or a
 * two-chart layout into this view. renderRecord stores the bean in chartData, chooses the layout,
 * and calls bindChart once per chart. It then fills the text fields and redraws the charts.
 * bindChart reads chartData again to decide whether x-axis labels come from a supplied label list
 * or from formatted timestamps.
 */
package com.solvator.componentsocial.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DateUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.RecordChartBean
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.abs
import kotlin.math.ceil

class CreateRecordChartPic : ConstraintLayout {

    /**
     * Kept from the constructor so renderRecord can hand it to LayoutInflater; each constructor
     * applies !! to it, so a null context throws before this is set.
     */
    private var context: Context? = null

    private var containerView: View? = null

    var chart: FMOrderLineChart? = null

    var chartFmr: FMOrderLineChart? = null

    /**
     * True after the two-chart layout is inflated and false after the one-chart layout; a trader
     * record with an empty moneyCloseList matches neither branch and leaves it unchanged.
     */
    var twoChartJump: Boolean = false
        private set

    /**
     * Must be assigned before bindChart runs, because both the span check and the axis formatter
     * read it; renderRecord assigns it first.
     */
    private var chartData: RecordChartBean?= null

    /**
     * Recomputed by each bindChart call; if chartData is null it keeps the value from the previous
     * call.
     */
    private var useLabelList: Boolean = false

    constructor(context: Context?) : super(context!!) {
        this.context = context
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        this.context = context
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        this.context = context
    }

    /**
     * Draws the line in the trader or follower colour, then installs an x-axis formatter whose
     * label source depends on how long the record's timestamps span.
     */
    private fun bindChart(chart: FMOrderLineChart, values: ArrayList<Entry>, isTrader: Boolean, xValues: ArrayList<String>) {
        chart.showLineData(
            ResUtils.getColor(if (isTrader) R.color.color_FB8F69 else R.color.color_ff6DA2FA),
            values
        )

        // 时间跨度超过 6 天时使用横坐标列表，否则按时间格式化
        chartData?.let {
            // Compares the last timestamp minus the first with 518400 (6*24*3600). For example,
            // 1000 and 600000 differ by 599000, so label-list mode is used.
            useLabelList = if (isTrader) {
                java.lang.Long.parseLong(it.traderOriginList?.let { list -> list[list.size - 1] }?.time) -
                        java.lang.Long.parseLong(it.traderOriginList?.get(0)?.time) > 6 * 24 * 3600
            } else {
                // A follower chart falls back to the trader timestamps when followerOriginList is
                // empty, moneyCloseList has entries and moneyCloseCFList is empty; an otherwise
                // empty follower list means timestamp mode.
                if (it.followerOriginList?.size == 0 && it.moneyCloseList?.size?:0 > 0 && it.moneyCloseCFList?.size?:0 == 0) {
                    java.lang.Long.parseLong(chartData?.traderOriginList?.let { list -> list[list.size - 1] }?.time) -
                            java.lang.Long.parseLong(chartData?.traderOriginList?.get(0)?.time) > 6 * 24 * 3600
                } else if (it.followerOriginList.isNullOrEmpty()) false
                else java.lang.Long.parseLong(it.followerOriginList?.let { list -> list[list.size - 1] }?.time) -
                        java.lang.Long.parseLong(it.followerOriginList?.get(0)?.time) > 6 * 24 * 3600
            }
        }

        // Copied into a local because the two-chart path calls bindChart twice, and the second
        // call would overwrite the field the first chart's formatter depends on.
        val labelList = useLabelList
        chart.xAxis.setValueFormatter(object : IAxisValueFormatter {
            /**
             * Called when a value from an axis is to be formatted
             * before being drawn. For performance reasons, avoid excessive calculations
             * and memory allocations inside this method.
             *
             * @param value the value to be formatted
             * @param axis  the axis the value belongs to
             */
            override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                // Axis values are mapped to list indices by rounding the magnitude up, so 2.3
                // gives 3 and -0.5 gives 1.
                var i = ceil(abs(value)).toInt()

                // 下标超出横坐标数量时取最后一个
                return if (labelList) {
                    // Indices past the end of the label list reuse the last label.
                    if (i < xValues.size) {
                        xValues[i]
                    } else {
                        xValues[xValues.size - 1]
                    }
                } else {
                    // An out-of-range index shows the last timestamp of whichever list is chosen
                    // by the same trader/follower fallback rule used for the span check.
                    if (i >= xValues.size) {
                        if (isTrader) DateUtils.numberDateFormat(chartData?.traderOriginList?.get(chartData?.traderOriginList!!.size - 1)?.time , "MM/dd HH:mm") else DateUtils.numberDateFormat(
                            if (chartData?.followerOriginList?.size == 0 && chartData?.moneyCloseList?.size?:0 > 0 && chartData?.moneyCloseCFList?.size?:0 == 0) chartData?.traderOriginList?.get(chartData?.traderOriginList!!.size - 1)?.time
                            else chartData?.followerOriginList?.get(chartData?.followerOriginList!!.size - 1)?.time, "MM/dd HH:mm")
                    } else {
                        // In-range indices format the timestamp at that index as "MM/dd HH:mm".
                        if (isTrader) DateUtils.numberDateFormat(chartData?.traderOriginList?.get(i)?.time, "MM/dd HH:mm") else DateUtils.numberDateFormat(
                            if (chartData?.followerOriginList?.size == 0 && chartData?.moneyCloseList?.size?:0 > 0 && chartData?.moneyCloseCFList?.size?:0 == 0) chartData?.traderOriginList?.get(i)?.time
                            else chartData?.followerOriginList?.get(i)?.time, "MM/dd HH:mm")
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun renderRecord(data: RecordChartBean) {
        chartData = data

        // Two charts are used only for a trader whose record has both a trader series and a
        // follower series.
        if (data.isTrader && data.moneyCloseList?.size?:0 > 0 && data.moneyCloseCFList?.size?:0 > 0) {
            // The layout is inflated with this view as its parent and attached to it.
            val view = LayoutInflater.from(context).inflate(R.layout.social_create_record_two_chart_pic, this)
            containerView = view

            containerView?.findViewById<TextView>(R.id.tvFmrProfit)?.text = (ResUtils.getString2(R.string.follower_people_profit) + " " + data.moneyCF)

            chart = containerView?.findViewById(R.id.chart)
            chart?.let {
                bindChart(it, data.moneyCloseList!!, true, data.moneyCloseXValueList!!)
            }

            chartFmr = containerView?.findViewById(R.id.chartFmr)
            chartFmr?.let {
                bindChart(it, data.moneyCloseCFList!!, false, data.moneyCloseCXValueFList!!)
            }

            twoChartJump = true

        } else if (!data.isTrader || data.moneyCloseList?.size?:0 > 0) {
            // This branch covers non-traders, and traders that have a trader series but no
            // follower series.
            val view =
                LayoutInflater.from(context).inflate(R.layout.social_create_record_one_chart_pic, this)
            containerView = view

            chart = view.findViewById(R.id.chart)
            chart?.let {
                bindChart(it,
                    if (data.isTrader) data.moneyCloseList!! else data.moneyCloseList!!,
                    data.isTrader,
                    if (data.isTrader) data.moneyCloseXValueList!! else data.moneyCloseXValueList!!)
            }

            // The indicator and label use the same colour that bindChart chose for the line.
            containerView?.findViewById<View>(R.id.viewProfit)?.setBackgroundColor(if (data.isTrader) ResUtils.getColor(R.color.color_FB8F69) else ResUtils.getColor(R.color.color_ff6DA2FA))
            containerView?.findViewById<TextView>(R.id.tvProfitText)?.setTextColor(if (data.isTrader) ResUtils.getColor(R.color.color_FB8F69) else ResUtils.getColor(R.color.color_ff6DA2FA))

            twoChartJump = false
        }

        // A profit string that starts with "-" gets the negative background; null, empty or other
        // values get the alternative colour.
        containerView?.findViewById<TextView>(R.id.tvProfit)?.let { profitView ->
            profitView.text = data.moneyClose
            //设置颜色
            if (!TextUtils.isEmpty(data.moneyClose) && data.moneyClose!!.startsWith("-")) {
                profitView.setBackgroundColor(ResUtils.getColor(R.color.color_eb4654))
            } else {
                profitView.setBackgroundColor(ResUtils.getColor(R.color.color_1fbb95))
            }
        }
        containerView?.findViewById<TextView>(R.id.tvBreed)?.text = data.symbol
        containerView?.findViewById<TextView>(R.id.tvAccount)?.text =
            "${data.nickName} #${data.accountIndex}"
        // Shows role and broker separated by a vertical bar.
        containerView?.findViewById<TextView>(R.id.tvOrderNo)?.text =
            "${data.role} | ${data.broker}"

        containerView?.findViewById<TextView>(R.id.tvTimeOrder)?.let {
            // dealClose is forced non-null here, so a record without it throws.
            it.text =
                "${data.startTime} - ${data.endTime}  ${ChartHelper.formatPendingOrderText(data.dealClose!!)}"
        }

        // Redraws after binding so the new data and formatters take effect; chartFmr is skipped
        // while it is still null.
        chart?.notifyDataSetChanged()
        chart?.invalidate()

        chartFmr?.notifyDataSetChanged()
        chartFmr?.invalidate()
    }
}
