/*
 * A chart marker that sits 6px to the right of the highlighted point and is shifted to be
 * vertically centred in the chart, flipping to the left of the point near the right edge.
 * getOffset gives the base offset and getOffsetForDrawingAtPoint adjusts it for each point.
 */
package com.solvator.basiclib.widget.chart.markerView

import android.annotation.SuppressLint
import android.content.Context
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.github.mikephil.charting.utils.MPPointF

/**
 * 显示竖线的MarkView
 */
@SuppressLint("ViewConstructor")
class UserShowVerticalMarkerView
(context: Context, private var markerType: Int = 0) : SingleMarkerView(context, R.layout.widget_user_show_markview)  {


    override fun getOffset(): MPPointF {
        //markView位于数据点右侧，垂直居中
        return MPPointF(6F, (-height / 2).toFloat())
    }

    // Adding chartHeight/2 - posY to the base -height/2 puts the marker's top at chartHeight/2 -
    // height/2 for any point. For a 400px chart, a 100px marker and posY 50, y = -50 + 200 - 50 =
    // 100, so the marker spans 150 to 250.
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        //宽
        val width = width
        val chart = chartView
        /**
         * 按图表高度的一半平移，使markView在图表中垂直居中
         */
        offset.y += chartView.height / 2 - posY

        //如果水平位置点大于图表的右边，则放置在数据点左侧
        if (!(posX < width.toFloat() / 2) && posX > chart!!.contentRect.right - chart.getPaddingRight() - width) offset.x =
            -width.toFloat() - 6
        return offset
    }


}
