/*
 * Draws its text inside a round-cornered rectangle. The three public constructors pass everything
 * to one private constructor. backgroundColor is an Integer, and null selects an outline in
 * strokeColor instead of a fill. getSize and draw compute the same width: the text width plus
 * radius and padding on each side. The text is then drawn that far in from the left. The shared
 * Paint's colour and style are saved and restored, so later text on the line is unaffected.
 */
package com.solvator.basiclib.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a rounded tag: filled with the background color when one is given, else
 * outlined in the stroke color (the text color by default).
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private final int textColor;
    private final int radius;
    private final int padding;
    private final Integer backgroundColor;
    private final int strokeColor;

    public RoundBackgroundSpan(int textColor, int radius) {
        // No padding and no fill; the outline uses the text colour.
        this(textColor, radius, 0, null, textColor);
    }

    public RoundBackgroundSpan(int textColor, int radius, int strokeColor) {
        this(textColor, radius, 0, null, strokeColor);
    }

    public RoundBackgroundSpan(int textColor, int radius, int padding, int backgroundColor) {
        // strokeColor is set to the background colour here but is read only when backgroundColor
        // is null, which never happens with this constructor.
        this(textColor, radius, padding, backgroundColor, backgroundColor);
    }

    private RoundBackgroundSpan(int textColor, int radius, int padding, Integer backgroundColor, int strokeColor) {
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 40 px wide, radius 6 and padding 4 give 40 + 2 * (6 + 4) = 60, truncated
        // to an int.
        return (int) (paint.measureText(text, start, end) + 2 * (radius + padding));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float width = paint.measureText(text, start, end) + 2 * (radius + padding);
        // The rectangle spans the line's height less one pixel at the top and bottom.
        RectF rect = new RectF(x, top + 1, x + width, bottom - 1);
        if (backgroundColor != null) {
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setColor(strokeColor);
            // The outline uses the paint's current stroke width, which the span does not set.
            paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        // Starting radius + padding in from x leaves equal space on both sides within the measured
        // width.
        canvas.drawText(text, start, end, x + radius + padding, y, paint);
        // Restoring colour and style matters because the same Paint goes on to draw the rest of
        // the text.
        paint.setColor(color);
        paint.setStyle(style);
    }
}
