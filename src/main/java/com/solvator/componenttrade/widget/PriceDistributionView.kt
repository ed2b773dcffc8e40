/*
 * Draws a strip of vertical tick lines, one per sell or buy price, placed along the width by where
 * each price falls between the lowest and highest price given. The minimum, maximum and current
 * price appear as labels along the bottom. setPriceData turns the prices into x positions once and
 * invalidates. onDraw only reads those positions and picks one of three layouts: an even 25-line
 * grid when there are no positions, a single line at the left edge when every price is equal, or
 * the colored ticks plus labels. All line drawing shares mLinePaint, so each drawing helper sets
 * its color, width and style before use.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R

/**
 * 依附于流水图下方  显示点位均匀
 */
class PriceDistributionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {

    private val mLinePaint = Paint()
    private val mTextPaint = Paint()
    private var mMaxPrice: Double = 0.0 // 最大价格
    private var mMinPrice: Double = 0.0 // 最小价格
    private var mCurrentRealPrice: Double = 0.0 // 当前实时价格

    // 卖单与买单价格对应的横坐标
    private var mSaleList = ArrayList<Double>()
    private var mBuyList = ArrayList<Double>()
    /**
     * Decimal places used whenever a price is formatted for a label.
     */
    private var mDigits = 2

    init {
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL_AND_STROKE
        mTextPaint.color = ResUtils.getColor(R.color.color_999999)
        mTextPaint.textSize = ResUtils.getDimension2(R.dimen.x24)

        mLinePaint.color = ResUtils.getColor(R.color.color_dcdcdc)
        mLinePaint.strokeCap = Paint.Cap.SQUARE
        mLinePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        mLinePaint.style = Paint.Style.FILL
        mLinePaint.isAntiAlias = true
    }

    /**
     * 绘制当前价格
     */
    private fun drawCurrentPriceLabel(canvas: Canvas?) {
        // The current price gets no label when it equals either end, since the min or max label
        // already shows that value.
        if (mCurrentRealPrice == mMinPrice || mCurrentRealPrice == mMaxPrice) {
            return
        }

        // x of the current price on the same scale as the ticks: (price - min) * width / (max -
        // min). Example: min 10, max 20, width 500 and price 14 give 200.
        val oneWidth = (mCurrentRealPrice - mMinPrice) / ((mMaxPrice - mMinPrice) / measuredWidth.toDouble())
        val minPriceWidth = mTextPaint.measureText(DoubleUtil.formatDecimal(mMinPrice, mDigits))
        val maxPriceWidth = mTextPaint.measureText(DoubleUtil.formatDecimal(mMaxPrice, mDigits))
        val currentWidth = mTextPaint.measureText(DoubleUtil.formatDecimal(mCurrentRealPrice, mDigits))
        // Center alignment is left on the paint afterwards; onDraw sets its own alignment before
        // each of its labels.
        mTextPaint.textAlign = Paint.Align.CENTER
        // If the centered text would run into the min label, its center moves to minPriceWidth +
        // currentWidth, which leaves a gap of half its width after the min label; the next branch
        // mirrors this against the max label on the right.
        if (oneWidth - currentWidth / 2 < minPriceWidth) {// 居中绘制左侧对齐超出左侧  左侧对齐绘制左侧最小值
            canvas?.drawText(DoubleUtil.formatDecimal(mCurrentRealPrice, mDigits), minPriceWidth + currentWidth, height.toFloat() - 10, mTextPaint)
        } else if (oneWidth + currentWidth / 2 > measuredWidth - maxPriceWidth) { //右侧对齐超出右侧  右侧对齐绘制右侧最大值
            canvas?.drawText(DoubleUtil.formatDecimal(mCurrentRealPrice, mDigits), measuredWidth - maxPriceWidth - currentWidth, height.toFloat() - 10, mTextPaint)
        } else { // 其它正常居中绘制
            canvas?.drawText(DoubleUtil.formatDecimal(mCurrentRealPrice, mDigits), oneWidth.toFloat(), height.toFloat() - 10, mTextPaint)
        }

    }


    // 绘制买方点位分布
    private fun drawBuyMarkers(canvas: Canvas?) {
        mLinePaint.color = ResUtils.getColor(R.color.color_00b876)
        mLinePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        mLinePaint.style = Paint.Style.STROKE
        // Each entry is already an x position in pixels; the tick runs from the y68 dimension up
        // to the top edge.
        for (i in 0 until mBuyList.size) {
            val markWidth = mBuyList[i].toFloat()
            canvas?.drawLine(markWidth, ResUtils.getDimension2(R.dimen.y68), markWidth, 0f, mLinePaint)
        }

    }

    // 当最大点位等于最小点位时，绘制单线
    private fun drawSinglePriceLine(canvas: Canvas?) {
        // 卖点多于买点则为红色，否则为绿色
        if (mSaleList.size > mBuyList.size) {
            mLinePaint.color = ResUtils.getColor(R.color.color_f56262)
        } else {
            mLinePaint.color = ResUtils.getColor(R.color.color_00b876)
        }
        mLinePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        mLinePaint.style = Paint.Style.STROKE
        // With equal min and max every price maps to the left edge, so the one line is drawn at x
        // = 0.
        canvas?.drawLine(0f, ResUtils.getDimension2(R.dimen.y68), 0f, 0f, mLinePaint)
    }

    // 显示没数据时候的空点位图
    private fun drawGrid(canvas: Canvas?) {
        mLinePaint.color = ResUtils.getColor(R.color.color_dcdcdc)
        mLinePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x2)
        mLinePaint.style = Paint.Style.FILL
        (0..24).forEach {
            // it / (25 / width) spaces the lines width/25 apart from x = 0. With width 500 they
            // fall at 0, 20, ..., 480, so none is drawn at the right edge.
            val markWidth = (it.toDouble() / (25.toDouble() / measuredWidth.toDouble())).toFloat()
            canvas?.drawLine(markWidth, ResUtils.getDimension2(R.dimen.y68), markWidth, 0f, mLinePaint)
        }
    }

    // 绘制卖点位分布
    private fun drawSaleMarkers(canvas: Canvas?) {
        mLinePaint.color = ResUtils.getColor(R.color.color_f56262)
        mLinePaint.strokeWidth = ResUtils.getDimension2(R.dimen.x1)
        mLinePaint.style = Paint.Style.STROKE
        for (i in 0 until mSaleList.size) {
            val markWidth = mSaleList[i].toFloat()
            canvas?.drawLine(markWidth, ResUtils.getDimension2(R.dimen.y68), markWidth, 0f, mLinePaint)
        }

    }

    /**
     * Only the positions are cleared; min, max and current price stay as they were, and the empty
     * lists make onDraw show the grid.
     */
    fun clearData() {
        mSaleList.clear()
        mBuyList.clear()
        invalidate()
    }

    // currentRealPrice 当前价格，digits 小数位数
    fun setPriceData(saleList: ArrayList<Double>, buyList: ArrayList<Double>,
                     currentRealPrice: Double, digits: Int) {
        mCurrentRealPrice = currentRealPrice
        mDigits = digits
        val allPriceArray = ArrayList<Double>()
        allPriceArray.addAll(saleList)
        allPriceArray.addAll(buyList)

        allPriceArray.sort()
        // The sorted union's first and last entries give the range. At least one price across both
        // lists is required, because indexing an empty list throws.
        mMinPrice = allPriceArray[0]
        mMaxPrice = allPriceArray[allPriceArray.size - 1]
        mSaleList.clear()
        mBuyList.clear()
        if (saleList.isNotEmpty()) {
            for (i in 0 until saleList.size) {
                // Positions use measuredWidth at the time of this call, so they line up only after
                // the view is measured and are not recomputed on resize. A width of 0 makes every
                // position 0. When min equals max this divides zero by zero and yields NaN, but
                // onDraw then takes the single-line path and never reads these values.
                val nowWidth = (saleList[i] - mMinPrice) / ((mMaxPrice - mMinPrice) / measuredWidth.toDouble())
                mSaleList.add(nowWidth)
            }
        }
        if (buyList.isNotEmpty()) {
            for (i in 0 until buyList.size) {
                val nowWidth = (buyList[i] - mMinPrice) / ((mMaxPrice - mMinPrice) / measuredWidth.toDouble())
                mBuyList.add(nowWidth)
            }
        }
        invalidate()

    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (mSaleList.isEmpty() && mBuyList.isEmpty()) {  // 没有点 绘制空点
            drawGrid(canvas)
        } else {
            if (mMinPrice == mMaxPrice) { // 最大最小价格相同 绘制单线
                drawSinglePriceLine(canvas)
                // Alignment is set before every label because drawCurrentPriceLabel leaves the
                // paint centered.
                mTextPaint.textAlign = Paint.Align.LEFT
                canvas?.drawText(DoubleUtil.formatDecimal(mMinPrice, mDigits), 0f, height.toFloat() - 10, mTextPaint)
            } else {

                // 点多的一方先绘制，点少的一方后绘制在上层
                if (mSaleList.size > mBuyList.size) {
                    drawSaleMarkers(canvas)
                    drawBuyMarkers(canvas)
                } else {
                    drawBuyMarkers(canvas)
                    drawSaleMarkers(canvas)
                }


                mTextPaint.textAlign = Paint.Align.LEFT // 左侧对齐
                canvas?.drawText(DoubleUtil.formatDecimal(mMinPrice, mDigits), 0f, height.toFloat() - 10, mTextPaint)

                mTextPaint.textAlign = Paint.Align.RIGHT // 右侧对齐
                // Right-aligned at x = width so the max label ends flush with the right edge.
                canvas?.drawText(DoubleUtil.formatDecimal(mMaxPrice, mDigits), width.toFloat(), height.toFloat() - 10, mTextPaint)

                // Drawn last because it positions itself against the widths of the min and max
                // labels.
                drawCurrentPriceLabel(canvas)//绘制实时位置


            }


        }

    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearCachedViews() {
        viewCache?.clear()
    }

    /**
     * Same lazily created id-to-view cache as described for PositionView; null lookups are retried
     * on each call.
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
