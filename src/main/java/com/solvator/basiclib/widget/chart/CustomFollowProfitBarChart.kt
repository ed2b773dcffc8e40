/*
 * Bar chart preset with a fixed, non-zooming look: a bottom X axis and a left Y axis with light
 * grid lines, and no legend, description or right axis. Every constructor runs the same setup,
 * which includes a 3-second vertical growth animation. Tapping or dragging highlights bars.
 * setMarker installs a vertical marker fed by a SingleMarkerView listener, and while a touch
 * gesture is active drawMarkers stops parent views from taking over the touch.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Utils

class CustomFollowProfitBarChart : BarChart {
    private var multipleMarkView: MultipleMarkView? = null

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
     * Runs once from each constructor, before any data is set.
     */
    private fun initBarChart() {
        setDrawBarShadow(false)
        val description = getDescription()
        description.setEnabled(false)
        setPinchZoom(false)
        setScaleEnabled(false)

        val axisRight = axisRight
        axisRight.setEnabled(false)

        val l = getLegend()
        l.setEnabled(false)
        setHighlightPerDragEnabled(true)
        setHighlightPerTapEnabled(true)
        animateY(3000)
        rendererXAxis.setLabelsCentered(true)
        setOverflowCoordinateLine(false)
        setDragYEnabled(false)

        val xAxis = xAxis // X轴
        xAxis.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_BCBCBC
            )
        )
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false) // 是否绘制X轴上的网格线
        xAxis.setAxisLineWidth(1f) // x轴的宽度
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        // AxisBase.setTextSize takes dp and converts it to pixels. Going from 10 sp to px and back
        // to dp makes the labels follow the user's font scale.
        xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        val leftAxis = axisLeft // Y轴（左）
        leftAxis.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_BCBCBC
            )
        )
        leftAxis.setDrawGridLines(true) // 是否绘制y轴上的刻度竖线
        leftAxis.setDrawAxisLine(false) // 是否绘制左侧y轴上的网格线
        leftAxis.setGridLineWidth(1f) // y轴的宽度
        leftAxis.setGridColor(
            ContextCompat.getColor(
                context,
                R.color.color_F7F7F7
            )
        )
        leftAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        // Gap in dp between the left axis labels and the chart area.
        leftAxis.setXOffset(19F)
        // The zero line matches the grid's colour and width, so it blends in with the grid.
        leftAxis.setDrawZeroLine(true)
        leftAxis.setZeroLineColor(ContextCompat.getColor(context, R.color.color_F7F7F7))
        leftAxis.setZeroLineWidth(1F)
    }


    /**
     * draws all MarkerViews on the highlighted positions
     */
    override fun drawMarkers(canvas: Canvas?) {
        // Touch mode 0 means no gesture is in progress. During a gesture, parents such as a
        // scrolling list are asked not to intercept, so a drag keeps moving the highlight instead
        // of scrolling.
        if(onTouchListener.getTouchMode() != 0) {
            requestDisallowInterceptTouchEvent(true)
        }
        super.drawMarkers(canvas)
    }

    fun setMarkViewText(listener: MultipleMarkView.OnSetTextListener) {
        multipleMarkView?.setListener(listener)
    }

    /**
     * A null listener leaves the current marker untouched. Each other call builds a new marker
     * that replaces the previous one.
     */
    fun setMarker(onMarkerViewSetText: SingleMarkerView.OnSetTextListener?) {
        if(onMarkerViewSetText != null) {
            setDrawMarkers(true)
            markerView = UserShowVerticalMarkerView(context, 0)
            (markerView as SingleMarkerView).setListener(onMarkerViewSetText)
            (markerView as SingleMarkerView).setChartView(this)
            (markerView as SingleMarkerView).setPosition(IMarker.MarkerPosition.TOP)
            // This resolves to the chart's setMarker(IMarker) overload, not back to this method,
            // because the argument is a marker and not a listener.
            setMarker(markerView)
        }
    }

}
