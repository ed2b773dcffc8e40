/*
 * Draws one horizontal bar whose length is the share of firstValue plus secondValue in totalValue,
 * scaled to a width capped at 100dp and at the measured width. setData stores the three values and
 * triggers a new layout. onMeasure converts them to pixel widths and shrinks the view to the bar.
 * onDraw paints the firstValue part in the background paint and the remainder in the accent paint.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo
import net.lucode.hackware.magicindicator.buildins.UIUtil

class ScoreView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint()
    private val progressPaint = Paint()

    private var barHeight: Float = ResUtils.getDimension(R.dimen.y20)
    private var maxWidth = UIUtil.dip2px(context, 100.0).toFloat()
    private var totalWidth: Float = 0f
    private var leftWidth: Float = 0f
    private var rightWidth: Float = 0f
    private var firstValue: Float = 0f
    private var secondValue: Float =0f
    private var totalValue: Float = 0f

    init {
        bgPaint.color = ResUtils.getColor(R.color.color_576780)
        bgPaint.style = Paint.Style.FILL
        progressPaint.color = ResUtils.getColor(R.color.color_ff7241)
        progressPaint.style = Paint.Style.FILL


    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalWidth>0){
            // The accent segment runs from leftWidth to the measured width, which onMeasure set to
            // totalWidth, so it covers the secondValue share.
            val canvasLeftRect = RectF(leftWidth,0f,measuredWidth.toFloat()  ,barHeight)
            canvas.drawRect(canvasLeftRect, progressPaint)
            canvas.drawRect(RectF(0f,0f,canvasLeftRect.left,barHeight), bgPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cap only ever shrinks: once a narrower measure lowers maxWidth, later wider measures
        // keep the smaller value.
        if (maxWidth> measuredWidth){
            maxWidth=measuredWidth.toFloat()
        }
        // When the sum, total or width is not positive, the default measurement stays and the
        // widths keep their previous values, which start at 0 so nothing is drawn.
        if (firstValue+secondValue<=0 || totalValue<=0 || maxWidth<=0){
            return
        }
        // For first 30, second 20, total 100 and maxWidth 300px, this gives totalWidth 150,
        // leftWidth 90 and rightWidth 60.
        totalWidth = (firstValue+secondValue)*1.0f/totalValue*maxWidth
        leftWidth = firstValue*1.0f/(firstValue+secondValue)*totalWidth
        rightWidth = secondValue*1.0f/(firstValue+secondValue)*totalWidth
        if (totalWidth>0){
            setMeasuredDimension(totalWidth.toInt(), barHeight.toInt())
        }
    }

    fun setData(info: ScoreItemInfo) {
        firstValue=info.getFirstValue().toFloat()
        secondValue=info.getSecondValue().toFloat()
        totalValue=info.getTotalValue().toFloat()
        // requestLayout is needed because the widths are derived only in onMeasure; invalidate
        // alone would redraw with the old widths.
        requestLayout()
        invalidate()
    }
}
