/*
 * Implements MPAndroidChart's gesture callbacks for one source chart. Gesture start and end, drag,
 * scale and fling each copy the source's horizontal scale and translation to every destination
 * chart. Long press, taps and the end of deceleration only forward. Each callback then hands the
 * event to the optional outer listener, so callers keep their own gesture handling through
 * setOnChartGestureListener.
 */
package com.solvator.basiclib.widget.chart.kchart.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Keeps linked charts on the same viewport: whenever the source chart is dragged, scaled or
 * flung, its touch matrix is copied to every destination chart. Every gesture is also passed on
 * to the outside listener, when one is set.
 */
public class ChartLinkageListener implements OnChartGestureListener {

    private final Chart srcChart;
    private final Chart[] dstCharts;
    private OnChartGestureListener outListener;

    public ChartLinkageListener(Chart srcChart, Chart[] dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.outListener = listener;
    }

    /**
     * Only X scale and X translation are copied; each destination keeps its own Y scale and
     * translation, so linked charts pan and zoom together horizontally but keep their own vertical
     * range.
     */
    private void syncCharts() {
        Matrix srcMatrix = srcChart.getViewPortHandler().getMatrixTouch();
        float[] srcValues = new float[9];
        srcMatrix.getValues(srcValues);
        for (Chart dst : dstCharts) {
            // A null entry in the array is skipped.
            if (dst == null) continue;
            // Works on a copy of the destination's matrix and hands it to refresh, which applies
            // it and, with true as the last argument, redraws that chart.
            Matrix dstMatrix = new Matrix(dst.getViewPortHandler().getMatrixTouch());
            float[] dstValues = new float[9];
            dstMatrix.getValues(dstValues);
            dstValues[Matrix.MSCALE_X] = srcValues[Matrix.MSCALE_X];
            dstValues[Matrix.MTRANS_X] = srcValues[Matrix.MTRANS_X];
            dstMatrix.setValues(dstValues);
            dst.getViewPortHandler().refresh(dstMatrix, dst, true);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        syncCharts();
        if (outListener != null) {
            outListener.onChartGestureStart(me, lastPerformedGesture);
        }
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        syncCharts();
        if (outListener != null) {
            outListener.onChartGestureEnd(me, lastPerformedGesture);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        if (outListener != null) {
            outListener.onChartLongPressed(me);
        }
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        // Taps move no viewport, so they only forward.
        if (outListener != null) {
            outListener.onChartDoubleTapped(me);
        }
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        if (outListener != null) {
            outListener.onChartSingleTapped(me);
        }
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        syncCharts();
        if (outListener != null) {
            outListener.onChartFling(me1, me2, velocityX, velocityY);
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
        if (outListener != null) {
            outListener.onChartScale(me, scaleX, scaleY);
        }
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
        if (outListener != null) {
            outListener.onChartTranslate(me, dX, dY);
        }
    }

    @Override
    public void onChartStopDeceleration() {
        if (outListener != null) {
            outListener.onChartStopDeceleration();
        }
    }
}
