/*
 * Draws a vertical four-step progress indicator: a column of numbered rings joined by short
 * connector lines, each with a label to its right and a check bitmap at the right edge for
 * completed steps. The constructor loads the labels, colors, sizes and bitmap once. onDraw
 * recomputes every position from circleDiameter on each pass. setStep is the only input that
 * changes what is drawn. Steps numbered up to step use the active colors and later ones the
 * inactive or lighter colors, while width is used only to right-align the bitmap.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentuser.R;

public class ApplyStatusView extends View {

    /**
     * Must match the length of labels, because onDraw reads labels[i - 1] for i from 1 up to this
     * count.
     */
    private static final int STEP_COUNT = 4;

    private Paint circlePaint;
    private final Paint textPaint;
    private int width;
    private int height;
    private int activeColor;
    private int inactiveColor;
    private int innerCircleColor;
    private int darkTextColor;
    private int lightTextColor;
    private int circleDiameter;
    private int strokeWidth;
    /**
     * One-based count of completed steps. 0 or less draws every step inactive, and STEP_COUNT or
     * more draws them all active.
     */
    private int step = 1;
    private Bitmap selectIcon;
    private String[] labels;

    public ApplyStatusView(Context context) {
        this(context, null);
    }

    public ApplyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labels = new String[]{
                context.getString(R.string.apply_status1),
                context.getString(R.string.apply_status2),
                context.getString(R.string.apply_status3),
                context.getString(R.string.apply_status4)
        };
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeColor = ContextCompat.getColor(context, R.color.main_color_orange);
        inactiveColor = ContextCompat.getColor(context, R.color.grainsboro);
        innerCircleColor = ContextCompat.getColor(context, R.color.white);
        darkTextColor = ContextCompat.getColor(context, R.color.color_333333);
        lightTextColor = ContextCompat.getColor(context, R.color.color_999999);

        circleDiameter = DisplayUtils.dip2px(context, 40);

        selectIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_select);

        textPaint.setColor(darkTextColor);
        textPaint.setTextSize(DisplayUtils.dip2px(context, 18));
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint.setColor(activeColor);
        strokeWidth = DisplayUtils.dip2px(context, 4);
        circlePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = circleDiameter / 2;
        for (int i = 1; i <= STEP_COUNT; i++) {
            // Centers sit three radii apart, starting one radius down: with r = 20 they fall at
            // 20, 80, 140 and 200, so the whole column needs 11 radii (220) of height.
            int y = (i * 3 - 2) * radius;

            int color = (i <= step) ? activeColor : inactiveColor;
            circlePaint.setColor(color);

            // The ring is a filled disc in the step color that the white disc drawn below cuts
            // out, leaving a band strokeWidth thick.
            canvas.drawCircle(radius, y, radius, circlePaint);

            if (i != STEP_COUNT) {
                // Runs from the bottom of this ring (y + r) to y + 2r, which is exactly the top of
                // the next ring at (y + 3r) - r. It uses the 4 dp stroke width set on circlePaint
                // and the same color as the ring.
                canvas.drawLine(radius, y + radius, radius, y + radius * 2, circlePaint);
            }

            // This reassigns the shared paint, so the next iteration must set the ring color again
            // before drawing.
            circlePaint.setColor(innerCircleColor);
            canvas.drawCircle(radius, y, radius - strokeWidth, circlePaint);

            // ascent is negative, so subtracting the mean of descent and ascent moves the baseline
            // down until the glyphs are centered on y. The same baseline is reused for the label
            // and the bitmap.
            int textY = (int) (y - ((textPaint.descent() + textPaint.ascent()) / 2));
            int numberColor = (i <= step) ? activeColor : darkTextColor;
            textPaint.setColor(numberColor);
            // Set again on every pass because the label drawing below switches the shared paint to
            // LEFT.
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(i + "", radius, textY, textPaint);

            int labelColor = (i <= step) ? darkTextColor : lightTextColor;
            textPaint.setColor(labelColor);
            textPaint.setTextAlign(Paint.Align.LEFT);

            // The label starts at x = 3r, one radius to the right of the ring's outer edge.
            canvas.drawText(labels[i - 1], radius * 3, textY, textPaint);

            if (i <= step) {
                // Right-aligned using width from onMeasure or onSizeChanged, with its bottom
                // resting on the text baseline.
                canvas.drawBitmap(selectIcon, width - selectIcon.getWidth(), textY - selectIcon.getHeight(), circlePaint);
            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        invalidate();
    }

    /**
     * No range check is made; see the step field for how values outside 1..STEP_COUNT render.
     */
    public void setStep(int step) {
        this.step = step;
        invalidate();
    }
}
