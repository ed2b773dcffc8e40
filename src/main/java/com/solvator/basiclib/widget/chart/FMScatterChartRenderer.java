/*
 * Extends the scatter renderer so that entries carrying a String as their data object also get a
 * green box with that string written in black. drawDataSet runs the library's default drawing and
 * then drawLabel. drawLabel walks the chart's scatter data sets and limits each one to its visible
 * x-range. For each labelled entry it converts the value to pixels with that set's axis
 * transformer, then draws the box with its top-left corner at that point.
 */
package com.solvator.basiclib.widget.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class FMScatterChartRenderer extends ScatterChartRenderer {
    /**
     * Two-slot scratch buffer for one x,y point, overwritten in place by the value-to-pixel
     * transform.
     */
    private float[] mCirclesBuffer = new float[2];
    protected Paint mCirclePaintInner;

    public FMScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        super.drawDataSet(c, dataSet);

        drawLabel(c);
    }

    @Override
    public void drawExtras(Canvas c) {
        super.drawExtras(c);
    }

    protected void drawLabel(Canvas c) {
        // The text paint is created on first use and restyled on every call.
        if (this.mCirclePaintInner == null) {
            this.mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        this.mCirclePaintInner.setPathEffect(null);

        this.mCirclePaintInner.setColor(Color.BLACK);
        this.mCirclePaintInner.setStrokeWidth(1f);
        this.mCirclePaintInner.setTextSize(36);
        // Scaling y by the animator phase makes the boxes follow the points while the y animation
        // runs.
        float phaseY = this.mAnimator.getPhaseY();
        this.mCirclesBuffer[0] = 0.0F;
        this.mCirclesBuffer[1] = 0.0F;
        List<IScatterDataSet> dataSets = this.mChart.getScatterData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {
            IScatterDataSet dataSet = dataSets.get(i);
            Transformer trans = this.mChart.getTransformer(dataSet.getAxisDependency());
            this.mXBounds.set(this.mChart, dataSet);
            // mXBounds.min is the first visible entry index and range the count after it, so end
            // is inclusive.
            int end = this.mXBounds.range + this.mXBounds.min;

            for (int j = this.mXBounds.min; j <= end; ++j) {
                Entry e = dataSet.getEntryForIndex(j);
                // A missing entry stops the scan for this data set rather than skipping one index.
                if (e == null) {
                    break;
                }
                if (e.getData() != null && e.getData() instanceof String) {
                    String label = (String) e.getData();

                    this.mCirclesBuffer[0] = e.getX();
                    this.mCirclesBuffer[1] = e.getY() * phaseY;
                    trans.pointValuesToPixel(this.mCirclesBuffer);
                    Paint p = new Paint();
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(Color.GREEN);
                    // Fixed 300 by 100 pixel box, drawn right of and below the point whatever the
                    // text length.
                    RectF rectStr = new RectF(mCirclesBuffer[0], mCirclesBuffer[1], mCirclesBuffer[0] + 300, mCirclesBuffer[1] + 100);
                    c.drawRoundRect(rectStr, 2, 2, p);

                    // vertically center the text inside the box
                    Paint.FontMetrics fontMetrics = mCirclePaintInner.getFontMetrics();
                    float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
                    // Example: with top -38 and bottom 10 the total is 48 and offY is 14, so the
                    // baseline sits 14 below the box centre and the glyphs span from 24 above to
                    // 24 below it.
                    float offY = fontTotalHeight / 2 - fontMetrics.bottom;
                    float newY = rectStr.centerY() + offY;
                    c.drawText(label, rectStr.left, newY, this.mCirclePaintInner);
                }
            }
        }
    }
}
