/*
 * Supplies helpers for MPAndroidChart bar and line charts: turning timestamps into X-axis labels,
 * building styled BarData and LineData, and fitting the left Y axis to the data. Each label helper
 * catches any failure, such as an index outside dateList, prints the stack trace and returns an
 * empty string. The two setMaxMin overloads run the same steps: round the data's range out to
 * whole numbers, lower the minimum, pick a rounded interval aiming at about five labels, then set
 * the axis label count, maximum and minimum. The overload without a data argument reads the
 * chart's current data, so call it after data is assigned.
 */
package com.solvator.basiclib.expand

import android.content.Context
import android.graphics.Color
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs

/**
 * Turns the timestamp at index into day plus short month name, using US locale so month names
 * don't follow the device language.
 */
fun BarLineChartBase<*>.getXDayLabel(index: Int, dateList: List<Long>): String {
    return try {
        DateTime(dateList[index]).toString("dd MMM", Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 根据时间戳获取标签
 */
fun BarLineChartBase<*>.getXMonthLabel(index: Int, dateList: List<Long>): String {
    return try {
        DateTime(dateList[index]).toString("MMM", Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

@JvmName("getXDayLabelOf")
fun getXDayLabel(chart: BarLineChartBase<*>, index: Int, dateList: List<Long>): String = chart.getXDayLabel(index, dateList)

/**
 * Same as the other label helpers, but shows month and four-digit year.
 */
fun BarLineChartBase<*>.getXMonthYearLabel(index: Int, dateList: List<Long>): String {
    return try {
        DateTime(dateList[index]).toString("MMM yyyy", Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 设置 barData
 */
fun Context.setBarData(currentDayList: List<BarEntry>): BarData {
    // Both lists get one color per entry, in entry order: negative y is drawn in color_f0737e,
    // zero or positive in color_2f4655.
    val colorTop = ArrayList<Int>()
    val colorLight = ArrayList<Int>()
    val set: BarDataSet = BarDataSet(currentDayList, "")
    currentDayList.forEach {
        if (it.y < 0) {
            colorTop.add(ResUtils.getColor(R.color.color_f0737e))
            colorLight.add(ResUtils.getColor(R.color.transparent))
        } else {
            colorTop.add(ResUtils.getColor(R.color.color_2f4655))
            colorLight.add(ResUtils.getColor(R.color.transparent))
        }
    }
    set.colors = colorTop
    set.valueTextColor = Color.rgb(60, 220, 78)
    set.valueTextSize = 10f
    set.axisDependency = YAxis.AxisDependency.LEFT
    set.setDrawValues(false)
    //高亮显示
    set.isHighlightEnabled = true
    // The per-entry transparent list is passed as the highlight colors.
    set.setHighLightColors(colorLight)
    set.highLightColor = ResUtils.getColor(R.color.color_7E8DA0)
    set.setHighlightLineEnabled(false)
    set.setHighlightLineWidth(2f)

    val data = BarData(set)
    // Bar width depends on entry count: 1 or 2 entries use 0.1, 3 to 6 use 0.3, 7 or more use
    // 0.41.
    if (currentDayList.size <= 2) {
        data.barWidth = 0.1f
    } else if (currentDayList.size < 7) {
        data.barWidth = 0.3f
    } else {
        data.barWidth = 0.41f
    }
    return data
}

/**
 * 提供颜色和标记
 */
fun Context.setLineData(
    labels: Array<String>,
    colors: IntArray,
    highlightEnabled: Boolean,
    vararg entries: List<Entry>
): LineData {

    // One LineDataSet is built per label; a label with no matching entries list gets an empty set,
    // and colors must hold at least labels.size values or indexing throws.
    val dataSets = ArrayList<ILineDataSet>()
    labels.forEachIndexed { index, s ->
        val d = LineDataSet(if (entries.size > index) entries[index] else mutableListOf(), s)
        d.axisDependency = YAxis.AxisDependency.LEFT
        d.setColors(colors[index])
        d.lineWidth = 2f
        d.circleRadius = 3f
        d.fillAlpha = 65
        d.fillColor = colors[index]
        d.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        d.setDrawValues(false)
        d.setAutoLabelColor(true)
        d.setDrawPosition(Highlight.DrawPosition.ALL)
        d.enableDashedHighlightLine(10f, 6f, 0f)
        // Circles are drawn only for a set with exactly one entry; empty and multi-point sets draw
        // none.
        if (entries.getOrNull(index)?.size == 1) {
            d.setDrawCircles(true)
        } else {
            d.setDrawCircles(false)
        }
        d.setDrawCircleHole(false)
        // 开启高亮点显示
        d.setHighlightCircleEnabled(true)
        d.setCircleColors(colors[index])
        // The radius 4 and hole settings here replace the radius 3 and the disabled hole set
        // above, so these later values apply.
        d.circleRadius = 4f
        d.circleHoleRadius = 2f
        d.setDrawCircleHole(true)
        d.setCircleColorHole(Color.WHITE)

        d.highLightColor = ResUtils.getColor(R.color.color_cccccc)
        d.setDrawHighlightIndicators(false)
        //关闭水平高亮虚线
        d.setDrawHorizontalHighlightIndicator(false)
        //开启竖直高亮虚线
        d.setDrawVerticalHighlightIndicator(true)
        //设置高亮虚线宽
        d.highlightLineWidth = 1f
        //控制高亮显示
        d.isHighlightEnabled = highlightEnabled
        dataSets.add(d)
    }
    val data = LineData(dataSets)
    data.setValueTextSize(9f)
    return data
}

/**
 * 刷新图表刻度
 */
fun BarLineChartBase<*>.setMaxMin(data: ChartData<*>, startAtZero: Boolean? = false) {
    //y轴最大值最小值的设置
    var maxY = data.yMax.toDouble()
    var minY = data.yMin.toDouble()
    // Example: yMax 136.2 and yMin 37.5 give maxY 137 and minY 37; equal values would give a zero
    // range, so minY is then set one below maxY.
    maxY = Math.ceil(maxY)
    minY = Math.floor(minY)
    if (maxY == minY) {
        minY = maxY - 1
    }
    // startAtZero puts the axis bottom at 0 even when the data has negative values.
    if (startAtZero == true) minY = 0.0
    val axisRange = abs(maxY - minY)

    // 根据范围进行最小的初始化刻度调整
    if (Math.abs(axisRange) > 25 && Math.abs(axisRange) <= 250) {
        // With range 100 the minimum drops to a multiple of ten when it is positive: 37 becomes
        // 30.
        minY -= abs(minY) % 10.0
    } else if (Math.abs(axisRange) > 250 && Math.abs(axisRange) <= 2500) {
        minY -= abs(minY) % 100.0
    } else if (Math.abs(axisRange) > 2500 && Math.abs(axisRange) <= 25000) {
        minY -= abs(minY) % 1000.0
    } else if (Math.abs(axisRange) > 25000) {
        minY -= abs(minY) % 10000.0
    }

    //获取刻度
    var steps = 1.0
    val min = 5.0
    // Dividing the range by 4 aims at five labels: range 137 minus 30 is 107, giving ceil(26.75) =
    // 27.
    var interval = Math.abs(Math.ceil((Math.abs(maxY - minY) / (min.minus(1)))))
    // An interval below 1 only comes from a range of 0, for example maxY 0 with startAtZero, and
    // falls back to 1.
    if (interval < 1) {
        interval = steps
    } else {
        var mod = interval % 10.0
        // Rounds the interval up to the next multiple of 10, 100, 1000 or 10000, trying them in
        // that order; a step is used only when the remainder is at least half of it and maxY
        // exceeds it. Example: 27 mod 10 is 7, so the interval becomes 30. If no step applies, the
        // interval stays as computed.
        if (mod >= min.toInt() && maxY > 10.0) {
            steps = 10.0
            interval += steps.minus(mod)
        } else {
            mod = interval % 100.0
            if (mod >= 50.0 && maxY > 100.0) {
                steps = 100.0
                interval += steps.minus(mod)
            } else {
                mod = interval % 1000.0
                if (mod >= 500.0 && maxY > 1000.0) {
                    steps = 1000.0
                    interval += steps.minus(mod)
                } else {
                    mod = interval % 10000.0
                    if (mod >= 5000.0 && maxY > 10000.0) {
                        steps = 10000.0
                        interval += steps.minus(mod)
                    }
                }
            }
        }
    }

    val iMin = minY.toFloat()
    var tempMax = iMin
    var firstTopLabel = 0

    // Steps up from the minimum until passing maxY: 30 becomes 60, 90, 120 and then 150, so there
    // are four steps and tempMax ends at 150.
    while (tempMax <= maxY) {
        if (tempMax == 0f) {
            tempMax = 0f
        }
        tempMax += interval.toFloat()
        firstTopLabel++
    }
    // The label count is steps plus one so every tick gets a label, including the bottom one: five
    // labels from 30 to 150.
    axisLeft?.setLabelCount(firstTopLabel + 1)
    axisLeft?.setAxisMaximum(tempMax)
    axisLeft?.setAxisMinimum(iMin)
}
/**
 * 刷新图表刻度
 */
fun BarLineChartBase<*>.setMaxMin(startAtZero: Boolean? = false) {
    //y轴最大值最小值的设置
    var maxY = (this.data as? BarLineScatterCandleBubbleData<*>)?.yMax?.toDouble() ?: 0.0
    var minY = (this.data as? BarLineScatterCandleBubbleData<*>)?.yMin?.toDouble() ?: 0.0
    maxY = Math.ceil(maxY)// 得到一个 >= 最大值的最小整数 比如8.4流水数据 Math.ceil 返回的是9（整数位数上的+1）
    minY = Math.floor(minY)// 得到一个 <= 最小值的最大整数 比如0.4流水数据 Math.floor 返回的是0（整数位数上的舍去）
    if (maxY == minY) {
        minY = maxY - 1
    }
    if (startAtZero == true) {
        minY = 0.0
    }
    val axisRange = abs(maxY - minY)

    // 根据范围进行最小的初始化刻度调整
    if (abs(axisRange) > 25 && abs(axisRange) <= 250) {
        minY -= abs(minY) % 10.0
    } else if (abs(axisRange) > 250 && abs(axisRange) <= 2500) {
        minY -= abs(minY) % 100.0
    } else if (abs(axisRange) > 2500 && abs(axisRange) <= 25000) {
        minY -= abs(minY) % 1000.0
    } else if (abs(axisRange) > 25000) {
        minY -= abs(minY) % 10000.0
    }

    //获取刻度
    var steps = 1.0
    val min = 5.0
    // Same interval derivation as the overload that takes data: range divided by 4, then rounded
    // up to a step.
    var interval = Math.abs(Math.ceil((Math.abs(maxY - minY) / (min.minus(1)))))
    if (interval < 1) {
        interval = steps
    } else {
        var mod = interval % 10.0
        if (mod >= min.toInt() && maxY > 10.0) {
            steps = 10.0
            interval += steps.minus(mod)
        } else {
            mod = interval % 100.0
            if (mod >= 50.0 && maxY > 100.0) {
                steps = 100.0
                interval += steps.minus(mod)
            } else {
                mod = interval % 1000.0
                if (mod >= 500.0 && maxY > 1000.0) {
                    steps = 1000.0
                    interval += steps.minus(mod)
                } else {
                    mod = interval % 10000.0
                    if (mod >= 5000.0 && maxY > 10000.0) {
                        steps = 10000.0
                        interval += steps.minus(mod)
                    }
                }
            }
        }
    }

    val iMin = minY.toFloat()
    var tempMax = iMin
    var firstTopLabel = 0

    // tempMax becomes the first tick above maxY, so the top label is always at or above the
    // largest value.
    while (tempMax <= maxY) {
        if (tempMax == 0.toFloat()) {
            tempMax = 0f
        }
        tempMax += interval.toFloat()
        firstTopLabel++
    }
    // The axis is set from iMin, not the raw data minimum, so the lowered minimum appears as the
    // bottom label.
    axisLeft?.setLabelCount(firstTopLabel + 1)
    axisLeft?.setAxisMaximum(tempMax)
    axisLeft?.setAxisMinimum(iMin)
}
