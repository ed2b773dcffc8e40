// Stand-in for MPAndroidChart's ScatterDataSet (library not served): shape, size and hole settings of scatter points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> implements IScatterDataSet {
    private float mShapeSize = 15f;
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    private float mScatterShapeHoleRadius = 0f;
    private int mScatterShapeHoleColor = ColorTemplate.COLOR_NONE;
    private boolean mShapeStrokeEnabled;
    private boolean mScatterShapeHighLight;
    private int mScatterShapeHighLightHoleColor = ColorTemplate.COLOR_NONE;
    private int mScatterShapeHighLightStrokeColor = ColorTemplate.COLOR_NONE;
    private boolean mShapeHighLightStrokeEnabled;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    /**
     * This stub only stores the enum. The library's setScatterShape instead installs the matching
     * shape renderer, which getShapeRenderer returns.
     */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    public void setScatterShapeHoleRadius(float holeRadius) {
        mScatterShapeHoleRadius = holeRadius;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mScatterShapeHoleRadius;
    }

    public void setScatterShapeHoleColor(int holeColor) {
        mScatterShapeHoleColor = holeColor;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mScatterShapeHoleColor;
    }

    /** Whether a highlighted point is drawn with its own highlight shape. */
    public void setScatterShapeHighLight(boolean highLight) {
        mScatterShapeHighLight = highLight;
    }

    public boolean isScatterShapeHighLight() {
        return mScatterShapeHighLight;
    }

    public void setScatterShapeHighLightHoleColor(int color) {
        mScatterShapeHighLightHoleColor = color;
    }

    public int getScatterShapeHighLightHoleColor() {
        return mScatterShapeHighLightHoleColor;
    }

    public void setGetScatterShapeHighLightStrokeColor(int color) {
        mScatterShapeHighLightStrokeColor = color;
    }

    public int getScatterShapeHighLightStrokeColor() {
        return mScatterShapeHighLightStrokeColor;
    }

    public void setShapeHighLightStrokeEnabled(boolean enabled) {
        mShapeHighLightStrokeEnabled = enabled;
    }

    public boolean isShapeHighLightStrokeEnabled() {
        return mShapeHighLightStrokeEnabled;
    }

    /** Whether the shape is drawn as an outline instead of filled. */
    public void setShapeStrokeEnabled(boolean enabled) {
        mShapeStrokeEnabled = enabled;
    }

    public boolean isShapeStrokeEnabled() {
        return mShapeStrokeEnabled;
    }
}
