// Stand-in for the chart library fork's LineFreeMarker (library not served): a vertical or horizontal line through one
// value point; a touch within a few dp of the line hits it.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class LineFreeMarker extends BaseLineFreeMarker {
    private final Chart<?> mChart;

    public LineFreeMarker(Chart<?> chart, FreeMarkerType type, int lineColor) {
        super(type, lineColor);
        mChart = chart;
    }

    @Override
    public boolean isInBound(float posX, float posY, Transformer transformer) {
        if (getLeftPoint() == null) {
            return false;
        }
        MPPointD px = transformer.getPixelForValues(getLeftPoint().x, getLeftPoint().y);
        float slop = Utils.convertDpToPixel(8f);
        if (mType == FreeMarkerType.Vertical) {
            return Math.abs(px.x - posX) <= slop;
        }
        return Math.abs(px.y - posY) <= slop;
    }

    @Override
    public boolean isInLeftBound(float posX, float posY, Transformer transformer) {
        return isInBound(posX, posY, transformer);
    }

    @Override
    public boolean isInRightBound(float posX, float posY, Transformer transformer) {
        return isInBound(posX, posY, transformer);
    }
}
