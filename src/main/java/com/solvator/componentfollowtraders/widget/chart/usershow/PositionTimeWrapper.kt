/*
 * Shows a scatter chart of profit and loss points from a PositionTimeModel, under a header with a
 * period selector. The constructor inflates the binding, builds five period choices and applies
 * the fixed chart styling. After that, setData either shows the no-data state or builds the two
 * scatter sets. setNoDataState replaces the y range, the y formatter and the x-label visibility,
 * so setData and fillScatterData set all three again on every call with data. Picking a period
 * only forwards the bean and updates the header text; loading new data is left to the caller
 * through setData.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutPositionTimeWrapperBinding
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.util.ArrayList

/**
 * With these constructor overloads the view can be inflated from XML or created in code; all setup
 * runs in init.
 */
class PositionTimeWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives this view, not the entry, whenever the chart reports a selected value.
     */
    private var mChartValueListener: ChartValueSelectedImpl? = null
    private var mGetOrderHoldingDateListener: OnGetOrderHoldinDateListener? = null
    /**
     * Public property holding the external period listener. The popup callback forwards each
     * picked bean to it, and setOnCheckedChangeListener assigns the same field.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    private lateinit var binding: LayoutPositionTimeWrapperBinding

    /**
     * Period choices shared with every popup; setDefaultTime changes each bean's isSelected flag
     * in place.
     */
    val timeList = mutableListOf<TimeSelectorBean>()

    init {
        // With attachToRoot true, the layout's views become children of this ConstraintLayout.
        // binding must be assigned before initViews and initChart, which both read it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_position_time_wrapper,
            this,
            true
        )
        clipChildren = false
        clipToPadding = false
        initViews()
        initChart()
    }

    private fun fillScatterData(positionTimeModel: PositionTimeModel) {
        // Two sets are added in order: profit first, loss second.
        val arrayListOf = ArrayList<IScatterDataSet>()

        // Profit points are circles of size 8 in the profit color. Highlighting is turned off for
        // this set, so its points are not highlighted on tap.
        val profitSet = ScatterDataSet(positionTimeModel.profitEntries, "profit").apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            scatterShapeSize = 8f
            color = ResUtils.getColor(R.color.color_1fbb95)
            //设置点上的文字
            setDrawValues(false)
            //设置选中后的虚线
            highlightLineWidth = 2f
            //高亮点外圈颜色
            highLightColor = ContextCompat.getColor(context, R.color.color_FF7241)

            //关闭自定义点击后的样式
            isScatterShapeHighLight = false
            setGetScatterShapeHighLightStrokeColor(Color.WHITE)
            //点击后的点样式
            scatterShapeHighLightHoleColor = ContextCompat.getColor(context, R.color.color_33DCAA)
            //关闭点击后的点外边框颜色
            isShapeHighLightStrokeEnabled = false
            //不能点击
            isHighlightEnabled = false

        }
        arrayListOf.add(profitSet)


        // Loss points have the same size plus a hole of radius 4 in the same red as the outline,
        // and also cannot be highlighted.
        val lossSet = ScatterDataSet(positionTimeModel.lossEntries, "lose").apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)
            scatterShapeSize = 8f
            scatterShapeHoleColor = ResUtils.getColor(R.color.color_EB4E5C)
            scatterShapeHoleRadius = 4f
            color = ContextCompat.getColor(context, R.color.color_EB4E5C)
            //设置点上的文字
            setDrawValues(false)
            //设置选中后的虚线
            highlightLineWidth = 2f
            //高亮点外圈颜色
            highLightColor = ContextCompat.getColor(context, R.color.color_FF7241)
            //不能点击
            isHighlightEnabled = false

            //关闭自定义点击后的样式
            isScatterShapeHighLight = false
            setGetScatterShapeHighLightStrokeColor(Color.WHITE)
            //点击后的点样式
            scatterShapeHighLightHoleColor = ContextCompat.getColor(context, R.color.color_F6655B)
            //关闭点击后的点外边框颜色
            isShapeHighLightStrokeEnabled = false

        }
        arrayListOf.add(lossSet)

        val scatterData = ScatterData(arrayListOf)

        //设置y轴的上下限
        setAxisLeftMaxAndMin(scatterData)
        //设置label的个数
        binding.chart.apply {
            // Six or more labels force exactly six evenly spaced x labels. With fewer, the count
            // equals the list size without forcing; for example, four labels request four.
            if (positionTimeModel.durationLabels.size >= 6) {
                xAxis?.setLabelCount(6, true)
            } else {
                xAxis?.setLabelCount(positionTimeModel.durationLabels.size)
            }
            // Runs after setAxisLeftMaxAndMin, so this forced count of 5 replaces the count
            // YAxisUtil chose.
            axisLeft?.setLabelCount(5, true)
            data = scatterData
            // A new formatter bound to this model is set on each call. The y formatter is set
            // again here because setNoDataState swaps in EmptyAxisLabelFormatter.
            xAxis?.valueFormatter = DurationLabelAxisFormatter(positionTimeModel)
            axisLeft?.valueFormatter = ThousandAxisLabelFormatter
            // notifyDataSetChanged recomputes ranges and offsets from the new data before
            // invalidate redraws.
            notifyDataSetChanged()
            invalidate()
        }
    }

    private fun initViews() {
        // Passes only this view to mChartValueListener and ignores the entry and highlight;
        // clearing a selection is not forwarded.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                mChartValueListener?.onValueSelected(this@PositionTimeWrapper)
            }

            override fun onNothingSelected() {
            }

        })

        val text = ResUtils.getString(R.string.recent_7_day)

        // Five choices in fixed order: 7, 30, 90 and 180 days, then the all choice with type -1.
        // None starts selected.
        timeList.add(
            TimeSelectorBean(
                text,
                false,
                7
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_30_day),
                false,
                30
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_90_day),
                false,
                90
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.recent_180_day),
                false,
                180
            )
        )

        timeList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.all),
                false,
                -1
            )
        )

        // Each click builds a new TimeSelectorPop over the shared timeList.
        binding.tvSelectorTime.setOnClickDefaults {
            val popupView = XPopup.Builder(context).asCustom(
                TimeSelectorPop(context)
                    .setList(timeList)
                    .setTitle(ResUtils.getString(R.string.time_chooser))
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            // Forwards the picked bean to the external listener first, then shows
                            // its title in the header. The chart is not reloaded here.
                            this@PositionTimeWrapper.setOnCheckedChangeListener?.onCheckedChanged(item)
                            binding.tvSelectorTime.text = item.title
                        }
                    })
            )
            popupView.show()
        }
    }

    private fun showScatterData(positionTimeModel: PositionTimeModel) {
        fillScatterData(positionTimeModel)
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        // Fixed styling applied once from init: no description or legend, no scaling or pinch
        // zoom, and a white background.
        binding.chart.apply {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false
            //禁止双指捏合缩放
            setScaleEnabled(false)
            //禁止双指拖动
            setPinchZoom(false)

            // A zero minimum offset removes the default padding around the plot area.
            setMinOffset(0f)
            setOverflowCoordinateLine(true)
            xAxis?.apply {
                // Converts 10sp to pixels and then to dp, because the axis text size is given in
                // dp.
                setTextSize( (Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))))
                setDrawGridLines(false)//先关闭竖线效果

                position = XAxis.XAxisPosition.BOTTOM

                // Adds half a slot of padding at each end: the axis starts at -0.5 and extends 0.5
                // past the last value, so points at the first and last index sit off the edges.
                setAxisMinimum(-0.5f)
                setSpaceMax(0.5f)

                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setAvoidFirstLastClipping(true)
                setXOffset(0f)
                setDrawLabelsAtEntries(true)
            }
            axisLeft?.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setGridLineWidth(1f)
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setXOffset(11f)
                setSpaceTop(0f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                // The right axis is disabled inside the left-axis block, so only the left axis
                // shows values.
                axisRight?.isEnabled = false
            }
        }

    }

    /**
     * 设置y轴最大值
     */
    private fun setAxisLeftMaxAndMin(scatterData: ScatterData) {
        //设置y轴上下限
        YAxisUtil.setYMaxMin(scatterData.yMax.toDouble(), scatterData.yMin.toDouble()).run {
            // YAxisUtil returns a triple of maximum, minimum and label count from the data's y
            // range. The count is later replaced by the fixed 5 in fillScatterData.
            binding.chart.axisLeft?.setAxisMaximum(this.first.toFloat())
            binding.chart.axisLeft?.setAxisMinimum(this.second.toFloat())
            binding.chart.axisLeft?.setLabelCount(this.third, true)
        }
    }

    private fun setTitle(title: CharSequence) {
        binding.potionTotalTime.text = title
    }

    /**
     * Entry point for new data. It clears any highlight and sets the summary title, then shows the
     * no-data state when both entry lists are null or empty.
     */
    fun setData(data: PositionTimeModel) {
        //去掉选中的点
        binding.chart.highlightValue(null)
        setTitle(data.summary)
        if (data.profitEntries.isNullOrEmpty() && data.lossEntries.isNullOrEmpty()) {
            setNoDataState()
        } else {
            // Undoes what setNoDataState changed: hides the no-data text and turns x labels back
            // on before drawing.
            binding.tvNoData.visibility = View.GONE
            binding.chart.xAxis?.setDrawLabels(true)
            showScatterData(data)
        }
    }

    /**
     * 设置标题右侧默认时间
     */
    fun setDefaultTime(type: Int) {
        // Only the first bean with a matching type is marked; the others are cleared. An unknown
        // type leaves the list and the header text untouched.
        timeList.firstOrNull {
            it.type == type
        }?.let {
            timeList.forEach { bean -> bean.isSelected = false }
            it.isSelected = true
            binding.tvSelectorTime.text = it.title
        }
    }

    /**
     * 去掉选中的效果
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    fun setListener(listener: OnGetOrderHoldinDateListener) {
        mGetOrderHoldingDateListener = listener
    }


    /**
     * Shows an empty chart with a fixed 0 to 100 y range, no x labels and blank y labels, then
     * reveals the no-data text.
     */
    fun setNoDataState() {
        binding.chart.apply {
            val lineData = ScatterData()
            xAxis?.setDrawLabels(false)
            axisLeft?.setAxisMaximum( 100f )
            axisLeft?.setAxisMinimum( 0f )
            axisLeft?.valueFormatter = EmptyAxisLabelFormatter
            data = lineData
            invalidate()
        }
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl) {
        mChartValueListener = listener
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    interface OnGetOrderHoldinDateListener {
        fun getOrderHoldingDate(value: Float): String
    }
}
