/*
 * Draws a text label on a chart as a callout: a small triangle whose tip sits on the anchor point,
 * joined to a rounded box below it that holds the text. The label size is measured from the text
 * at construction and again on every setStringText. drawContent converts the anchor from chart
 * values to pixels and stores the box and text rectangles, which onClick later hit-tests. In edit
 * mode, filled circles with drag and delete icons sit on two box corners; tapping the delete
 * circle removes the marker from the chart and tapping the text reports it to the listener.
 */
package com.solvator.basiclib.widget.chart.markerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.BitmapUtil;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.BaseLineFreeMarker;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Description:自由绘制Marker例子
 */

public class DrawTextMarker extends BaseLineFreeMarker {

    private static final float CIRCLERADIUS =  Utils.convertDpToPixel(7f);//圆半径
    private static final int OFFSET = 7;//间隔
    private static final int TRIANGLEOFFSET = 6;//小三角距离
    private static final int ARCWIDTH = 10;//圆弧宽度
    private static final int EXTRAHEIGHT = 5;//增加的高度
    private static final int RADIUSOFFSET = 2;//两个圆之间的差
    private static final int STROKEWIDTH = (int) Utils.convertDpToPixel(1);//笔触宽度
    private static final int TEXTSIZE = (int) Utils.convertSpToPixel(12);//文字大小
    private CombinedChart mChart;
    private float mCircleRadius;//圆半径大小
    private float mStrokeWidth;
    private float mTextSize;
    /**
     * Both rectangles are rewritten on every drawContent and read by onClick, so taps are tested
     * against the most recently drawn position.
     */
    private RectF mRectF;//画矩形
    private RectF mTextRectF;//计算文字位置
    private String mStringText;
    private Context mContext;
    private Paint mCirclePaint;//圆画笔
    /**
     * Label size in pixels, recomputed whenever the text changes; isInBound and drawContent size
     * the box from it.
     */
    private int mWidth;//宽度
    private int mHeight;//高度
    private int mTextWidth;//文字宽度
    private int mTextHeight;//文字高度
    private Bitmap mDragBitmap;//拖拽
    private Bitmap mDeleteBitmap;//删除
    private OnClickTextListener mOnClickTextListener;


    public DrawTextMarker(Context context,CombinedChart combinedChart,int viewPortHandlerID) {
        this(context,combinedChart,viewPortHandlerID,"AA");
    }

    public DrawTextMarker(Context context,CombinedChart combinedChart,int viewPortHandlerID,String text) {
        super(IFreeMarker.FreeMarkerType.Text, viewPortHandlerID);
        mContext = context;
        mStringText = text;
        mChart = combinedChart;
        mCircleRadius = CIRCLERADIUS;
        mRectF = new RectF();
        mTextRectF = new RectF();


        // Both icons are scaled to a square of side 2 × (int)(radius − RADIUSOFFSET). At a density
        // of 1, the 7 px radius gives 10 px icons, leaving a 2 px ring of circle around each.
        mDragBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.text_move);
        mDragBitmap = BitmapUtil.zoomImg(mDragBitmap, (int)(mCircleRadius - RADIUSOFFSET) * 2, (int)(mCircleRadius - RADIUSOFFSET) * 2);

        mDeleteBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.text_delete);
        mDeleteBitmap = BitmapUtil.zoomImg(mDeleteBitmap, (int)(mCircleRadius - RADIUSOFFSET) * 2, (int)(mCircleRadius - RADIUSOFFSET) * 2);

        // initPaint must run first because caclueWidthAndHeight measures with the text size it
        // sets on mLinePaint.
        initPaint();
        caclueWidthAndHeight();
    }

    /**
     * Width adds an OFFSET margin on each side and one circle diameter; height adds two OFFSET
     * margins, EXTRAHEIGHT for the triangle and one radius. At a density of 1, with 20×10 px text
     * and a 7 px radius, this gives width 20+14+14 = 48 and height 10+14+5+7 = 36.
     */
    private void caclueWidthAndHeight() {
        mTextWidth = Utils.calcTextWidth(mLinePaint, mStringText);
        mTextHeight = Utils.calcTextHeight(mLinePaint, mStringText);
        mHeight = mTextHeight + (int)(Utils.convertDpToPixel(OFFSET) * 2) + (int)Utils.convertDpToPixel(EXTRAHEIGHT) + (int)mCircleRadius;
        mWidth = mTextWidth + (int)(Utils.convertDpToPixel(OFFSET) * 2) + (int)mCircleRadius * 2;
    }

    private void initPaint() {
        mStrokeWidth = STROKEWIDTH;
        mTextSize = TEXTSIZE;
        mLinePaint.setStyle(Paint.Style.STROKE);
        //设置线条宽度
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mLinePaint.setTextSize(mTextSize);

        // Copies mLineColor once, so the handle circles keep the color in effect at construction.
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(mLineColor);
        mCirclePaint.setStrokeWidth(mStrokeWidth);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean isInBound(float posX, float posY, Transformer transformer) {
        MPPointF mpPointF = getLeftPoint();
        if (mpPointF == null) {
            return false;
        }
        MPPointD mpPointD = transformer.getPixelForValues(mpPointF.x, mpPointF.y);
        if (mpPointD.x - getWidth() / 2 <= posX + 1 && mpPointD.x + getWidth() / 2 >= posX - 1
                && mpPointD.y <= posY  && mpPointD.y + getHeight() >= posY) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isInLeftBound(float posX, float posY, Transformer transformer) {
        // Left and right checks both use the same whole-label rectangle.
        return isInBound(posX, posY, transformer);
    }

    @Override
    public boolean isInRightBound(float posX, float posY, Transformer transformer) {
        return isInBound(posX, posY, transformer);
    }

    @Override
    public void drawContent(Canvas canvas, Transformer trans) {
        MPPointF leftPoint = getLeftPoint();
        if (leftPoint == null) {
            return;
        }
        MPPointD mpPointD = trans.getPixelForValues(leftPoint.x, leftPoint.y);//转换当前坐标点
        mPath.reset();
        // Restored because the previous draw left the width at 0 for the text.
        mLinePaint.setStrokeWidth(mStrokeWidth);
        float top = (float) (mpPointD.y + Utils.convertDpToPixel(EXTRAHEIGHT));
        float left = (float) (mpPointD.x - Utils.convertDpToPixel(TRIANGLEOFFSET));
        float right = (float) (mpPointD.x + Utils.convertDpToPixel(TRIANGLEOFFSET));
        // The box is inset by one radius on each side and at the bottom, so the corner circles
        // stay within the label size. With the 48×36 example and anchor (x, y), it runs from x−17
        // to x+17 horizontally and from y+5 to y+29 vertically.
        mRectF.set((float) mpPointD.x - mWidth / 2 + mCircleRadius,
                top, (float) mpPointD.x + mWidth / 2 - mCircleRadius,
                (float) mpPointD.y + mHeight - mCircleRadius);
        // The outline runs from the triangle's right base to the tip, back to the left base, then
        // around the box. It ends at its starting point because the box top equals the triangle's
        // base line.
        mPath.moveTo(right, top);//小三角右
        mPath.lineTo((float) mpPointD.x,(float) mpPointD.y); //小三角中
        mPath.lineTo(left, top);//小三角左
        mPath.lineTo(mRectF.left, mRectF.top);//左上角起点
        mPath.lineTo(mRectF.left, mRectF.bottom);//左底部
        mPath.lineTo(mRectF.right, mRectF.bottom);//右底部
        mPath.lineTo(mRectF.right, mRectF.top);//右上角
        mPath.lineTo(right, mRectF.top);//起点
        // Cleared afterwards because the same paint then draws the text; a width of 0 gives
        // hairline strokes for the stroke-style paint.
        mLinePaint.setPathEffect(new CornerPathEffect(5));   //这里是拐角弧度
        canvas.drawPath(mPath, mLinePaint);
        mLinePaint.setPathEffect(null);
        mLinePaint.setStrokeWidth(0);
        // In the example, the text box spans x−10 to x+10 with its baseline at y+19, so the text
        // is centered horizontally in the box.
        mTextRectF.set(mRectF.left + Utils.convertDpToPixel(OFFSET),
                mRectF.bottom - Utils.convertDpToPixel(OFFSET)- 3 - mTextHeight,
                mRectF.left + Utils.convertDpToPixel(OFFSET) + mTextWidth,
                mRectF.bottom - Utils.convertDpToPixel(OFFSET)- 3);
        //绘制文字
        canvas.drawText(mStringText, mTextRectF.left, mTextRectF.bottom, mLinePaint);
        if (isEditEnable()) {
            canvas.drawCircle(mRectF.left, mRectF.bottom, mCircleRadius, mCirclePaint);
            canvas.drawBitmap(mDragBitmap, mRectF.left - mCircleRadius + RADIUSOFFSET, mRectF.bottom - mCircleRadius + RADIUSOFFSET, null);
            canvas.drawCircle(mRectF.right, mRectF.top, mCircleRadius, mCirclePaint);
            canvas.drawBitmap(mDeleteBitmap, mRectF.right - mCircleRadius + RADIUSOFFSET, mRectF.top - mCircleRadius + RADIUSOFFSET, null);
        }
    }

    @Override
    public boolean onClick(float accurateX, float accurateY, Transformer transformer) {
        if (getLeftPoint() == null) {
            return false;
        }
        if (isEditEnable()) {
            mTouchPoint.x = accurateX;
            mTouchPoint.y = accurateY;
            mTemporaryPoint.x = mRectF.right;
            mTemporaryPoint.y = mRectF.top;
            if (PointUtils.isInCircle(mTouchPoint, mTemporaryPoint, mCircleRadius)) {
                // The marker is removed before onClickDelete runs, so the listener receives a
                // marker that is already detached.
                mChart.getOtherMarkers().remove(this);
                if (mOnClickTextListener != null) {
                    mOnClickTextListener.onClickDelete(this);
                }
                return false;
            } else if (mTextRectF.contains(accurateX, accurateY)) {
                if (mOnClickTextListener != null) {
                    mOnClickTextListener.onClickText(mStringText);
                }
                return false;
            }
            return super.onClick(accurateX, accurateY, transformer);
        } else {
            return super.onClick(accurateX, accurateY, transformer);
        }
    }

    public interface OnClickTextListener {
        void onClickText(String text);

        void onClickDelete(DrawTextMarker drawTextMarker);
    }

    public void setOnClickTextListener(OnClickTextListener clickTextListener) {
        mOnClickTextListener = clickTextListener;
    }

    public String getStringText() {
        return mStringText;
    }

    public void setStringText(String stringText) {
        // Only the measured size changes here; the rectangles catch up on the next drawContent.
        mStringText = stringText;
        caclueWidthAndHeight();
    }
}
