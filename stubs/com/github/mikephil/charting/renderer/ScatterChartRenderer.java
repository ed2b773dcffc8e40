// Stand-in for MPAndroidChart's ScatterChartRenderer (library not served): draws each visible scatter point as a plain
// circle of the set's colour and size.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ScatterChartRenderer extends LineScatterCandleRadarRenderer {
    protected ScatterDataProvider mChart;
    private final float[] mPixelBuffer = new float[2];

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData scatterData = mChart.getScatterData();
        if (scatterData == null) {
            return;
        }
        for (IScatterDataSet set : scatterData.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        // This stub always draws a filled circle of half the shape size. MPAndroidChart draws the
        // set's chosen scatter shape and its hole, and only over the visible x bounds.
        float radius = dataSet.getScatterShapeSize() / 2f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            mPixelBuffer[0] = e.getX();
            mPixelBuffer[1] = e.getY() * phaseY;
            trans.pointValuesToPixel(mPixelBuffer);
            if (!mViewPortHandler.isInBounds(mPixelBuffer[0], mPixelBuffer[1])) {
                continue;
            }
            mRenderPaint.setColor(dataSet.getColor(i));
            c.drawCircle(mPixelBuffer[0], mPixelBuffer[1], radius, mRenderPaint);
        }
    }

    /**
     * This is empty in this stub; MPAndroidChart draws the value labels.
     */
    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    /**
     * This is empty in this stub; MPAndroidChart draws highlight lines at each highlighted point.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
