/*
 * A combined chart that can show a multiple-value marker above the touched point.
 * showMultipleMarker builds that marker and turns marker drawing on. setTopOffset only affects a
 * marker that already exists, so call it after showMultipleMarker.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.solvator.basiclib.widget.chart.MultipleMarkView
import com.solvator.widget.chart.FMCustomCombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView

/**
 * describe： 自定义marker点击图表
 */
class FMCustomCombinedMarkerChart : FMCustomCombinedChart {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var marketColor = (Color.parseColor("#454454"))
    private var marker: MarkerView? = null

    fun showMultipleMarker(listener: MultipleMarkView.OnSetTextListener?, layout: Int) {
        // A null listener leaves marker drawing as it was, and no marker is created.
        if (listener == null) return
        setDrawMarkers(true)
        marker = MultipleMarkView(context, layout).apply {
            setListener(listener)
            chartView = this@FMCustomCombinedMarkerChart
            setPosition(IMarker.MarkerPosition.TOP)
        }
        setMarker(marker)
    }

    fun setTopOffset(offSet: Int) {
        // This does nothing if showMultipleMarker has not yet created a marker.
        marker?.setTopOffset(offSet)
    }
}
