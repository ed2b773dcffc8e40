/*
 * Custom view that plots positions as a scatter chart of profit and loss points, with a text line
 * above summarising average holding times. A caller sets the listeners and then passes data to
 * setChartData. That method keeps copies of the entries, writes the summary, and then either shows
 * an empty placeholder or rebuilds both data sets and fits the Y axis. Each checkbox toggle goes
 * through onCheckedChanged, which clears a highlight that would now be hidden and rebuilds the
 * chart from the stored copies. X values serve three purposes: they are passed to the date
 * listener for axis labels and marker text, and their Int form is the key into the profit/loss
 * SparseArray.
 */
package com.solvator.componentfollowtraders.widget.chart

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.math.abs

/**
 * Registers itself as the change listener of both checkboxes, so checking or unchecking either
 * series is handled in onCheckedChanged.
 */
class PostionTimeWrapper : ConstraintLayout,CompoundButton.OnCheckedChangeListener{

    private var chart: CustomFollowScatterBarChart? = null

    private var totalTimeView :TextView? =null
    private var profitCheckBox :CheckBox?=null
    private var lossCheckBox :CheckBox?=null
    //标记缺省态的变量
    private var noDataView: TextView? = null

    /**
     * Turns an X value into display text for both the X axis labels and the marker. The marker
     * throws NullPointerException if this is not set before a point is highlighted.
     */
    private var orderHoldingDateListener: OnGetOrderHoldinDateListener? = null

    //是否是缺省态数据
    private var dataEmpty: Boolean = false

    /**
     * The current data set instances. onCheckedChanged compares these by identity with the
     * highlighted set, so they must be the sets currently attached to the chart.
     */
    private var profitDataSet: ScatterDataSet? = null
    private var lossDataSet: ScatterDataSet? = null


    interface OnGetOrderHoldinDateListener{
        fun getOrderHoldingDate(value:Float): String
    }

    /**
     * Receives this wrapper whenever the chart reports a point selection.
     */
    private var valueSelectedListener: ChartValueSelectedImpl? = null

    fun setListener(listener:OnGetOrderHoldinDateListener){
        orderHoldingDateListener = listener
    }

    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl) {
        valueSelectedListener = listener
    }

    constructor(context: Context) : super(context){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initViews()
    }

    /**
     * Untouched copies of the caller's entries. Rebuilds after a checkbox change read from these,
     * because the displayed entries may have been flattened to (0,0).
     */
    private val profitEntries = ArrayList<Entry>()
    private val lossEntries = ArrayList<Entry>()

    companion object{

        private const val MINUTES_PER_HOUR = 60

    }

    /**
     * Inflates the layout and looks up the child views. All later methods use the looked-up views,
     * so this must run in every constructor.
     */
    private fun initViews(){
        LayoutInflater.from(context).inflate(R.layout.layout_position_time_wrapper, this)
        chart = findViewById(R.id.scatter_chart)
        totalTimeView = findViewById(R.id.potion_total_time)

        profitCheckBox = findViewById(R.id.scatter_chart_cb_profit)
        lossCheckBox =  findViewById(R.id.scatter_chart_cb_loss)
        noDataView = findViewById(R.id.tv_no_data)

        profitCheckBox?.setOnCheckedChangeListener(this)
        lossCheckBox?.setOnCheckedChangeListener(this)

        // Forwards only selections to valueSelectedListener. Deselection is ignored.
        chart?.setOnChartValueSelectedListener( object : OnChartValueSelectedListener{

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val listener = valueSelectedListener
                listener?.onValueSelected(this@PostionTimeWrapper)
            }

            override fun onNothingSelected() {
            }

        })
    }

    /**
     * A null response throws NullPointerException in updateAverageTimeText. postionTimeReal is
     * looked up by each highlighted entry's X truncated to Int to get that point's profit or loss.
     */
    fun setChartData(response: PositionDurationResponse?, profitOrders: ArrayList<Entry>, lossOrders: ArrayList<Entry>, postionTimeReal: SparseArray<Double>){
        profitEntries.clear()
        profitEntries.addAll(profitOrders)
        lossEntries.clear()
        lossEntries.addAll(lossOrders)

        //更新最上方的汇总数据
        updateAverageTimeText(response)
        //清空数据
        if (profitOrders.isEmpty() && lossOrders.isEmpty()) {
            // The summary is already updated at this point, so an empty data set still refreshes
            // the average-time text before the placeholder replaces the chart.
            showNoDataState()
            dataEmpty = true
            return
        }
        dataEmpty = false
        noDataView?.visibility = View.GONE
        buildScatterEntries()

        // The marker text is rebuilt on each highlight. The first line is the holding date from
        // the listener, and the second line is a profit or loss label followed by the absolute
        // amount.
        chart?.setMarkViewText(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                val builder = SpanUtils()
                builder.append(ResUtils.getString(R.string.followtraders_current_orders_holding_date))
                        .setForegroundColor(ResUtils.getColor(R.color.white_80))
                        .append(" ")
                        .append(orderHoldingDateListener?.getOrderHoldingDate(e!!.x) ?: throw NullPointerException())
                        .append("\n")
                val postionTime : Double = postionTimeReal[e!!.x.toInt()]
                // The sign chooses the label. For example, 25.0 shows the profit label then " $"
                // and 25, while -25.0 shows the loss label then " -$" and abs(-25.0) = 25, so the
                // minus sign is written only once.
                if (postionTime > 0){
                    builder.append(ResUtils.getString(R.string.shouyi))
                            .setForegroundColor(ResUtils.getColor(R.color.white_80))
                            .append(" $")
                }else {
                    builder.append(ResUtils.getString(R.string.loss))
                            .setForegroundColor(ResUtils.getColor(R.color.white_80))
                            .append(" -$")
                }
                builder.append(DoubleUtil.format2DecimalAndSetComma(abs(postionTime)))
                return builder.create()
            }
        })
    }

    //移除高亮的Marker
    fun setDismissMarkView(){
        // Clears any highlight, which also hides the marker view.
        chart?.highlightValue(null)
    }

    private fun updateAverageTimeText(response: PositionDurationResponse?) {
        val builder = SpanUtils()
        // Builds three labelled averages (total, profit, loss), each formatted by formatDuration
        // and separated by full-width semicolons.
        builder.append(ResUtils.getString(R.string.total_average_time)).append(" ").append(formatDuration(response?.timePossessionAverage ?: throw NullPointerException()))
                .setForegroundColor(ResUtils.getColor(R.color.black)).append("；").append(ResUtils.getString(R.string.profit_average_time)).append(" ")
                .append(formatDuration(response!!.timePositionProfitAverage))
                .setForegroundColor(ResUtils.getColor(R.color.black))
                .append("；").append(ResUtils.getString(R.string.loss_average_time)).append(" ").append(formatDuration(response.timePositionLossAverage)).setForegroundColor(ResUtils.getColor(R.color.black))
        totalTimeView?.text = builder.create()
    }

    /**
     * Treats the input as minutes and splits it into whole hours and leftover whole minutes. For
     * example, 135.7 gives hours 2 and minutes (135.7 - 120) = 15, so the result is "2h15m"; 120
     * gives "2h".
     */
    private fun formatDuration(timePossessionAverage: Double): String {
        val hours : Int = (timePossessionAverage / MINUTES_PER_HOUR).toInt()
        val minutes : Int = (timePossessionAverage - hours * MINUTES_PER_HOUR).toInt()
        var text =""
        if (hours > 0) text = hours.toString() + "h"
        if (minutes > 0) text += minutes.toString() + "m"
        // Covers values under one minute, such as 0.5, which would otherwise give an empty string.
        if (hours == 0 && minutes == 0) text = "0m"
        return text
    }

    /**
     * Builds both styled data sets from the given entries and attaches them. The checkbox state
     * sets each set's visibility and highlighting, so an unchecked series can be neither seen nor
     * tapped.
     */
    private fun fillScatterData(profitEntries : ArrayList<Entry>,lossEntries : ArrayList<Entry>){
        profitDataSet = ScatterDataSet(profitEntries,"")
        profitDataSet?.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        profitDataSet?.setScatterShapeSize(12f)
        profitDataSet?.setScatterShapeHoleColor(ContextCompat.getColor(context, R.color.color_CC33DCAA))
        profitDataSet?.setScatterShapeHoleRadius(4f)
        profitDataSet?.setColor(ContextCompat.getColor(context,R.color.color_CC33DCAA))
        profitDataSet?.setDrawValues(false)
        //高亮开关
        profitDataSet?.highlightLineWidth = 2f
        profitDataSet?.highLightColor = ContextCompat.getColor(context,R.color.color_FF7241)
        profitDataSet?.isVisible = profitCheckBox?.isChecked ?: throw NullPointerException()

        profitDataSet?.setScatterShapeHighLight(true)
        profitDataSet?.setGetScatterShapeHighLightStrokeColor(-0X1)
        profitDataSet?.setScatterShapeHighLightHoleColor(ContextCompat.getColor(context,R.color.color_33DCAA))
        profitDataSet?.setShapeHighLightStrokeEnabled(true)
        profitDataSet?.isHighlightEnabled = profitCheckBox?.isChecked ?: throw NullPointerException()

        lossDataSet = ScatterDataSet(lossEntries,"")
        lossDataSet?.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        lossDataSet?.setScatterShapeSize(12f)
        lossDataSet?.setScatterShapeHoleColor(ContextCompat.getColor(context,R.color.color_CCF6655B))
        lossDataSet?.setScatterShapeHoleRadius(4f)
        lossDataSet?.setColor(ContextCompat.getColor(context,R.color.color_CCF6655B))
        lossDataSet?.setDrawValues(false)
        //高亮开关
        lossDataSet?.highlightLineWidth = 2f
        lossDataSet?.highLightColor = ContextCompat.getColor(context,R.color.color_FF7241)
        lossDataSet?.isVisible = lossCheckBox?.isChecked ?: throw NullPointerException()
        lossDataSet?.isHighlightEnabled = lossCheckBox?.isChecked ?: throw NullPointerException()

        lossDataSet?.setScatterShapeHighLight(true)
        lossDataSet?.setGetScatterShapeHighLightStrokeColor(-0X1)
        lossDataSet?.setScatterShapeHighLightHoleColor(ContextCompat.getColor(context,R.color.color_F6655B))
        lossDataSet?.setShapeHighLightStrokeEnabled(true)

        // Markers are drawn only when at least one series is checked.
        chart?.setDrawMarkers((profitCheckBox?.isChecked ?: throw NullPointerException()) || (lossCheckBox?.isChecked ?: throw NullPointerException()))

        val data = ScatterData(arrayListOf<IScatterDataSet>().apply {
            add(profitDataSet ?: throw NullPointerException())
            add(lossDataSet ?: throw NullPointerException())
        })
        chart?.data = data

        // Turns X labels back on, because showNoDataState turns them off.
        chart?.xAxis?.setDrawLabels(true)
        chart?.xAxis?.setDrawGridLines(false)
        chart?.xAxis?.setDrawAxisLine(false)
        chart?.xAxis?.setLabelCount(3, true)


        chart?.axisLeft?.setLabelCount(6, true)
        // Clears the fixed 0..100 bounds left by showNoDataState. Without this, adjustYAxis would
        // see custom bounds and return early.
        chart?.axisLeft?.resetAxisMaximum()
        chart?.axisLeft?.resetAxisMinimum()
        adjustYAxis()

        // X labels are produced by the date listener. If no listener is set, the formatter returns
        // null.
        chart?.xAxis?.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                return orderHoldingDateListener?.getOrderHoldingDate(value)
            }
        })

        // Replaces the dash formatter that the placeholder state may have installed.
        chart?.axisLeft?.setValueFormatter(DollarUnitAxisFormatter)

        chart?.notifyDataSetChanged()
        chart?.invalidate()
    }

    /**
     * Fits the left axis to the data, always including zero, with about 10% padding below and 40%
     * above. It uses six evenly spaced labels starting at floor(lower bound). For example, yMax
     * 500 and yMin -100 give range 600, lower bound -160, upper bound 740, interval ceil(900/5) =
     * 180, and an axis from -160 to 740.
     */
    private fun adjustYAxis() {
        // Skips fitting if either bound is already fixed. fillScatterData resets both bounds just
        // before calling this.
        if ((chart?.axisLeft?.isAxisMaxCustom() ?: throw NullPointerException()) || (chart?.axisLeft?.isAxisMinCustom() ?: throw NullPointerException())) {
            return
        }
        val data = chart?.data ?: throw NullPointerException()
        // Clamping to zero keeps zero inside the axis. For example, all-positive data with yMin 50
        // still starts at or below 0.
        val maxY = if (data.yMax < 0f) 0f else data.yMax
        val minY = if (data.yMin > 0f) 0f else data.yMin
        val range = maxY - minY
        val lowerBound = minY - range * 0.1f
        // very large values get a fixed 30% headroom when the range is small
        val upperBound = if (abs(maxY) >= 1000 * 1000 && range < abs(maxY) * 0.3) {
            (maxY + abs(maxY) * 0.3).toFloat()
        } else {
            range * 0.4f + maxY
        }

        val labelCount = 6
        val distance : Double = abs(kotlin.math.ceil(abs(upperBound - lowerBound).toDouble() / (labelCount - 1.0)))
        // An interval of at least 1 keeps flat or tiny ranges from giving a zero-height axis.
        val interval = if (distance < 1) 1f else distance.toFloat()

        val axisMin = kotlin.math.floor(lowerBound.toDouble()).toFloat()
        var axisMax = axisMin

        // Adds the interval labelCount - 1 times, so the maximum lands exactly on the sixth evenly
        // spaced label from axisMin.
        for (i in 0 until labelCount - 1) {
            // turns -0 into 0
            if (axisMax == 0f) axisMax = 0f
            axisMax += interval
        }

        chart?.run {
            axisLeft?.setAxisMaximum(axisMax)

            axisLeft?.setAxisMinimum(axisMin)
        }
    }

    /**
     * Copies the stored entries. Points of an unchecked series become (0,0), so that set, which
     * fillScatterData also hides, has no effect on the data bounds that drive Y-axis fitting.
     */
    private fun buildScatterEntries() {
        val profitEntries = ArrayList<Entry>()
        for (entry in this.profitEntries) {
            val x = if (profitCheckBox?.isChecked ?: throw NullPointerException()) entry.x else 0f
            val y = if ( profitCheckBox?.isChecked ?: throw NullPointerException()) entry.y else 0f
            profitEntries.add(Entry(x, y))
        }

        val lossEntries = ArrayList<Entry>()
        for (entry in this.lossEntries) {
            val x = if (lossCheckBox?.isChecked ?: throw NullPointerException()) entry.x else 0f
            val y = if (lossCheckBox?.isChecked ?: throw NullPointerException()) entry.y else 0f
            lossEntries.add(Entry(x, y))
        }
        fillScatterData(profitEntries,lossEntries)
    }


    /**
     * 显示缺省态
     */
    private fun showNoDataState() {
        // Installs an empty data set with a fixed 0..100 axis and dash labels. These stay in
        // effect until fillScatterData resets the bounds and formatter.
        val wrapChartData = ScatterData()
        chart?.xAxis?.setDrawLabels(false)
        chart?.axisLeft?.setLabelCount(6, true)
        chart?.axisLeft?.setAxisMaximum(100f)
        chart?.axisLeft?.setAxisMinimum(0f)
        chart?.axisLeft?.setTextSize(10f)
        chart?.axisLeft?.setTextColor(ResUtils.getColor(R.color.color_bcbcbc))
        chart?.axisLeft?.setValueFormatter(NoDataAxisValueFormatter)
        chart?.data  = wrapChartData

        chart?.invalidate()

        noDataView?.visibility = View.VISIBLE

    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Reads the last highlight before rebuilding, because the rebuild replaces the data set
        // instances that it is compared against.
        val highlight = chart?.onTouchListener?.lastHighlighted

        val data = chart?.scatterData
        val ds = if (highlight != null && data != null) {
            data.getDataSetByIndex(highlight.dataSetIndex)
        } else {
            null
        }
        // Clears the highlight when both series are off, or when the highlighted point belongs to
        // the series that was just unchecked.
        if (!(profitCheckBox?.isChecked ?: throw NullPointerException()) && !(lossCheckBox?.isChecked ?: throw NullPointerException())) {
            chart?.highlightValue(null)
        } else if (!(profitCheckBox?.isChecked ?: throw NullPointerException()) && ds === profitDataSet) {
            chart?.highlightValue(null)
        } else if (!(lossCheckBox?.isChecked ?: throw NullPointerException()) && ds === lossDataSet) {
            chart?.highlightValue(null)
        }
        // When the placeholder is showing, there is nothing to rebuild, so only the highlight
        // handling above applies.
        if (!dataEmpty) {
            buildScatterEntries()
        }
        // Reports the checkbox change to the Sensors analytics SDK as a view click.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)

    }
}
