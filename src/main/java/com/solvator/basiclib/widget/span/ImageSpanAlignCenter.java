/*
 * Replaces ImageSpan's drawing to centre the drawable vertically on the text. The middle between
 * the font's ascent and descent is used as the centre. Sizing is left to ImageSpan.
 */
package com.solvator.basiclib.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** an ImageSpan drawn centered on the text line */
public class ImageSpanAlignCenter extends ImageSpan {

    public ImageSpanAlignCenter(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y 100, ascent -30 and descent 8 put the text's middle at 100 + (-22 /
        // 2) = 89. A drawable 20 high then starts at 79 and ends at 99.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        // Saving and restoring the canvas keeps the translation from shifting the text drawn after
        // the span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
