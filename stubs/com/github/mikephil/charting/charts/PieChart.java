// Stand-in for MPAndroidChart's PieChart (library not served): keeps its pie data and settings; a tap highlights the
// slice under the touch angle. Drawing is the chart placeholder.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mDrawCenterText = true;
    private boolean mRotateEnabled = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = 0xffffffff;
    private float mEntryLabelTextSize;
    private int mHoleColor = 0xffffffff;
    private boolean mDrawSlicesUnderHole = false;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawOverMinAngle;
    private float mMinDrawAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        // The library's calcMinMax also computes the slice angles; this stub only refreshes the
        // data.
        mData.notifyDataChanged();
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.restrainViewPort(getExtraLeftOffset(), getExtraTopOffset(), getExtraRightOffset(),
                getExtraBottomOffset());
    }

    /** The slice whose angle range holds the touch, measured clockwise from the top around the content centre. */
    @Override
    protected Highlight getHighlight(float x, float y) {
        // The library maps the touch angle after subtracting the chart's rotation angle and uses
        // the drawn slice angles; this stub ignores rotation and any minimum draw angle, and gives
        // each slice a sweep in proportion to its absolute value.
        IPieDataSet set = mData.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            return null;
        }
        RectF content = mViewPortHandler.getContentRect();
        double angle = Math.toDegrees(Math.atan2(y - content.centerY(), x - content.centerX())) + 90.0;
        if (angle < 0) {
            angle += 360.0;
        }
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        if (total == 0f) {
            return null;
        }
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, e.getY(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    public float getYChartMin() {
        return 0;
    }

    @Override
    public float getYChartMax() {
        return 0;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /**
     * The library converts this size from dp to pixels and applies it to the label paint; this
     * stub stores the raw value.
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Whether slices below the minimum angle are drawn at that angle. */
    public void setDrawOverMinAngle(boolean drawOverMinAngle) {
        mDrawOverMinAngle = drawOverMinAngle;
    }

    /** The smallest angle a slice is drawn with, in degrees. */
    public void setMinDrawAngle(float minDrawAngle) {
        mMinDrawAngle = minDrawAngle;
    }
}
