// Stand-in for MPAndroidChart's XAxisRenderer (library not served): computes the x axis; drawing is left to the
// placeholder. Keeps the fork's flag for labels centred between entries.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;
    private boolean mLabelsCentered;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.mXAxis = xAxis;
    }

    /** Draws the labels centred between x entries. */
    public void setLabelsCentered(boolean centered) {
        mLabelsCentered = centered;
    }

    public boolean isLabelsCentered() {
        return mLabelsCentered;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
    }

    @Override
    public void renderGridLines(Canvas c) {
    }

    @Override
    public void renderAxisLine(Canvas c) {
    }

    @Override
    public void renderLimitLines(Canvas c) {
    }
}
