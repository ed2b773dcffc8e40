// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataSet (library not served): adds the highlight colour(s).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T>
        implements IBarLineScatterCandleBubbleDataSet<T> {
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected List<Integer> mHighLightColors;
    protected float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
    protected boolean mHighlightLineEnabled = true;
    protected float mOverflowCoordinateLineTopDy;
    protected float mOverflowCoordinateLineBottomDy;

    public BarLineScatterCandleBubbleDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** Highlight colour per entry index; the single highlight colour applies where the list has none. */
    public void setHighLightColors(List<Integer> colors) {
        mHighLightColors = colors;
    }

    public List<Integer> getHighLightColors() {
        return mHighLightColors;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = Utils.convertDpToPixel(width);
    }

    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    /** Whether the highlight line is drawn at all. */
    public void setHighlightLineEnabled(boolean enabled) {
        mHighlightLineEnabled = enabled;
    }

    public boolean isHighlightLineEnabled() {
        return mHighlightLineEnabled;
    }

    /** How far the highlight line reaches above the content when the chart lets it overflow. */
    public void setOverflowCoordinateLineTopDy(float dy) {
        mOverflowCoordinateLineTopDy = dy;
    }

    public float getOverflowCoordinateLineTopDy() {
        return mOverflowCoordinateLineTopDy;
    }

    /** How far the highlight line reaches below the content when the chart lets it overflow. */
    public void setOverflowCoordinateLineBottomDy(float dy) {
        mOverflowCoordinateLineBottomDy = dy;
    }

    public float getOverflowCoordinateLineBottomDy() {
        return mOverflowCoordinateLineBottomDy;
    }

    public int getHighLightColor(int index) {
        if (mHighLightColors == null || mHighLightColors.isEmpty()) {
            return mHighLightColor;
        }
        return mHighLightColors.get(index % mHighLightColors.size());
    }
}
