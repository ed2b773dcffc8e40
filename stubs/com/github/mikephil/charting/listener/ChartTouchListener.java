// Stand-in for MPAndroidChart's ChartTouchListener (library not served): gesture state shared by the chart touch
// listeners, highlight on touch, gesture start/end callbacks, and the fork's touch-mode listener.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int X_ZOOM = 2;
    public static final int Y_ZOOM = 3;
    public static final int PINCH_ZOOM = 4;
    public static final int POST_ZOOM = 5;
    public static final int ROTATE = 6;

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected int mTouchMode = NONE;
    protected TouchModeChangeListener mTouchModeChangeListener;
    protected Highlight mLastHighlighted;
    protected GestureDetector mGestureDetector;
    protected T mChart;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public void startAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, mLastGesture);
        }
    }

    public void endAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, mLastGesture);
        }
    }

    public Highlight getLastHighlighted() {
        return mLastHighlighted;
    }

    public void setLastHighlighted(Highlight high) {
        mLastHighlighted = high;
    }

    public int getTouchMode() {
        return mTouchMode;
    }

    /** Sets the touch mode, e.g. to start placing a free marker. */
    public void setTouchMode(int touchMode) {
        mTouchMode = touchMode;
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    public TouchModeChangeListener getTouchModeChangeListener() {
        return mTouchModeChangeListener;
    }

    public void setTouchModeChangeListener(TouchModeChangeListener listener) {
        mTouchModeChangeListener = listener;
    }

    /** Highlights h, or clears the highlight when h is null or equals the last one. */
    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
    }

    protected static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    /** Told when the touch mode changes around free markers, when a marker's edit state is toggled, and of taps on empty chart. */
    public interface TouchModeChangeListener {
        void touchModeChange(int mode, IFreeMarker freeMarker, boolean isLongPress);

        void clickToEnediable(int mode, IFreeMarker freeMarker, boolean isEditable);

        void clickEmpty(float clickX, float clickY);
    }
}
