/*
 * Draws a half-circle gauge across the top of the view. A base arc spans the whole upper
 * semicircle, a second arc over it covers mRatio of the 180 degrees starting from the left end,
 * and a white line marks where the two meet. setRatio and reset change the ratio and both arc
 * colors, then request a redraw. onDraw paints the base arc, the ratio arc and the pointer in that
 * order, so each lies on top of the one before. A small lookup cache for child views by id sits
 * alongside.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R
import kotlin.math.tan

/**
 * 持仓量占比扇形半圆
 */
class PositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val mProgressPaint = Paint()
    private val mBasePaint = Paint()
    /**
     * Fraction of the half circle, from 0 to 1, given to the ratio arc and the pointer; 0.5 splits
     * it evenly.
     */
    private var mRatio = 0.5f // 比例弧线及指针角度的比例
    private var mTopRatio = 0.5f

    init {
        mProgressPaint.color = Color.parseColor("#dcdcdc")
        mProgressPaint.strokeCap = Paint.Cap.SQUARE
        mProgressPaint.strokeWidth = ResUtils.getDimension2(R.dimen.x12)
        mProgressPaint.style = Paint.Style.STROKE
        mProgressPaint.isAntiAlias = true

        mBasePaint.color = Color.parseColor("#dcdcdc")
        mBasePaint.strokeCap = Paint.Cap.SQUARE
        mBasePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x12)
        mBasePaint.style = Paint.Style.STROKE
        mBasePaint.isAntiAlias = true
    }

    /**
     * The oval is the view's width wide and twice its height tall, so its upper half exactly fills
     * the view. It is inset by half the stroke width on every side so the thick stroke is not
     * clipped at the edges.
     */
    private fun drawBaseArc(canvas: Canvas?) {
        // 上半圆底色弧线
        val oval = RectF(mProgressPaint.strokeWidth / 2, mProgressPaint.strokeWidth / 2, width.toFloat() - mProgressPaint.strokeWidth / 2, 2 * height.toFloat() - mProgressPaint.strokeWidth / 2)
        // 从9点钟方向(180度)起顺时针画180度，即上半圆
        canvas?.drawArc(oval, 180f, 180f, false, mBasePaint)
    }

    // 画指针
    private fun drawPointer(canvas: Canvas?) {
        // 指针
        val pointerPaint = Paint()
        pointerPaint.color = Color.WHITE
        pointerPaint.strokeWidth = ResUtils.getDimension2(R.dimen.x12)
        pointerPaint.strokeCap = Paint.Cap.SQUARE
        pointerPaint.style = Paint.Style.STROKE

        // 超出边界时候  指针不显示
        if (mRatio >= 0.01 && mRatio <= 0.99) {
            // The pointer starts at bottom center and rises at mRatio*180 degrees from the left
            // horizontal, so it meets the top edge height/tan(angle) from center. Example: width
            // 200, height 100, mRatio 0.25 gives 45 degrees, tan 1, cx = 100 - 100 = 0; mRatio
            // 0.75 gives cx = 200. The 0.5 case goes straight up without dividing by tan of 90
            // degrees.
            val cx = if (mRatio < 0.5f) {
                (width / 2 - height / tan(Math.toRadians(mRatio * 180.0))).toFloat()
            } else if (mRatio == 0.5f) {
                (width / 2).toFloat()
            } else {
                (width / 2 + height / tan(Math.toRadians(180.0 - mRatio * 180.0))).toFloat()
            }
            canvas?.drawLine((width / 2).toFloat(), height.toFloat(), cx, 0f, pointerPaint)
        }
    }


    // 绘制比例弧线
    private fun drawRatioArc(canvas: Canvas?) {
        // Uses the same oval as the base arc so the two strokes coincide.
        val oval = RectF(mProgressPaint.strokeWidth / 2, mProgressPaint.strokeWidth / 2, width.toFloat() - mProgressPaint.strokeWidth / 2, 2 * height.toFloat() - mProgressPaint.strokeWidth / 2)
        val value = mRatio * 180
        // 从9点钟方向(180度)起顺时针画 mRatio * 180 度
        canvas?.drawArc(oval, 180f, value, false, mProgressPaint)
    }

    /**
     * Returns to an even split with both arcs in the same default color, so neither side stands
     * out.
     */
    fun reset() {
        mRatio = 0.5f
        mTopRatio = 0.5f
        mProgressPaint.color = Color.parseColor("#dcdcdc")
        mBasePaint.color = Color.parseColor("#dcdcdc")
        invalidate()
    }

    /**
     * Both paints switch away from the default color: color_f56262 for the arc covering mRatio,
     * and color_00b876 for the base arc showing through beyond it.
     */
    fun setRatio(ratio: Float, topRatio: Float) {
        mRatio = ratio
        mTopRatio = topRatio
        mProgressPaint.color = ResUtils.getColor(R.color.color_f56262)
        mBasePaint.color = ResUtils.getColor(R.color.color_00b876)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawBaseArc(canvas)
        drawRatioArc(canvas)
        drawPointer(canvas)

    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearCachedViews() {
        viewCache?.clear()
    }

    /**
     * Looks an id up with findViewById once and keeps the result in a lazily created map. A null
     * result is stored too, but it reads the same as a missing entry, so it is searched again on
     * the next call.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
