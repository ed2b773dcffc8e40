// Stand-in for MPAndroidChart's BarLineChartTouchListener (library not served): single-finger drag of the viewport and
// tap highlighting on a bar/line chart.
package com.github.mikephil.charting.listener;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private float mStartX;
    private float mStartY;
    private boolean mTouchEnabled = true;

    /**
     * The drag trigger distance is ignored in this stub; MPAndroidChart converts it from dp and
     * uses it as the drag threshold.
     */
    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        this.mMatrix = touchMatrix;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mTouchEnabled) {
            return true;
        }
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This stub uses a fixed 10-pixel threshold, not the distance passed to the
                // constructor.
                if (mChart.isDragEnabled() && (mTouchMode == DRAG || distance(event.getX(), mStartX, event.getY(), mStartY) > 10f)) {
                    mTouchMode = DRAG;
                    mLastGesture = ChartGesture.DRAG;
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(mChart.isDragXEnabled() ? event.getX() - mStartX : 0f,
                            mChart.isDragYEnabled() ? event.getY() - mStartY : 0f);
                    mMatrix = mChart.getViewPortHandler().refresh(mMatrix, mChart, true);
                }
                break;
            // This stub starts no fling deceleration and handles no pinch zoom, unlike
            // MPAndroidChart.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                endAction(event);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(h, e);
        return super.onSingleTapUp(e);
    }

    public Matrix getMatrix() {
        return mMatrix;
    }

    /**
     * This is empty in this stub; MPAndroidChart stops any running fling deceleration here.
     */
    public void stopDeceleration() {
    }

    /** Turns all touch handling on or off. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }
}
