// Stand-in for MPAndroidChart's YAxisRenderer (library not served): computes the y axis and draws its limit lines as
// plain lines; labels, grid and axis line are left to the placeholder drawing.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Path mRenderLimitLines = new Path();
    protected float[] mRenderLimitLinesBuffer = new float[2];

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        this.mYAxis = yAxis;
    }

    /**
     * This is empty in this stub, as are grid and axis line drawing; MPAndroidChart draws them.
     */
    @Override
    public void renderAxisLabels(Canvas c) {
    }

    @Override
    public void renderGridLines(Canvas c) {
    }

    @Override
    public void renderAxisLine(Canvas c) {
    }

    /**
     * This stub draws only the lines, unclipped; MPAndroidChart clips to the content area and also
     * draws each line's label.
     */
    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();
        if (limitLines == null) {
            return;
        }
        for (LimitLine l : limitLines) {
            if (!l.isEnabled()) {
                continue;
            }
            mRenderLimitLinesBuffer[0] = 0f;
            mRenderLimitLinesBuffer[1] = l.getLimit();
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mRenderLimitLines.reset();
            mRenderLimitLines.moveTo(mViewPortHandler.contentLeft(), mRenderLimitLinesBuffer[1]);
            mRenderLimitLines.lineTo(mViewPortHandler.contentRight(), mRenderLimitLinesBuffer[1]);
            c.drawPath(mRenderLimitLines, mLimitLinePaint);
        }
    }
}
