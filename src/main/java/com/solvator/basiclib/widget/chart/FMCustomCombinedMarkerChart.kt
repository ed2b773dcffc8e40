/*
 * Combined chart that hosts one highlight marker, fed by a listener. The marker is either a
 * MultipleMarkView built from a layout the caller gives or a vertical single-text marker. Each
 * installer replaces both the field and the chart's marker, so the last call wins, and
 * setTopOffset goes to whichever marker is current.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.solvator.widget.chart.FMCustomCombinedChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView

class FMCustomCombinedMarkerChart @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FMCustomCombinedChart(context, attrs, defStyle) {

    private var markerView: MarkerView? = null
    var marketColor = Color.parseColor("#454454")

    fun setTopOffset(topOffset: Int) {
        // Does nothing until one of the installers below has run.
        markerView?.setTopOffset(topOffset)
    }

    fun setOnMarkerViewSetText(onMarkerViewSetText: MultipleMarkView.OnSetTextListener?, layout: Int) {
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true)
            markerView = MultipleMarkView(context, layout)
            (markerView as MultipleMarkView).setListener(onMarkerViewSetText)
            (markerView as MultipleMarkView).setChartView(this)
            (markerView as MultipleMarkView).setPosition(IMarker.MarkerPosition.TOP)
            setMarker(markerView)
        }
    }

    /**
     * 设置marker
     *
     * @param onMarkerViewSetText
     */
    fun setMarker(onMarkerViewSetText: SingleMarkerView.OnSetTextListener?) {
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true)
            markerView = UserShowVerticalMarkerView(context, 0)
            (markerView as SingleMarkerView).setListener(onMarkerViewSetText)
            (markerView as SingleMarkerView).setChartView(this)
            (markerView as SingleMarkerView).setPosition(IMarker.MarkerPosition.TOP)
            // markerView's static type is MarkerView, so this calls the chart's IMarker overload
            // rather than recursing.
            setMarker(markerView)
        }
    }

}
