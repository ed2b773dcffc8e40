/*
 * Line chart preset for display only: touch is off, the axes, labels, grid and legend are hidden,
 * and the viewport keeps only a small side inset so the line fills the view. setSymbolData draws
 * the given entries as one line whose colour shifts between two colours along its length, with a
 * fill beneath it down to the left axis minimum. setData(count, range) only builds random entries
 * and returns them. It does not put them on the chart, so its result has to be passed to
 * setSymbolData.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils

class CustomSymbolGatherLineChart : LineChart {

    constructor(context: Context) : super(context) {
        initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initBarChart()
    }

    /**
     * Called from every constructor.
     */
    private fun initBarChart() {
        //(重写初始化chart)隐藏描述文字
        description.setEnabled(false)
        //是否支持缩放
        setPinchZoom(false)
        //(重写初始化chart)右侧纵坐标不可见
        axisRight.setEnabled(false)
        //隐藏底部标识
        legend.setEnabled(false)
        setHighlightPerDragEnabled(true)
        setHighlightPerTapEnabled(true)
        // Starts a 3-second left-to-right reveal when the chart is built.
        animateX(3000)
        //X轴文字在中间
        rendererXAxis.setLabelsCentered(true)
        //不可触摸
        setTouchEnabled(false)
        setDrawGridBackground(false)
        setDragEnabled(false)
        setScaleEnabled(true)
        setBackgroundColor(ResUtils.getColor(R.color.transparent))
        // Leaves an inset of the x20 dimension on the left and right and none at the top or
        // bottom, so the line uses the full height.
        setViewPortOffsets(
            resources.getDimension(R.dimen.x20),
            0f,
            resources.getDimension(R.dimen.x20),
            0f
        )

        //获取X轴
        val xAxis: XAxis = xAxis
        xAxis.setDrawGridLines(false)
        //是否绘制X轴上的网格线
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawLabels(false)

// 　获取左侧y轴
        val leftAxis = axisLeft
        //　是否显示右侧y轴坐标
        axisRight.setEnabled(false)
        //是否绘制y轴上的刻度竖线
        leftAxis.setDrawGridLines(false)
        //是否绘制左侧y轴上的网格线
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        val l = this.legend
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE)
    }

    /**
     * Entry x is the index from 0 to count - 1, and y is random in [-5, range - 5). A count of 0
     * gives an empty list.
     */
    fun setData(count: Int, range: Float): ArrayList<Entry> {
        val values: ArrayList<Entry> = ArrayList()
        for (i in 0 until count) {
            values.add(Entry(i.toFloat(), (Math.random() * range).toFloat() - 5))
        }
        return values
    }

    /**
     * 折线图
     */
    fun setSymbolData(values: ArrayList<Entry>) {
        val set1: LineDataSet
        val mLineColors = intArrayOf(
            ResUtils.getColor(R.color.color_5E371F),
            ResUtils.getColor(R.color.color_FF5418)
        )
        val linearGradientUtil = LinearGradientUtil(mLineColors[0], mLineColors[1])
        set1 = LineDataSet(values, "")
        // Each entry gets one colour: the fraction i / size, rounded to two decimals, is placed on
        // the gradient between the two colours. Four entries give 0, 0.25, 0.5 and 0.75, so no
        // entry gets exactly the end colour.
        val mLineColor1 = IntArray(values.size)
        for (i in mLineColor1.indices) {
            mLineColor1[i] =
                linearGradientUtil.getColor(DoubleUtil.format2Decimal((1f / values.size * i).toDouble())
                    .toDouble().toFloat())
        }
        set1.setColors(*mLineColor1)
        set1.setDrawIcons(false)
        set1.setDrawCircles(false)
        set1.setLineWidth(1f)
        set1.setDrawCircleHole(false)
        set1.setDrawValues(false)
        set1.setDrawFilled(true)
        // The fill goes down to the left axis minimum instead of zero, so it covers the whole area
        // under the line.
        set1.setFillFormatter(IFillFormatter { dataSet, dataProvider -> axisLeft.getAxisMinimum() })
        // Below API 18 a solid fill colour replaces the gradient drawable.
        if (Utils.getSDKInt() >= 18) {
            // drawables only supported on api level 18 and above
            set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_linear_char))
        } else {
            set1.setFillColor(ResUtils.getColor(R.color.color_833000))
        }
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        // set data
        setData(data)
        invalidate()
    }
}
