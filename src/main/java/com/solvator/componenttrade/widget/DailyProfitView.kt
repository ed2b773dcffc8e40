/*
 * Draws a five-column daily profit bar chart. setData or clearData replaces the shared profit list
 * and invalidates the view. onDraw then recomputes the column pitch and label height, paints the
 * tinted grid bands and axis through drawGrid, and either draws one bar with amount and date
 * labels per entry through drawProfitBars or, when the list is empty, a "-/-" placeholder under
 * each column. Positive bars grow up from a zero line and negative bars hang down from it, all
 * scaled against the largest absolute profit. The drawing passes share textPaint and barPaint, so
 * each pass sets the style it needs before it draws.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.DailyProfitModel

class DailyProfitView : View {

    /**
     * Pixel height of the "-/-" bounds, measured in onDraw with whatever textPaint settings were
     * last left; the axis and grid sit this much plus y10 above the bottom edge, leaving room for
     * the date row.
     */
    private var textHeight = 0
    /**
     * Recomputed in every onDraw as the distance between the left edges of neighbouring columns,
     * not the empty gap between them.
     */
    private var columnSpacing = 0f //圆柱之间的间距
    /**
     * Paints the bars and, inside drawGrid, the lower grid band; its colour is overwritten for
     * each bar.
     */
    private val barPaint = Paint()
    private val gridFillPaint = Paint()
    private val textPaint = Paint()
    private val axisPaint = Paint()
    /**
     * Owned copy of the last setData list; bars are drawn in its order, one per entry.
     */
    private val profitList = arrayListOf<DailyProfitModel>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = ResUtils.getColor(R.color.color_999999)
            textSize = ResUtils.getDimension2(R.dimen.x16)
            textAlign = Paint.Align.LEFT
        }
        barPaint.apply {
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = ResUtils.getDimension2(R.dimen.x1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        gridFillPaint.apply {
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = ResUtils.getDimension2(R.dimen.x1)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        axisPaint.apply {
            strokeCap = Paint.Cap.SQUARE
            strokeWidth = ResUtils.getDimension2(R.dimen.x2)
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.parseColor("#F7F7F7")
        }
    }

    /**
     * Empties the data and redraws, which brings back the placeholder row.
     */
    fun clearData(){
        profitList.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 每列的间距
        columnSpacing = (width - ResUtils.getDimension2(R.dimen.x40)*5) / 4f+ResUtils.getDimension2(R.dimen.x40)
        val rect = Rect()
        // Measured before any drawing because drawGrid and drawProfitBars both place the axis
        // relative to textHeight.
        textPaint.getTextBounds("-/-", 0, 3, rect)

        textHeight = rect.height()

        drawGrid(canvas)
        // drawProfitBars reads the last element of a sorted list, so it may only run with at least
        // one entry.
        if (profitList.isNotEmpty()){
            drawProfitBars(canvas)
        }else{
            // Empty state: a "-/-" placeholder at each column's left edge, with its baseline on
            // the view's bottom edge.
            for (i in 0..4) {
                textPaint.apply {
                    typeface = Typeface.DEFAULT
                    textSize = ResUtils.getDimension2(R.dimen.y16)
                    isFakeBoldText = false
                    textAlign = Paint.Align.LEFT
                    color = Color.parseColor("#999999")
                }
                canvas?.drawText("-/-", i * columnSpacing,
                    height.toFloat() , textPaint)
            }
        }
    }

    /**
     * 日收益条形图
     */
    private fun drawProfitBars(canvas: Canvas?) {
        // The absolute values are sorted so the last one is the largest magnitude, which sets full
        // bar height for either sign.
        val valueList = arrayListOf<Double>()
        profitList.forEach {
            valueList.add(Math.abs(it.profit))
        }
        valueList.sort()
        val maxValue = valueList[valueList.size - 1]
        for (i in profitList.indices) {
            var barHeightRatio: Double = 0.0
            // All-zero data would divide by zero here, so every bar gets zero height instead.
            if (maxValue == 0.0) {
                barHeightRatio = 0.0
            } else {
                // Profits 30 and -60 give maxValue 60 and ratios 0.5 and 1.0 from ArithUtils.div
                // (called with 2 as its last argument), so the bars are 0.5 × x60 and x60 tall.
                barHeightRatio =
                    Math.abs(ArithUtils.div(profitList[i].profit, maxValue, 2))
            }
            // 根据比率乘以柱形最大高度
            val barHeight = barHeightRatio.toFloat() * ResUtils.getDimension2(R.dimen.x60)
            val barRect = RectF()
            // Uses the same pitch as drawGrid, so bar i sits on grid column i.
            barRect.left = (columnSpacing * i.toFloat())
            barRect.right = (columnSpacing * i.toFloat()) + ResUtils.getDimension2(R.dimen.x40)
            if (profitList[i].profit >= 0) {
                // 正值条形图，从底部向上绘制
                barPaint.color = Color.parseColor("#00945F")
                // The zero line lies textHeight + y10 + y60 above the bottom, on the boundary
                // between the two grid bands.
                barRect.top =
                    (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60)) - barHeight).toFloat()
                barRect.bottom =
                    (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60))).toFloat()
            } else {
                // 负值条形图，从顶部向下绘制
                barPaint.color = Color.parseColor("#DD5555")
                // Negative bars start at the same zero line and reach down into the lower band
                // toward the axis.
                barRect.top =
                    (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60))).toFloat()
                barRect.bottom =
                    (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60)) + barHeight).toFloat()
            }
            canvas?.drawRect(barRect, barPaint)
            // The amount colour follows the sign; a profit of exactly zero gets a neutral colour,
            // while its zero-height bar takes the positive branch above.
            if (profitList[i].profit > 0) {
                textPaint.apply {
                    this.color = Color.parseColor("#00945F")
                }
            } else if (profitList[i].profit < 0) {
                textPaint.apply {
                    this.color = Color.parseColor("#DD5555")
                }
            } else {
                textPaint.apply {
                    this.color = Color.parseColor("#333333")
                }
            }
            // 收益金额文本
            textPaint.typeface =
                Typeface.createFromAsset(context.assets, "fonts/dinot_medium_ttf.ttf")
            textPaint.isFakeBoldText = true
            textPaint.textSize = ResUtils.getDimension2(R.dimen.y20)
            // Edge columns align their text to the view edge so the label stays inside the view; a
            // single entry takes this i == 0 branch. The baseline sits y8 above barRect.top, which
            // for a negative bar is the zero line.
            if (i == 0) {
                textPaint.textAlign = Paint.Align.LEFT
                canvas?.drawText(
                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(profitList[i].profit),
                    0.toFloat(),
                    barRect.top - ResUtils.getDimension2(R.dimen.y8),
                    textPaint
                )
            } else if (i == profitList.size - 1) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(
                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(profitList[i].profit),
                    width.toFloat(),
                    barRect.top - ResUtils.getDimension2(R.dimen.y8),
                    textPaint
                )
            } else {
                // Middle labels are centred on the column's left edge plus y20.
                textPaint.textAlign = Paint.Align.CENTER
                canvas?.drawText(
                    DoubleUtil.addDollarUnitOf2DecimalAndSetComma(profitList[i].profit),
                    columnSpacing * i.toFloat() +
                            ResUtils.getDimension2(R.dimen.y20),
                    barRect.top - ResUtils.getDimension2(R.dimen.y8),
                    textPaint
                )
            }

            // Resets to the small regular style, which the date row uses and the next onDraw's
            // textHeight measurement inherits.
            textPaint.typeface = Typeface.DEFAULT
            textPaint.textSize = ResUtils.getDimension2(R.dimen.y16)
            textPaint.isFakeBoldText = false
            textPaint.color = Color.parseColor("#999999")
            // 日期文本
            if (i == 0) {
                textPaint.textAlign = Paint.Align.LEFT
                // Dates share the bottom row, with their baseline y2 above the bottom edge, and
                // follow the same edge-alignment rule as the amounts.
                canvas?.drawText(
                    profitList[i].date, 0.toFloat(),
                    (height - ResUtils.getDimension2(R.dimen.y2)),
                    textPaint
                )
            } else if (i == profitList.size - 1) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(
                    profitList[i].date, width.toFloat(),
                    (height - ResUtils.getDimension2(R.dimen.y2)),
                    textPaint
                )
            } else {
                textPaint.textAlign = Paint.Align.CENTER
                canvas?.drawText(
                    profitList[i].date,
                    columnSpacing * i.toFloat() +
                            ResUtils.getDimension2(R.dimen.y20),
                    (height - ResUtils.getDimension2(R.dimen.y2)),
                    textPaint
                )
            }
        }
    }

    /**
     * 标尺
     */
    private fun drawGrid(canvas: Canvas?) {
        // The grid is drawn before the bars so the bars paint over it. barPaint takes a
        // translucent form of the negative-bar colour here, and gridFillPaint a translucent form
        // of the positive colour.
        barPaint.style = Paint.Style.FILL
        barPaint.color = Color.parseColor("#1ADD5555")
        gridFillPaint.style = Paint.Style.FILL
        gridFillPaint.color = Color.parseColor("#1A00945F")
        // Always five columns, whatever the number of entries.
        for (i in 0..4) {

            // Lower band: y60 tall, from the zero line down to the axis, behind the negative bars.
            canvas?.drawRect(
                (columnSpacing * i.toFloat()),
                (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60))).toFloat(),
                (columnSpacing * i.toFloat()) + ResUtils.getDimension2(R.dimen.x40),
                (height - (textHeight + ResUtils.getDimension2(R.dimen.y10))).toFloat(),
                barPaint
            )

            // Upper band: another y60 directly above the zero line, behind the positive bars.
            canvas?.drawRect(
                (columnSpacing * i.toFloat()),
                (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60) + ResUtils.getDimension2(R.dimen.y60))).toFloat(),
                (columnSpacing * i.toFloat()) + ResUtils.getDimension2(R.dimen.x40),
                (height - (textHeight + ResUtils.getDimension2(R.dimen.y10)+ResUtils.getDimension2(R.dimen.y60))).toFloat(),
                gridFillPaint
            )
        }
        // Axis line along the bottom of the lower band, just above the date row.
        canvas?.drawLine(
            0f,
            (height - (textHeight + ResUtils.getDimension2(R.dimen.y10))).toFloat(),
            width.toFloat(),
            (height - (textHeight + ResUtils.getDimension2(R.dimen.y10))).toFloat(),
            axisPaint
        )
    }

    /**
     * Replaces the shown entries with a copy of dailyList's elements and schedules a redraw; later
     * adds or removes on dailyList do not reach the chart.
     */
    fun setData(dailyList: ArrayList<DailyProfitModel>) {
        profitList.clear()
        profitList.addAll(dailyList)
        invalidate()
    }
}
