/*
 * A ConstraintLayout that shows a titled line chart of subscription totals, a headline text, a
 * time-range picker and a no-data message. Init inflates the binding, sets the texts, styles the
 * chart, wires the listeners and fills the list of time choices. A caller passes a model to
 * setData, which sets the headline and then hands the entries, timestamps and amounts to
 * setChartEntries. That method either switches to the no-data state or builds the line data, sets
 * axis and marker formatters bound to those lists, and derives the Y bounds from the built data
 * before attaching it. A chosen time range goes out through an external listener, and
 * setDefaultTime marks one range as selected without calling that listener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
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
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * Registers itself as the checkbox's change listener, but the marker reads the checkbox state
 * directly each time it builds text.
 */
class TradeLineChartFollowFundWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    private lateinit var mBinding: FollowtradersChartSubscribeCountLineBinding
    private var lineDataSet: LineDataSet? = null
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    private var mContext: Context? = null
    /**
     * Filled once in initListener with five ranges whose type is a day count, or -1 for all. The
     * popup and setDefaultTime share these same beans, so selection flags persist between popups.
     */
    private val timeSelectorList: MutableList<TimeSelectorBean> = mutableListOf()
    /**
     * Receives the chosen time range from the popup. It is called before the selector label is
     * updated.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    /**
     * Holds the last data built by setChartEntries. setMaxMin reads its Y extent, and while it is
     * null both bounds fall back to 0.0.
     */
    private var lineData: LineData? = null

    /**
     * The binding must exist before the three init steps, since each one reads mBinding.
     */
    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.followtraders_chart_subscribe_count_line, this, true
        )
        initView(context)
        initChart()
        initListener()
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * Applies fixed styling only. X labels start hidden; setChartEntries turns them on and
     * setNoDataState turns them off again.
     */
    private fun initChart() {
        with(mBinding.chart) {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            offsetLeftAndRight(0)
            setMinOffset(0F)
        }

        mBinding.chart.xAxis?.apply {
            setDrawLabels(false)
            // Converts 10sp to pixels and back to a dp value, because the chart library takes axis
            // text size in dp.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10F)).toFloat())
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1F)
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setXOffset(0F)
            setAvoidFirstLastClipping(true)
            setDrawLabelsAtEntries(true)
        }

        mBinding.chart.axisLeft?.apply {
            setDrawGridLines(true)
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setGridLineWidth(1F)
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setZeroLineWidth(1F)
            // With zero top and bottom space, the axis ends exactly at the bounds that setMaxMin
            // sets.
            setSpaceTop(0F)
            setSpaceBottom(0F)
            setXOffset(11F)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10F)).toFloat())

            // Only the left axis is shown, even though this call sits inside the left-axis block.
            mBinding.chart.axisRight?.isEnabled = false
        }
    }

    /**
     * The title appends a USD unit to the string, while the checkbox shows the same string without
     * it.
     */
    @SuppressLint("SetTextI18n")
    private fun initView(context: Context) {
        this.mContext = context
        with(mBinding) {
            tvTitle.apply {
                text = """${ResUtils.getString(R.string.followtrader_subscribe_total2)}${" (USD)"}"""
            }
            cbProfit.apply {
                text = ResUtils.getString(R.string.followtrader_subscribe_total2)
            }
        }
    }

    private fun initListener() {
        mBinding.cbProfit.setOnCheckedChangeListener(this)

        // Selection passes only this wrapper to the callback, not the entry, and an empty
        // selection is ignored.
        mBinding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartFollowFundWrapper)
            }

            override fun onNothingSelected() = Unit
        })

        // No range starts selected; a range becomes marked only through setDefaultTime.
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))
        // Each click builds a new popup over the shared list. A pick forwards the bean outward and
        // then shows its title on the selector.
        mBinding.tvSelectorTime.setOnClick {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context).setList(timeSelectorList)
                .setTitle(ResUtils.getString(R.string.time_chooser))
                .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        setOnCheckedChangeListener?.onCheckedChanged(item)
                        mBinding.tvSelectorTime.text = item.title
                    }
                })).show()
        }
    }

    /**
     * Forces exactly min(count, defCount) evenly spread X labels. For example, 10 dates with a
     * default of 4 give 4 labels, and 3 dates give 3.
     */
    private fun invalidateWithLabelCounts(count: Int, defCount: Int) {
        val xAxis = mBinding.chart.xAxis
        if (count > defCount) {
            // 如果 > 4个点 则显示四个坐标
            xAxis?.setLabelCount(defCount, true)
        } else {
            // 数量
            xAxis?.setLabelCount(count, true)
        }
    }

    /**
     * YAxisUtil returns a triple of max, min and label count computed from the data's Y extent.
     * The label count is forced so grid lines match those bounds.
     */
    private fun setMaxMin() {
        val maxMinData = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0)

        mBinding.chart.axisLeft?.setAxisMaximum(maxMinData.first)
        mBinding.chart.axisLeft?.setAxisMinimum(maxMinData.second)
        mBinding.chart.axisLeft?.setLabelCount(maxMinData.third, true)
    }

    /**
     * Gives marker text only while the checkbox is checked and the amount map holds more than i
     * items; otherwise it returns empty text. It shows the date as "dd MMM yyyy" in US locale,
     * then the label and the formatted amount in USD. An index past dateList throws, and the
     * marker callback catches that.
     */
    private fun getProfitMarkerText(dateList: List<Long>, i: Int, map: SparseArray<Double>): CharSequence {
        return if (mBinding.cbProfit.isChecked && map.size() > i) {
            SpanUtils().appendLine(DateTime(dateList[i])
                .toString("dd MMM yyyy", Locale.US)).append("""${ResUtils.getString(R.string.followtrader_subscribe_total2)}: """)
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .append(DoubleUtil.format2DecimalAndSetComma(map.get(i)) + " " + "USD")
                .setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
        } else {
            ""
        }
    }

    /**
     * Sets the headline first, then rebuilds the chart from the same model.
     */
    fun setData(data: TraderSubscribeModel) {
        setContent(data)
        setChartEntries(data.entries, data.timestamps, data.amounts, data.enabled)
    }

    private fun setContent(data: TraderSubscribeModel) {
        mBinding.tvContent.text = data.headline
    }

    /**
     * Clears any highlight first so an old marker cannot point into replaced data. It takes the
     * no-data path only when both the entries and the dates are empty.
     */
    fun setChartEntries(list: List<Entry>, dateList: List<Long>, listReal: SparseArray<Double>, enabled: Boolean) {
        mBinding.chart.highlightValue(null)
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        mBinding.tvNoData.visibility = View.GONE
        // Builds a single dataset from one title, one color and the entry list. Passing true here
        // turns highlighting on.
        lineData =
            createLineData(arrayOf(ResUtils.getString(R.string.shouyi)), intArrayOf(ResUtils.getColor(R.color.color_ff7241)), true, enabled, list)
        // Maps an X value to a date index by rounding it and taking its absolute value; for
        // example, 2.6 becomes 3 before getXDayLabel looks it up in dateList.
        mBinding.chart.xAxis?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return getXDayLabel(mBinding.chart, abs(value.roundToInt()), dateList)
            }
        }

        // The marker index comes from the highlight's rounded X value, or 0 when there is no
        // highlight. Any exception while building the text yields an empty marker.
        mBinding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                return try {
                    var index = 0
                    if (null != highlight) {
                        index = highlight.getX().roundToInt()
                    }
                    getProfitMarkerText(dateList, abs(index), listReal)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        })
        mBinding.chart.xAxis?.setDrawLabels(true)
        mBinding.chart.axisLeft?.valueFormatter = IAxisValueFormatter { value, _ ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }
        // Must run after lineData is assigned, because it reads that data's Y extent. The data is
        // attached to the chart last.
        setMaxMin()

        // The label count follows the number of dates, not the number of entries.
        invalidateWithLabelCounts(dateList.size, 4)
        mBinding.chart.data = lineData
    }

    /**
     * Makes one dataset per title, taking the entry list at the same index or an empty list. The
     * color array needs at least as many items as there are titles.
     */
    private fun createLineData(
        arrString: Array<String>,
        arrColors: IntArray,
        isCubic: Boolean,
        enabled: Boolean,
        vararg list: List<Entry>
    ): LineData {
        val dataSets = mutableListOf<ILineDataSet>()
        arrString.forEachIndexed { index, title ->
            val entries = if (list.size > index) {
                list[index]
            } else {
                mutableListOf()
            }
            val dataSet = LineDataSet(entries, title)
            dataSet.axisDependency = YAxis.AxisDependency.LEFT
            dataSet.setColors(arrColors[index])
            dataSet.lineWidth = 2F
            dataSet.circleRadius = 3F
            dataSet.fillAlpha = 65
            dataSet.fillColor = arrColors[index]
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawValues(false)
            dataSet.setAutoLabelColor(true)
            //绘制阴影
            dataSet.setDrawFilled(true)
            // From API 18 the fill uses the fade drawable; below that it falls back to a white
            // fill color.
            if (Utils.getSDKInt() >= 18) {
                val drawable: Drawable = ResUtils.getDrawable(R.drawable.fade_chart)
                dataSet.fillDrawable = drawable
            } else {
                dataSet.fillColor = Color.WHITE
            }

            dataSet.setDrawPosition(Highlight.DrawPosition.ALL)
            dataSet.enableDashedHighlightLine(10F, 6F, 0F)
            // Circles are drawn only for a single point, which would otherwise show no line at
            // all.
            if (list[index].size == 1) {
                dataSet.setDrawCircles(true)
            } else {
                dataSet.setDrawCircles(false)
            }
            dataSet.setHighlightCircleEnabled(true)
            // The final circle radius is 4 with a white hole of radius 2.
            dataSet.circleRadius = 4F
            dataSet.circleHoleRadius = 2F
            dataSet.setDrawCircleHole(true)
            dataSet.setCircleColors(arrColors[index])
            dataSet.setCircleColorHole(Color.WHITE)
            dataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            dataSet.setDrawHighlightIndicators(false)
            dataSet.setDrawHorizontalHighlightIndicator(false)
            dataSet.setDrawVerticalHighlightIndicator(true)
            dataSet.highlightLineWidth = 1f
            // isCubic controls only highlighting; the curve mode is always horizontal bezier.
            dataSet.isHighlightEnabled = isCubic
            // A disabled series stays in the chart data but is not drawn.
            dataSet.isVisible = enabled
            dataSets.add(dataSet)
        }

        val lineData = LineData(dataSets)
        lineData.setValueTextSize(9F)
        return lineData
    }

    /**
     * Checkbox changes do nothing here; its state matters only when marker text is built.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * Clearing the highlight hides the marker.
     */
    fun setDismissMarkView() {
        mBinding.chart.highlightValue(null)
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    /**
     * Picks the first range whose type matches dateType. If none matches, the flags and the label
     * stay unchanged. Otherwise it clears all flags, marks that range and shows its title.
     */
    fun setDefaultTime(dateType: Int) {
        var itemData: TimeSelectorBean? = null
        for (it in timeSelectorList) {
            if (it.type == dateType) {
                itemData = it
                break
            }
        }
        itemData?.apply {
            timeSelectorList.forEach { it.isSelected = false }
            isSelected = true
            mBinding.tvSelectorTime.apply {
                text = title
            }
        }
    }

    /**
     * Attaches empty data and fixes the axis at 0 to 100 with blank labels, so the grid still
     * draws but shows no numbers. It then shows the no-data text.
     */
    fun setNoDataState() {
        val lineData = LineData()
        mBinding.chart.data = lineData
        mBinding.chart.xAxis.setDrawLabels(false)
        mBinding.chart.axisLeft?.apply {
            setAxisMaximum(100f)
            setAxisMinimum(0f)
            valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return ""
                }
            }
        }
        mBinding.chart.invalidate()

        mBinding.tvNoData.visibility = View.VISIBLE
    }
}
