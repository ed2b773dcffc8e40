package com.solvator.basiclib.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable behind its text (stretched to the text's width and line height, at least the
 * drawable's own bounds), then the text centered on it in the given color.
 */
public class BackgroundSpan extends ReplacementSpan {

    private final Drawable background;
    private final String text;
    private final int textColor;

    public BackgroundSpan(Drawable background, String text, int textColor) {
        this.background = background;
        this.text = text;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = (int) Math.ceil(paint.measureText(text, start, end));
        if (background != null) {
            width = Math.max(width, background.getBounds().width());
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = getSize(paint, text, start, end, null);
        if (background != null) {
            background.setBounds((int) x, top, (int) x + width, bottom);
            background.draw(canvas);
        }
        int color = paint.getColor();
        paint.setColor(textColor);
        float textWidth = paint.measureText(text, start, end);
        canvas.drawText(text, start, end, x + (width - textWidth) / 2, y, paint);
        paint.setColor(color);
    }
}
