/*
 * Maps values to pixels along a track inset by the 8dp thumb radius on each side; toX and toValue
 * are inverses over that track. setValue orders, clamps and snaps its two values, then reports
 * them with isFromUser false. On touch down the thumb nearer the touch is chosen. Each down and
 * move then clamps, snaps and moves that thumb, keeping minInterval from the other, and reports
 * isFromUser true. Start and stop of a drag are reported separately around these moves. Paint is
 * shared by the track, thumbs and text, so its colour and style are set before each draw.
 */
package com.solvator.basiclib.widget.seekbar.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Horizontal seek bar over [min, max] with one thumb (mode 1) or two thumbs (mode 2). With steps
 * above 0 the thumbs snap to (max - min) / steps; minInterval is the least gap between two thumbs.
 * The track is drawn in the default progress colour and the part between the thumbs (or left of
 * the single thumb) in the progress colour; each thumb shows its value in the indicator format.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private int steps = 0;
    /**
     * Defaults to two thumbs. In mode 1 only leftValue is drawn and moved, and rightValue is
     * ignored.
     */
    private int mode = 2;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private int progressColor = Color.DKGRAY;
    private int progressDefaultColor = Color.LTGRAY;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private OnRangeChangedListener listener;
    private boolean draggingLeft;
    private boolean dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(dp(11));
    }

    /**
     * If max is below min it is raised to min, giving a zero-width range. In that case toX puts
     * everything at the track start and snap returns values unchanged. Existing values are clamped
     * into the new range but not snapped.
     */
    public void setRange(int min, int max, float minInterval, int steps) {
        this.min = min;
        this.max = Math.max(min, max);
        this.minInterval = minInterval;
        this.steps = steps;
        leftValue = clamp(leftValue);
        rightValue = clamp(rightValue);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** 1: one thumb; 2: two thumbs. */
    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressDefaultColor(int color) {
        progressDefaultColor = color;
        invalidate();
    }

    public void setValue(float value) {
        // A single value becomes the left value, with max as the right one.
        setValue(value, max);
    }

    public void setValue(float leftValue, float rightValue) {
        // Arguments may arrive in either order. Example: min 0, max 100, steps 4 gives a step of
        // 25; setValue(70, 30) yields left 25 (30 / 25 = 1.2 rounds to 1) and right 75 (2.8 rounds
        // to 3).
        this.leftValue = snap(clamp(Math.min(leftValue, rightValue)));
        this.rightValue = snap(clamp(Math.max(leftValue, rightValue)));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp covers the thumb and its clearance, and the text size adds room for the value label
        // above it.
        int height = (int) (dp(24) + paint.getTextSize() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track's y sits 12dp above the bottom padding, leaving room below it for the 8dp
        // thumb radius.
        float y = getHeight() - getPaddingBottom() - dp(12);
        float thumbRadius = dp(8);
        float startX = getPaddingLeft() + thumbRadius;
        float endX = getWidth() - getPaddingRight() - thumbRadius;
        paint.setStrokeWidth(dp(3));
        paint.setColor(progressDefaultColor);
        canvas.drawLine(startX, y, endX, y, paint);
        // In mode 1 the highlighted part runs from min to the single thumb; in mode 2 it runs
        // between the two thumbs.
        float leftX = toX(mode == 1 ? min : leftValue);
        float rightX = toX(mode == 1 ? leftValue : rightValue);
        paint.setColor(progressColor);
        canvas.drawLine(leftX, y, rightX, y, paint);
        drawThumb(canvas, toX(leftValue), y, thumbRadius, leftValue);
        if (mode != 1) drawThumb(canvas, toX(rightValue), y, thumbRadius, rightValue);
    }

    private void drawThumb(Canvas canvas, float x, float y, float radius, float value) {
        // The thumb is a white disc ringed in the progress colour. The ring uses the 3dp stroke
        // width set in onDraw.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, paint);
        // The style goes back to FILL so the value text and the next frame's track are not drawn
        // as outlines.
        paint.setStyle(Paint.Style.FILL);
        String text = indicatorFormat.format(value);
        // The text is centred horizontally on the thumb and its baseline sits 4dp above the
        // thumb's top.
        canvas.drawText(text, x - paint.measureText(text) / 2, y - radius - dp(4), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // The touch position is clamped and snapped for every action, so a move past either end
        // pins the thumb at min or max.
        float value = snap(clamp(toValue(event.getX())));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb. Example: left 20, right 80, touch at 50 moves the
                // left thumb. When both thumbs share one value, the left thumb is always taken.
                draggingLeft = mode == 1 || Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                dragging = true;
                // Asks the parent not to intercept, so a scrolling container does not take over a
                // horizontal drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The dragging flag makes stop-tracking fire only for a gesture that began with
                // DOWN here, and only once.
                if (dragging) {
                    dragging = false;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            // The left thumb may not pass rightValue - minInterval. Example: right 60, interval
            // 10, drag to 70 keeps left at 50.
            leftValue = mode == 1 ? value : Math.min(value, rightValue - minInterval);
        } else {
            // The right thumb may not pass leftValue + minInterval.
            rightValue = Math.max(value, leftValue + minInterval);
        }
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float snap(float value) {
        if (steps <= 0 || max <= min) return value;
        float step = (max - min) / steps;
        // Example: min 0, max 100, steps 10 gives a step of 10; 37 becomes min + round(3.7) * 10 =
        // 40.
        return min + Math.round((value - min) / step) * step;
    }

    private float toX(float value) {
        float radius = dp(8);
        float startX = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - startX;
        // Example: no padding, width 216 px at density 1 gives startX 8 and a track 200 wide;
        // value 25 of 0 to 100 maps to 8 + 0.25 * 200 = 58.
        return max <= min ? startX : startX + (value - min) / (max - min) * width;
    }

    private float toValue(float x) {
        float radius = dp(8);
        float startX = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - startX;
        // x outside the track gives values outside [min, max]; onTouchEvent clamps them
        // afterwards. Before layout, when the width is zero, this returns min.
        return width <= 0 ? min : min + (x - startX) / width * (max - min);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
