/*
 * Wraps the MPAndroidChart line chart with fixed styling, a drag-driven highlight and a marker,
 * and with touch handling that lets a scrolling parent take vertical swipes. The init block
 * applies the chart styling once. setLineData builds one styled set per label, and setMarker
 * attaches a marker that shows values during drags. onTouchEvent passes mostly vertical moves back
 * to the parent. drawMarkers stops the parent from intercepting while the chart's touch listener
 * is mid-gesture.
 */
package com.solvator.basiclib.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class FMLineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LineChart(context, attrs, defStyleAttr) {

    /**
     * Down position of the current gesture in view pixels; reset to 0,0 on up or cancel.
     */
    var downPoint = PointF()
    /**
     * Device touch slop, read once in init; vertical travel must exceed it before a move is given
     * up.
     */
    private var mTouchSlop = 0

    init {
        //不显示图例
        legend.isEnabled = false
        //开启点击拖动查看选中点
        isHighlightPerDragEnabled = true

        //不显示右下角描述
        description?.isEnabled = false

        setBackgroundColor(Color.WHITE);
        setDrawGridBackground(false);

        legend?.isEnabled = false; // 是否显示图例

        //设置不能缩放
        setScaleEnabled(false);
        setPinchZoom(false);

        //横纵坐标线
        setOverflowCoordinateLine(true)

        var con = ViewConfiguration.get(context)
        mTouchSlop = con.scaledTouchSlop
    }


    /**
     * A nonzero touch mode means the chart's touch listener is handling a gesture, so parents are
     * told not to intercept the events that follow while markers are drawn.
     */
    override fun drawMarkers(canvas: Canvas?) {
        // 处于触摸操作中时禁止父布局拦截事件
        if (onTouchListener.touchMode != 0)
            requestDisallowInterceptTouchEvent(true)
        super.drawMarkers(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.x = event.x
                downPoint.y = event.y
            }
            // With a slop of 16, a down at (100,100) and a move to (105,140) give dy 40 > 16 and
            // dx 5 < 40, so false is returned and super never sees the move; a move to (140,105)
            // reaches super and drags the highlight.
            MotionEvent.ACTION_MOVE -> {
                //以纵向滑动为主时不处理，交给父布局
                if (Math.abs(event.y - downPoint.y) > mTouchSlop && Math.abs(event.x - downPoint.x) < Math.abs(
                        event.y - downPoint.y
                    )
                )
                    return false

            }
            MotionEvent.ACTION_CANCEL -> {
                downPoint.x = 0f
                downPoint.y = 0f
            }
            MotionEvent.ACTION_UP -> {
                downPoint.x = 0f
                downPoint.y = 0f
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * Replaces the chart's data with one left-axis set per label. colors needs at least as many
     * items as labels; a label without a matching entries list gets an empty set, and entries past
     * the last label are ignored.
     */
    fun setLineData(
        colors: Array<Int>,
        labels: Array<String>,
        vararg entries: ArrayList<Entry>
    ) {
        //折线图对象
        val iLineSet: MutableList<ILineDataSet> = ArrayList()
        labels.forEachIndexed { index, label ->
            val lineSet = LineDataSet(
                if (entries.size > index) entries[index] else ArrayList<Entry>(),
                label
            )
            lineSet.setAxisDependency(YAxis.AxisDependency.LEFT)//说明数据集绑定的轴线

            lineSet.setColor(colors[index])//设置折线颜色
            lineSet.setLineWidth(2f)//设置线宽
            lineSet.setCircleRadius(3f)//设置焦点圆心的大小
            lineSet.setFillAlpha(65)//设置所绘制填充区域的透明度
            lineSet.setFillColor(colors[index])//设置所绘制填充区域的颜色
            lineSet.setDrawCircleHole(false)//不绘制圆心圆点
            lineSet.setHighlightCircleEnabled(false)//不绘制选中圆点


            lineSet.setDrawCircles(false) // 减少点的，避免叠加一起严重锯齿化
            lineSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER // 曲线的方式
            lineSet.setDrawValues(false)
            lineSet.setAutoLabelColor(false)
            lineSet.setDrawPosition(Highlight.DrawPosition.ALL)
            // Dashed highlight line: 10 long dashes, 6 long gaps, phase 0.
            lineSet.enableDashedHighlightLine(10f, 6f, 0f)


            lineSet.setDrawCircles(false) // 减少点的，避免叠加一起严重锯齿化
            lineSet.setDrawCircleHole(false)
            lineSet.highLightColor = ResUtils.getColor(R.color.color_7E8DA0);//十字交叉点颜色
            lineSet.setDrawHighlightIndicators(false)
            lineSet.setDrawHorizontalHighlightIndicator(false)
            // Only the vertical highlight line is drawn, in the grey from resources.
            lineSet.setDrawVerticalHighlightIndicator(true)
            lineSet.highlightLineWidth = 1f
            lineSet.isHighlightEnabled = true
            iLineSet.add(lineSet)
        }


        //创建图表数据
        val mLineData = LineData(iLineSet)
        //设置数值文字大小
        mLineData.setValueTextSize(9f)

        data = mLineData
    }

    /**
     * 选中点击、拖动显示选中框
     */
    fun setMarker(onMarkerViewSetText: SingleMarkerView.OnSetTextListener?) {
        // A null listener leaves the existing marker and marker drawing unchanged.
        if (onMarkerViewSetText != null) {
            setDrawMarkers(true) // 拖动显示数据

            // Built as a UserShowVerticalMarkerView but set up through SingleMarkerView, which
            // gets the text listener, the chart and top placement before being installed as the
            // chart's marker.
            markerView =
                UserShowVerticalMarkerView(
                    context,
                    0
                )

            (markerView as SingleMarkerView).setListener(onMarkerViewSetText)

            (markerView as SingleMarkerView).setChartView(this)
            (markerView as SingleMarkerView).setPosition(IMarker.MarkerPosition.TOP)
            marker = markerView
        }
    }

}
