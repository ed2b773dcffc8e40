/*
 * Replaces how the right Y axis draws its limit lines. Each enabled line with a non-empty label
 * has that label right-aligned at the outer end of the axis label column, over a white rectangle.
 * The line runs from the content area's left edge up to the label's left edge. The label's right
 * end is the content right edge plus the axis x offset plus the width of the axis's longest label.
 * This lines limit labels up with the ends of the ordinary axis labels.
 */
package com.solvator.basiclib.widget.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class FMYAxisRightRenderer extends YAxisRenderer {

    public FMYAxisRightRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = mYAxis.getLimitLines();
        if (limitLines == null || limitLines.size() <= 0)
            return;
        float[] pts = mRenderLimitLinesBuffer;
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = mRenderLimitLines;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;
            String label = l.getLabel();
            if (label == null || label.equals(""))
                continue;

            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);

            mAxisLabelPaint.setStyle(l.getTextStyle());
            mAxisLabelPaint.setPathEffect(null);
            mAxisLabelPaint.setColor(l.getTextColor());
            mAxisLabelPaint.setTypeface(l.getTypeface());
            mAxisLabelPaint.setStrokeWidth(0.5f);
            mAxisLabelPaint.setTextSize(l.getTextSize());
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);

            // Text align is RIGHT, so this x is where the label ends, not where it starts.
            float labelright = mViewPortHandler.contentRight() + mYAxis.getXOffset();
            labelright = labelright + mAxisLabelPaint.measureText(mYAxis.getLongestLabel(mAxisLabelPaint));

            float textwordHeight = Utils.calcTextHeight(mAxisLabelPaint, "A");

            // Example: a letter height of 20 gives off = 8, so the baseline sits 8 + mYAxis.getYOffset()
            // below the line's y.
            float off=textwordHeight/2.5f;

            // Holds a vertical distance: how far the baseline sits below the limit's y.
            float labelleft = off + mYAxis.getYOffset();

            Rect bounds = new Rect();
            this.mAxisLabelPaint.getTextBounds(label, 0, label.length(), bounds);

            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.WHITE);
            // bounds.height() / 2 is integer division, so a 15px-high label uses 7. The white
            // rectangle extends 5px further above that half height and blanks what was already
            // drawn behind the text.
            RectF rect1 = new RectF(labelright - mAxisLabelPaint.measureText(label), pts[1] - bounds.height() / 2 - 5, labelright, pts[1] + bounds.height() / 2);
            c.drawRect(rect1, p);

            c.drawText(label, labelright, pts[1] + labelleft, this.mAxisLabelPaint);

            // draw the line
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mLimitLinePaint.setTypeface(l.getTypeface());

            limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            // Ends at the label's left edge so the line does not run through the text.
            limitLinePath.lineTo(labelright - mAxisLabelPaint.measureText(label), pts[1]);
            c.drawPath(limitLinePath, mLimitLinePaint);
            limitLinePath.reset();
        }
    }
}
