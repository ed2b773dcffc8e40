/*
 * Sets up a scatter chart once, at construction: left axis only, dollar labels, no legend or
 * description, zoom and drag enabled, and a marker shown above the highlighted point. Every
 * constructor runs initBarChart, which creates the marker and binds it to this chart.
 * setMarkViewText later passes a text listener to that marker. drawMarkers asks parents not to
 * intercept touches while a point is highlighted during a gesture.
 */
package com.solvator.componentfollowtraders.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.utils.Utils

import kotlin.math.abs

class CustomFollowScatterBarChart : ScatterChart {

    constructor(context: Context) : super(context) {
        initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        initBarChart()
    }

    private var markerView: SingleMarkerView? = null

    private fun initBarChart() {
        description.isEnabled = false
        //将此设置为true，以启动两个轴上的捏缩放。
        setPinchZoom(true)
        isDragEnabled = true
        setScaleEnabled(true)
        //返回右Y轴对象
        //将此设置为false以禁用此轴。
        axisRight.isEnabled = false
        legend.isEnabled = false
        //高亮显示是可以应用多个对象的每次点击。
        isHighlightPerDragEnabled = true

        // Entries animate in along the X axis over 3000 ms.
        animateX(3000)
        val xAxis = xAxis
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        // The sp size is turned into pixels and then into a dp value, because setTextSize expects
        // dp.
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10F)))
        //设置轴线的位置
        //BOTTOM:x轴显示在底部
        //BOTTOM_INSIDE:数值在里面显示
        //TOP:数值顶部
        //TOP_INSIDE:数值顶部里面
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabelsAtEntries(true)

        axisLeft.setTextColor(ContextCompat.getColor(context, R.color.color_BCBCBC))
        axisLeft.setDrawGridLines(true)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setGridLineWidth(1f)
        axisLeft.setGridColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        axisLeft.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10F)))
        axisLeft.setXOffset(19f)
        axisLeft.setDrawZeroLine(true)
        axisLeft.setZeroLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        axisLeft.setZeroLineWidth(1f)
        axisLeft.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
                // Example: 12.5 gives "$12.5" and -3.0 gives "-$3.0", with the minus sign placed
                // before the dollar symbol.
                return if(value >=0) "$"+value else "-$"+abs(value)
            }
        }

        markerView = SingleMarkerView(context, R.layout.widget_single_markview).apply {
            chartView = this@CustomFollowScatterBarChart
        }
        markerView?.setPosition(IMarker.MarkerPosition.TOP)
        marker = markerView
    }

    override fun drawMarkers(canvas: Canvas?) {
        if (isDrawMarkersEnabled) {
            // mIndicesToHighlight holds the highlighted points; when it is null or empty, the
            // touch handling below is skipped.
            val indicesToHighlight = mIndicesToHighlight
            if (indicesToHighlight != null && indicesToHighlight.isNotEmpty()) {
                // A non-zero touch mode means a gesture is under way, so the parent is stopped
                // from taking over the drag while the marker is shown.
                if (onTouchListener.getTouchMode() != 0){
                    requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        super.drawMarkers(canvas)
    }

    fun setMarkViewText(listener: SingleMarkerView.OnSetTextListener){
        // Does nothing if markerView is null; after initBarChart it holds the marker.
        markerView?.setListener(listener)
    }
}
