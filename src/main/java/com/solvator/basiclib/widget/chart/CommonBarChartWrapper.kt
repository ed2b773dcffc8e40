/*
 * Wraps a bar chart in a ConstraintLayout with title, total and no-data text views and a
 * time-range selector, and draws one bar per date from two parallel lists. setSymbolMonthBarChart
 * is the entry point: it resets prior state, then either shows the empty placeholder or stores the
 * lists, builds one entry per index and passes them to fillSymbolProfitData, which attaches the
 * data set and calls setMaxMin to fix the left axis. The x-axis formatter and the marker text
 * listener read those same stored lists, looking up a date and value by the bar's x index. Picking
 * a selector item clears the stored data and reports a time range and the type code to the
 * registered listener, so the caller is expected to load new data and pass it back. The
 * builder-style setters return the wrapper so they can be chained.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.utils.DoubleUtil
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
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

import org.joda.time.DateTime

/**
 * The constructor inflates the layout and then wires views, chart and listeners, so any chart call
 * made before init finishes would find mProfitChart still null.
 */
class CommonBarChartWrapper @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Found in the inflated layout; every chart call goes through a safe call, so a layout without
     * R.id.chart turns those calls into no-ops, except the cast in initListener.
     */
    private var mProfitChart: CustomFollowProfitBarChart? = null
    /**
     * Y values, one per bar, read by index; bar i uses mDatas[i] and mDates[i], so this list must
     * hold at least as many entries as mDates.
     */
    private var mDatas = mutableListOf<Double>()
    /**
     * X values as epoch seconds; they are multiplied by 1000 before being handed to Joda DateTime,
     * which expects milliseconds.
     */
    private var mDates = mutableListOf<Long>()
    private var mMarkerTitle: String? = "Date"
    private var mMarkerSubTitle: String? = "Commission"
    /**
     * Lets setMaxMin recompute the left-axis bounds once after each reset; setMaxMin clears it
     * after it runs.
     */
    private var isResetMaxAndMin = true
    private var mTvTotal: TextView? = null
    private var mTvTotalTitle: TextView? = null
    private var tvTimeSelector: SelectionView? = null
    private var mTvSubTitle: TextView? = null
    private var mTvMainTitle: TextView? = null
    private var mTvNoData: TextView? = null
    private var times: LongArray? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    /**
     * Selector type code: 21 to 26 map to TimeUtils ranges in getTimeByType, and any other value,
     * 27 included, yields {0, 0}.
     */
    private var selectTimeType: Int = 0
    private var mGetOverviewOfAccountResponse: GetOverviewOfAccountResponse? = null

    /**
     * Order matters: views must be inflated before findViewById, the chart must be found before
     * initChart styles it, and initListener needs the chart's touch listener.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_common_chart,this)
        initView(mContext)
        initChart()
        initListener()
    }

    interface OnItemSelectedListener {
        fun onItemSelected(times: LongArray, commitName: String)
    }


    /**
     * Builds the single data set from the prepared entries, installs the x-axis formatter and
     * picks a bar width from the entry count. It then calls setMaxMin, which reads the data just
     * attached, so the data must be set first.
     */
    private fun fillSymbolProfitData(
        yVals1: MutableList<BarEntry>,
        color1: MutableList<Int>,
        color2: MutableList<Int>,
        valueFormatter: IAxisValueFormatter
    ) {
        val set1: BarDataSet

        // create a dataset and give it a type
        set1 = BarDataSet(yVals1, null)
        set1.setDrawIcons(false)
        set1.colors = color1
        set1.setHighLightColors(color2) //修改点击高亮颜色
        set1.isHighlightEnabled = true
        set1.setStackLabels(null)
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setHighlightLineEnabled(false) //true表示点击之后显示线，否则不显示
        set1.setHighlightLineWidth(2f)
        set1.setHighLightColor(ResUtils.getColor(R.color.color_ff7241))
        mProfitChart?.xAxis?.setValueFormatter(valueFormatter)

        val data = BarData(set1)
        data.setDrawValues(false)
        // Entries sit one x unit apart, so the width is a fraction of that gap: 1 or 2 bars get
        // 0.1, 3 to 6 get 0.3, and 7 or more get 0.41.
        if (yVals1.size <= 2) {
            data.barWidth = 0.1f
        } else if (yVals1.size < 7) {
            data.barWidth = 0.3f
        } else {
            data.barWidth = 0.41f
        }


        mProfitChart?.data = data
        // Runs only when a reset has just happened; otherwise the earlier axis bounds stay in
        // place.
        setMaxMin()
    }

    /**
     * Converts selectTimeType into a {start, end} pair. Types 21 to 26 return the matching
     * TimeUtils range unchanged, and every other code falls through to the zero pair.
     */
    private fun getTimeByType(): LongArray {
        val ls = longArrayOf(0, 0)
        when (selectTimeType) {
            21 -> return TimeUtils.getTodayRange()
            22 -> return TimeUtils.getYesterdayRange()
            23 -> return TimeUtils.getWeekToNow()
            24 -> return TimeUtils.getCurrentWeekRange()
            25 -> return TimeUtils.getMonthToNow()
            26 -> return TimeUtils.getCurrentMonthRange()
            27 -> {
                ls[0] = 0
                ls[1] = 0
            }
        }
        return ls
    }


    /**
     * Sets styling once at construction: no legend, description or scaling, a light border, x
     * labels along the bottom, and a left axis with exactly five labels and zero padding so
     * setMaxMin's bounds are used as given. The right axis is disabled.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initChart() {
        mProfitChart?.run {
            setNoDataText("")
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            isHighlightFullBarEnabled = false

//			批注不显示
            val l = legend
            l?.isEnabled = false
            isHighlightPerDragEnabled = true
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawBorders(true)
            setBorderColor(ResUtils.getColor(R.color.color_e6e6e6))
            setBorderWidth(1f)
        }

        //X轴
        mProfitChart?.xAxis?.run {
            textSize = 10f
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            axisLineWidth = 1f
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_666666)
            labelRotationAngle = 0f
        }
        //Y轴
        mProfitChart?.axisLeft?.run {
            setDrawGridLines(true)
            setLabelCount(5, true)
            setDrawZeroLine(true)
            setDrawAxisLine(false)
            gridColor = ResUtils.getColor(R.color.color_e6e6e6)
            textColor = ResUtils.getColor(R.color.color_666666)
            gridLineWidth = 1f
            //自定义Y轴0上面不留空
            spaceTop = 0f
            // With spaceTop and spaceBottom at zero, the axis ends exactly at the axisMaximum and
            // axisMinimum that setMaxMin computes, so the five forced labels land on its
            // whole-step values.
            spaceBottom = 0f
            setDrawTopYLabelEntry(true)
            zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            zeroLineWidth = 1f

            textSize = 10f
            setXOffset(11f)
        }

        //YAxis轴
        mProfitChart?.axisRight?.run {
            isEnabled = false
        }

        setMarker() //长点标记

    }

    /**
     * Hooks into the chart's custom touch listener, whose callback decides whether a touched bar
     * index may show a highlight.
     */
    private fun initListener() {

        // This is a non-null cast, so it throws during construction if the chart is missing or
        // uses another touch listener type.
        val chartTouchListener = mProfitChart?.onTouchListener as BarLineChartNewTouchListener
        chartTouchListener.setShowHighLightListener(object : BarLineChartNewTouchListener.ShowHighLightListener {
            override fun showHighLight(x: Int): Boolean {

                if (x < mDatas.size) {
                    val value = mDatas[x]
                    val compare = value.compareTo(0.0)
                }
                // Returns true for every index, so touching any bar may show the highlight and
                // markers.
                return true
            }
        })

    }

    @SuppressLint("SetTextI18n")
    private fun initOperateDialog() {
        tvTimeSelector?.setOnItemChildClickListener(
            object : SelectionView.OnItemChildClickListener {
                // A selection clears the stored lists, updates the selector label and drops any
                // current highlight before the listener runs, so the listener sees a blank chart
                // state.
                override fun setOnItemChildClick(title: String, type: Int) {
                    selectTimeType = type
                    reset()
                    tvTimeSelector?.text = title
                    mProfitChart?.highlightValue(null, true)
                    // The range comes from the type just stored; the type code is sent as its
                    // decimal string, for example 23 becomes "23".
                    onItemSelectedListener?.onItemSelected(getTimeByType(),
                        type.toString()
                    )
                }
            })
    }

    private fun initView(context: Context) {

        mTvMainTitle = findViewById(R.id.tv_main_title)
        mTvSubTitle = findViewById(R.id.tv_sub_title)
        mTvTotal = findViewById(R.id.tv_total)
        mTvTotalTitle = findViewById(R.id.tv_total_title)
        mTvNoData = findViewById(R.id.tv_no_data)
        mProfitChart = findViewById(R.id.chart)
        tvTimeSelector = findViewById(R.id.tv_selector)
        times = TimeUtils.getTodayRange()
        initOperateDialog()
    }

    /**
     * Caps the number of x labels at maxLabelCount while fixing the visible x window to labelCount
     * units, so every bar stays on screen without scrolling. For example, 10 dates give 6 labels
     * across a 10-unit window.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val axis = mProfitChart?.xAxis
        if (labelCount > maxLabelCount) {
            axis?.setCenterAxisLabels(false)
            axis?.setLabelCount(maxLabelCount)
        } else {
            axis?.setCenterAxisLabels(false)
            axis?.setLabelCount(labelCount)
        }

        mProfitChart?.setVisibleXRange(labelCount.toFloat(), labelCount.toFloat())

        mProfitChart?.notifyDataSetChanged()


    }

    /**
     * Replaces the lists with new empty ones instead of clearing them, so lists the caller passed
     * in are never emptied; it also re-arms the axis recalculation.
     */
    @SuppressLint("WrongConstant")
    private fun reset() {
        isResetMaxAndMin = true
        mDatas = mutableListOf()
        mDates = mutableListOf()
    }

    /**
     * 设置Marker
     * 长点标注
     */

    private fun setMarker() {
        //长点标注
        val mv1 = CommissionMarkerView(context)
        // Two CommissionMarkerView instances are installed, one as the normal marker and one,
        // built with 1, as the vertical marker; both share the text listener below.
        mv1.setChartView(mProfitChart)
        mv1.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mProfitChart?.marker = mv1
        
        val mv2 = CommissionMarkerView(context, 1)
            mv2.setChartView(mProfitChart)
            mv2.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mProfitChart?.setVerticalMarker(mv2)
        
        // Builds the marker text as two lines, "title:dd/M" and "subtitle:value". For example, a
        // bar dated 5 March with value 1234.5 reads "Date:05/3" and then the formatted value.
        val onSetTextListener = object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(entry: Entry?, highlight: Highlight?): CharSequence {

                // The bounds check is against mDates only, so mDatas[index] relies on the datas
                // list being at least as long as the dates list.
                if (entry != null && mDates.size > entry.x.toInt()) {
                    val index = entry.x.toInt()
                    val span = SpanUtils()
                        .append((mMarkerTitle ?: "") + ':')
                        .append(
                            DateTime(
                                mDates[index].toLong() * 1000
                            ).toString("dd/M")
                        ).appendLine()
                        .append((mMarkerSubTitle ?: "") + ':')
                        .append(
                            DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(
                                mDatas[index],
                                2
                            )
                        )
                    return span.create()
                } else {
                    // Returns empty text when there is no entry or its x index lies past the
                    // stored dates, which also covers the period after reset.
                    return ""
                }
            } }

            mv1.setListener(onSetTextListener);
            mv2.setListener(onSetTextListener);

    }

    /**
     * 设置MaxMin
     * Y轴最大最小值
     */

    private fun setMaxMin() {

        // Skips the work unless a reset has just happened and data is present.
        val data = mProfitChart?.data
        if (!isResetMaxAndMin || data == null) return

        val yMax = data.yMax
        // Clamping max to at least 0 and min to at most 0 keeps the zero line inside the axis:
        // all-positive data starts at 0, and all-negative data ends at 0.
        val yMaxAfterChange = if (yMax < 0) {
            0.0
        } else {
            data.yMax.toDouble()
        }
        val yMinAfterChange = if (data.yMin > 0) {
            0.0
        } else {
            data.yMin.toDouble()
        }

        var extraSpace: Double = yMaxAfterChange - yMinAfterChange

        // Adds 20 percent of the span above the maximum as headroom. The 0.1 branch applies only
        // to maxima of at least 1,000,000 whose span is under 30 percent of the maximum.
        val scale: Double = if (Math.abs(yMaxAfterChange) >= 1000000 && extraSpace < Math.abs(
                yMaxAfterChange
            ) * 0.3
        ) {
            extraSpace = abs(yMaxAfterChange)
            0.1
        } else {
            0.2f.toDouble()
        }
        val maxYAxis = yMaxAfterChange + extraSpace * scale

        val range = abs(maxYAxis - floor(yMinAfterChange))

        //五个刻度,5-1个格表示=range
        var labelDiff = abs(ceil(range / (5.0 - 1.0)))
        // The step is the span split into four gaps, rounded up, at least 1, and above 50 raised
        // to a multiple of 50. For example, max 95 and min 0 give 114 / 4 = 28.5, so a step of 29;
        // max 310 gives about 93, which rounds up to a step of 100.
        if (labelDiff < 1) {
            labelDiff = 1.0
        } else if (labelDiff > 50) {
            //差值取50的整数倍
            val remainder = labelDiff % 50

            if (remainder != .0) {
                labelDiff += (50 - remainder)
            }
        }
        // The axis starts at floor(min) and ends four steps higher. So 95 gives 0 to 116 with
        // labels 0, 29, 58, 87, 116, and all-zero data gives a step of 1 and an axis of 0 to 4.
        var axisMaxValues = floor(yMinAfterChange).toFloat()
        val axisMinValues = axisMaxValues

        for (i in 0..3) {

            // Since -0.0f == 0.0f is true, this assignment turns a negative zero into positive
            // zero before the step is added.
            if (axisMaxValues == 0.0f) axisMaxValues = 0.0f//同时需要排除-0.0f这个值
            axisMaxValues += labelDiff.toFloat()
        }

        mProfitChart?.axisLeft?.axisMaximum = axisMaxValues
        mProfitChart?.axisLeft?.axisMinimum = axisMinValues

        // Clearing the flag means later setMaxMin calls keep these bounds until reset runs again.
        isResetMaxAndMin = false
    }

    /**
     * Draws an empty placeholder: no x labels and a fixed 0 to 100 left axis whose five labels all
     * read "- -". The no-data text is shown only when hasData is false, so when hasData is true
     * and the lists are empty, the chart is blank and carries no message.
     */
    private fun setNoDataState(hasData: Boolean) {
        if (mProfitChart != null) {
            val data = BarData()
            mProfitChart?.xAxis?.setDrawLabels(false)
            mProfitChart?.axisLeft?.setLabelCount(5, true)
            mProfitChart?.axisLeft?.axisMaximum = 100f
            mProfitChart?.axisLeft?.axisMinimum = 0f
            // This replaces the numeric y formatter; setSymbolMonthBarChart installs its own
            // formatter again each time it draws real data.
            mProfitChart?.axisLeft?.setValueFormatter { value, axis -> "- -" }
            mProfitChart?.data = data
            mProfitChart?.invalidate()
        }


        if (hasData) {
            mTvNoData?.visibility = GONE
        } else {
            mTvNoData?.visibility = VISIBLE
        }
    }

    /**
     * Clearing the highlight hides both markers.
     */
    fun setDismissMarkView() {
        mProfitChart?.highlightValue(null)
    }

    //    datas,Y轴
    //    dates,X轴
    fun setSymbolMonthBarChart(
        total: CharSequence,
        barColor: Int,
        datas: MutableList<Double>?,
        dates: MutableList<Long>?,
        hasData: Boolean = false
    ) {
        // Reset runs first so that the no-data path also leaves empty lists behind and re-arms the
        // axis bounds.
        reset()

        mTvTotal?.text = total
        // Real data is drawn only when both lists are non-empty and hasData is true; any other
        // combination shows the placeholder.
        if (datas.isNullOrEmpty() || dates.isNullOrEmpty() || !hasData) {
            setNoDataState(hasData)
            return
        }
        // Stores the caller's list objects themselves, not copies, so the formatters and markers
        // read whatever those lists hold when they run.
        mDatas = datas
        mDates = dates
        mTvNoData?.visibility = GONE

        //设置数据
        val barColors = mutableListOf<Int>()
        val stackColors = mutableListOf<Int>()

        val highlight: Highlight? = mProfitChart?.onTouchListener?.getLastHighlighted()
        highlight?.getX()

        val yVals1 = mutableListOf<BarEntry>()

        val legth = mDates.size
        // One single-value stacked entry per date, with x equal to its index; the loop length
        // comes from dates, so datas must be at least as long.
        for (i in 0 until legth) {
            val mData: FloatArray
            mData = floatArrayOf(mDatas[i].toFloat())
            val entry = BarEntry(i.toFloat(), mData)
            yVals1.add(entry)
        }

        // Both color lists hold just the one resolved color, so every bar and its highlight share
        // it.
        barColors.add(ResUtils.getColor(barColor))

        stackColors.add(ResUtils.getColor(barColor))

        // Rounds the axis value to the nearest bar index and shows that bar's date as "dd/M";
        // values outside the stored dates, such as axis edges, get an empty label.
        val valueFormatter: IAxisValueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val index = value.roundToInt()
                if (index >= 0 && index < mDates.size) {
                    return DateTime(
                        mDates[index] * 1000
                    ).toString("dd/M")
                } else {
                    return ""
                }
            }
        }

        mProfitChart?.xAxis?.setDrawLabels(true)
        // Rounds each label up to a whole number before formatting; setMaxMin places labels on
        // whole steps, so nothing is lost in the normal case.
        mProfitChart?.axisLeft?.valueFormatter = object: IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(ceil(value.toDouble()), 2)
            } }


        fillSymbolProfitData(yVals1, barColors, stackColors, valueFormatter)

        // At most 6 x labels are drawn, however many dates there are.
        invalidateWithLabelCounts(mDates.size, 6)

        mProfitChart?.postInvalidateOnAnimation()
    }


    /**
     * Passes the choices on to the selector; the type of the item a user picks later becomes
     * selectTimeType.
     */
    fun setSelections(selections: MutableList<FollowStarFilterModel>?) {
        tvTimeSelector?.setSelections(selections)
    }

    /**
     * Null becomes an empty string, and the wrapper is returned for chaining.
     */
    fun mainTitle(mainTitle: String?): CommonBarChartWrapper {
        mTvMainTitle?.text = mainTitle ?: ""
        return this
    }

    /**
     * Stored rather than shown, so it takes effect on the next marker redraw; null gives an empty
     * title before the colon.
     */
    fun markerTitle(markerTitle: String?): CommonBarChartWrapper {
        mMarkerTitle = markerTitle ?: ""
        return this
    }

    fun noDataText(markerSubTitle: CharSequence?): CommonBarChartWrapper {
        mTvNoData?.text = markerSubTitle ?: ""
        return this
    }

    fun markerSubTitle(markerSubTitle: String?): CommonBarChartWrapper {
        mMarkerSubTitle = markerSubTitle ?: ""
        return this
    }

    fun subTitle(subTitle: String?): CommonBarChartWrapper {
        mTvSubTitle?.text = subTitle ?: ""
        return this
    }

    fun totalTitle(totalTitle: String?): CommonBarChartWrapper {
        mTvTotalTitle?.text = totalTitle ?: ""
        return this
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setListener(onItemClickListener: OnItemSelectedListener) {
        onItemSelectedListener = onItemClickListener
    }

    fun setOverViewOfAccountResponse(response: GetOverviewOfAccountResponse) {
        this.mGetOverviewOfAccountResponse = response
    }
}
