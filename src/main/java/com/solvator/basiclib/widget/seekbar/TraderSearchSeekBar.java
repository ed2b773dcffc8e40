/*
 * A two-thumb range selector drawn entirely on a Canvas: a title at top left, a "min-max" text
 * with a suffix at top right, a grey track, a highlighted segment between the thumbs, and the two
 * thumbs. Thumb positions are kept as pixel offsets from the left padding. onDraw converts them to
 * values in the min..max range that comes from XML attributes. onTouchEvent drags whichever thumb
 * is nearer the finger, keeps the thumbs ordered and spaced apart, then requests a redraw, so the
 * displayed values are refreshed only during drawing.
 */
package com.solvator.basiclib.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.LogUtils;

public class TraderSearchSeekBar extends View {

    public final static String TAG = TraderSearchSeekBar.class.getSimpleName();
    private Context mContext;
    private Paint  mPaint;
    //显示的文字
    private String mTitle;
    private String mSuffix;

    private float mMinValue;
    private float mMaxValue;

    /**
     * Values shown in the range text; they stay -1 until the first draw computes them from the
     * thumb positions.
     */
    private int mLeftValue = -1;
    private int mRightValue = -1;

    //文字颜色
    private int titleColor;
    private int rangeValueColor;
    private int seekLineColor;
    private int seekLineFocusColor;

    //文字大小
    private int mTextSize = 30;

    private int mTitleAndLineDivider = 30;

    private int mThumbRadius = 10;

    private int mLineHeight = 2;

    /**
     * Thumb positions are x offsets in pixels from the left padding edge, so 0 is the start of the
     * track and the content width is its end.
     */
    private float mLeftThumbPosition = 0;

    /**
     * -1 marks an unplaced thumb; drawRightThumb replaces it with the full content width on the
     * first draw.
     */
    private float mRightThumbPosition = -1;

    /**
     * Thickness of the ring drawn around each thumb; radius plus this value is also half the
     * minimum gap kept between the thumbs.
     */
    private int mThumbWidth = 1;

    public TraderSearchSeekBar(Context context) {
        this(context, null);
    }

    public TraderSearchSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TraderSearchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //颜色
        titleColor = getColor(R.color.color_333333);
        rangeValueColor = getColor(R.color.color_333333);
        seekLineColor = getColor(R.color.color_f3f3f3);
        seekLineFocusColor = getColor(R.color.color_ff6200);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.trader_search_seek_bar);
        // -1 acts as "not set", so the default 30 px text size is kept unless the attribute is
        // given.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.trader_search_seek_bar_textSize, -1);
        mSuffix = typedArray.getString(R.styleable.trader_search_seek_bar_suffix);
        mTitle = typedArray.getString(R.styleable.trader_search_seek_bar_title);
        // Both bounds default to 0, which makes every computed value 0 until the attributes are
        // set.
        mMaxValue = typedArray.getFloat(R.styleable.trader_search_seek_bar_maxValue, 0);
        mMinValue = typedArray.getFloat(R.styleable.trader_search_seek_bar_minValue, 0);
        typedArray.recycle();

        if (-1 != textSize) {
            mTextSize = textSize;
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    private void drawTitle(Canvas canvas) {
        mPaint.setColor(titleColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mTitle != null) {
            canvas.drawText(mTitle, getPaddingLeft(), mTextSize + getPaddingTop(), mPaint);
        }
    }

    private void drawRangeText(Canvas canvas) {
        mPaint.setColor(rangeValueColor);
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        int width = getMeasuredWidth()-getPaddingLeft()-getPaddingRight();
        // A position maps linearly onto mMinValue..mMaxValue and is truncated to int. For example,
        // position 250 on a width of 500 with a range of 0..100 gives 50.
        mLeftValue = (int) (mMinValue + mLeftThumbPosition/width*(mMaxValue - mMinValue));
        mRightValue = (int) (mMinValue + mRightThumbPosition/width*(mMaxValue - mMinValue));
        LogUtils.i("left value = " + mLeftValue + " right value = " + mRightValue);
        // Right-aligned at the right padding edge, on the same baseline as the title.
        canvas.drawText((mLeftValue + "-" + mRightValue + mSuffix), getMeasuredWidth() - getPaddingRight(), mTextSize + getPaddingTop(), mPaint);
    }

    private void drawBackLine(Canvas canvas) {
        // The track's top edge sits at the thumb center Y and extends mLineHeight pixels down.
        int top = getThumbCenterY();
        mPaint.setColor(seekLineColor);
        canvas.drawRect(getPaddingLeft(), top,
                getMeasuredWidth() - getPaddingRight(), top + mLineHeight, mPaint);
    }

    private void drawRangeLine(Canvas canvas) {
        int top = getThumbCenterY();
        mPaint.setColor(seekLineFocusColor);
        // Both ends add the left padding back because thumb positions are stored relative to it.
        canvas.drawRect(mLeftThumbPosition + getPaddingLeft(), top,
                mRightThumbPosition + getPaddingLeft(), top + mLineHeight, mPaint);
    }

    private void drawLeftThumb(Canvas canvas) {
        drawThumb(canvas,  mLeftThumbPosition+getPaddingLeft(), getThumbCenterY());
    }

    private void drawRightThumb(Canvas canvas) {
        if (mRightThumbPosition == -1) {
            mRightThumbPosition = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        }
        drawThumb(canvas, mRightThumbPosition+getPaddingLeft(), getThumbCenterY());
    }

    private void drawThumb(Canvas canvas, float centerX, float centerY) {
        // The outer circle in the text color is covered by a smaller white circle, which leaves a
        // ring mThumbWidth pixels thick.
        mPaint.setColor(getColor(R.color.main_text_color));
        canvas.drawCircle(centerX, centerY, mThumbRadius + mThumbWidth, mPaint);
        mPaint.setColor(getColor(R.color.white));
        mPaint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerY, mThumbRadius, mPaint);
    }

    /**
     * 获取color
     *
     * @param colorRes 颜色资源
     * @return 颜色值
     */
    private int getColor(final int colorRes) {
        return ResUtils.getColor(colorRes);
    }

    private int getThumbCenterY() {
        // With default values and no padding this is 0 + 30 + 30 + 10 / 2 = 65 pixels from the
        // top.
        return getPaddingTop() + mTextSize + mTitleAndLineDivider + mThumbRadius / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called first so the -1 placeholder is replaced before drawRangeText and drawRangeLine
        // read mRightThumbPosition; the final call draws the thumb on top of the highlighted
        // segment.
        drawRightThumb(canvas);

        drawTitle(canvas);

        drawRangeText(canvas);

        drawBackLine(canvas);

        drawRangeLine(canvas);

        drawLeftThumb(canvas);

        drawRightThumb(canvas);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default View measuring; the height is not derived from the text size or thumb size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getTotalLength(){
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        // Only move and up events reposition a thumb, yet the method returns true for every
        // action, including down, so the view keeps receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float leftAbs = Math.abs(currentX - getPaddingLeft() - mLeftThumbPosition);
                float rightAbs = Math.abs(currentX - getPaddingLeft() - mRightThumbPosition);
                float mLeftThumbBackup = mLeftThumbPosition;
                float mRightThumbBackup = mRightThumbPosition;
                // The thumb nearer the touch is the one that moves; on a tie the left thumb wins.
                boolean isLeftCloseToLeft = leftAbs <= rightAbs;
                // Touches at or left of the padding edge move nothing.
                if (currentX > getPaddingLeft()) {
                    if (isLeftCloseToLeft) {
                        mLeftThumbPosition = currentX - getPaddingLeft();
                    } else if (currentX - getPaddingLeft() > getTotalLength()) {
                        mRightThumbPosition = getTotalLength();
                    } else {
                        mRightThumbPosition = currentX - getPaddingLeft();
                    }

                    // A move that would put the left thumb at or past the right one restores both
                    // positions and skips the redraw.
                    if (mLeftThumbPosition >= mRightThumbPosition){
                        mLeftThumbPosition = mLeftThumbBackup;
                        mRightThumbPosition = mRightThumbBackup;
                        break;
                    }

                    float maxDistance = Math.abs(mLeftThumbPosition - mRightThumbPosition);
                    // Pushes the moved thumb back so the thumbs stay 2 * (10 + 1) = 22 pixels
                    // apart with the default sizes. For example, with the right thumb at 100 and
                    // the left dragged to 90, the distance is 10, so the left thumb becomes 78.
                    if (maxDistance <= (mThumbRadius + mThumbWidth) * 2) {
                        if (isLeftCloseToLeft) {
                            mLeftThumbPosition = mRightThumbPosition - (mThumbRadius + mThumbWidth) * 2;
                        } else {
                            mRightThumbPosition = mLeftThumbPosition + (mThumbRadius + mThumbWidth) * 2;
                        }
                    }
                    // Schedules onDraw, which recomputes the displayed values from the new
                    // positions.
                    postInvalidate();
                }

                break;
        }
        return true;
    }

}
