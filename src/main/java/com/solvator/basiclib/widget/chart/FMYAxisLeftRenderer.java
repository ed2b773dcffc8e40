/*
 * Replaces how the left Y axis draws its limit lines. Each enabled line with a non-empty label
 * gets a filled box in the line's colour at the left, with the label text inside it. The line
 * itself is then drawn from the box's right edge to the content area's right edge. Lines without a
 * label are skipped entirely, so neither box nor line appears for them. The base renderer's path
 * and point buffer are reused and reset between lines.
 */
package com.solvator.basiclib.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class FMYAxisLeftRenderer extends YAxisRenderer {
    public FMYAxisLeftRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> limitLines = mYAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        // Only the y slot matters; x stays 0, and the transformer turns both into pixel values for
        // the limit.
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
            Utils.calcTextHeight(this.mLimitLinePaint, label);
            // Left edge of the box: the axis x offset plus the line's own x offset.
            float labelleft = mAxis.getXOffset() + l.getXOffset();
            l.getLineWidth();
            l.getYOffset();

            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);

            mAxisLabelPaint.setStyle(l.getTextStyle());
            mAxisLabelPaint.setPathEffect(null);
            mAxisLabelPaint.setColor(l.getTextColor());
            mAxisLabelPaint.setTypeface(l.getTypeface());
            mAxisLabelPaint.setStrokeWidth(0.5f);
            mAxisLabelPaint.setTextSize(l.getTextSize());
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);

            // Example: where 1dp is 2px, rightoff is 10 and off is 4, so a label 60px wide and
            // 16px tall gets a box 80px wide and 24px tall centred on the line.
            int padding = 5;
            Rect bounds = new Rect();
            float off = Utils.convertDpToPixel(2f);
            float rightoff = Utils.convertDpToPixel((float) padding);
            mAxisLabelPaint.getTextBounds(label, 0, label.length(), bounds);
            float qw = this.mAxisLabelPaint.measureText(label);
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setTypeface(Typeface.DEFAULT_BOLD);
            p.setColor(l.getLineColor());
            RectF box = new RectF(labelleft, pts[1] - bounds.height() / 2f - off, qw + labelleft + rightoff * 2, pts[1] + bounds.height() / 2f + off);
            c.drawRect(box, p);
            // Baseline at the line's y plus half the text height; the text starts one padding in
            // from the box's left edge.
            c.drawText(label, labelleft + rightoff, pts[1] + bounds.height() / 2f, this.mAxisLabelPaint);


            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mLimitLinePaint.setTypeface(l.getTypeface());


            // the line starts right after the label box
            limitLinePath.moveTo(labelleft + box.width(), pts[1]);
            limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1]);
            c.drawPath(limitLinePath, mLimitLinePaint);
            // Resetting after each drawPath keeps the next line from redrawing earlier segments.
            limitLinePath.reset();
        }
    }
}
