/*
 * Draws one filled triangle spanning the whole view, rebuilding its path on each draw from the
 * current width, height and direction. The color and direction setters invalidate, so a change
 * shows at the next draw. The paint keeps the Paint default color until setColor is called.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** a filled triangle across the view: pointing down by default, up with direction 1 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * 0 by default; any value other than 1 points down.
     */
    private int direction;

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    /** a marker's pointer: 12dp wide and 6dp high unless its layout gives a size */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default under wrap_content, fits it within an at-most limit and
        // takes an exact layout size; on a density of 3 the default is 36 by 18 px.
        setMeasuredDimension(resolveSize(Math.round(12 * dp), widthMeasureSpec), resolveSize(Math.round(6 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The path is reused between draws, so it is reset or earlier triangles would pile up.
        path.reset();
        if (direction == 1) {
            // Direction 1 puts the base along the bottom edge and the apex at the top center.
            path.moveTo(0, h);
            path.lineTo(w, h);
            path.lineTo(w / 2f, 0);
        } else {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2f, h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
