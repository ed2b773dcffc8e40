/*
 * Draws a pill-shaped background behind the text. The outline is first filled with a blurred OUTER
 * mask for a soft halo and then traced with a thin stroke, before the TextView draws its own text
 * on top. init builds the paints once, and onDraw rebuilds the path from the current size on every
 * pass, inset by padding on all sides.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.componentuser.R;

public class BlurMaskFilterView extends AppCompatTextView {
    private Paint strokePaint;
    private Paint fillPaint;
    private Path path;
    private RectF rect;
    private int cornerRadius;//圆角弧度
    private int padding;//内补丁，防止蒙版超出画布范围被切割掉

    public BlurMaskFilterView(Context context) {
        super(context);
        init();
    }

    public BlurMaskFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlurMaskFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        cornerRadius = DisplayUtils.dip2px(getContext(), 17);
        padding = DisplayUtils.dip2px(getContext(), 5);
        // BlurMaskFilter is not applied under hardware acceleration, so this view is rendered in
        // software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint = new Paint();
        fillPaint.setColor(ResUtils.getColor(R.color.user_color_feefe5));
        // OUTER blur paints only the fuzzy halo outside the shape and nothing inside it. The blur
        // radius is half the corner radius, using integer division.
        fillPaint.setMaskFilter(new BlurMaskFilter(cornerRadius / 2, BlurMaskFilter.Blur.OUTER));
        strokePaint = new Paint();
        strokePaint.setColor(ResUtils.getColor(R.color.user_color_ffd2b2));
        strokePaint.setStyle(Paint.Style.STROKE);
        // This is integer division: at density 1 it yields 0, which Paint draws as a hairline, and
        // at density 3 it yields 1 px.
        strokePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(), 1) / 2);
        path = new Path();
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() == View.VISIBLE) {
            int p = padding;
            path.reset();
            path.moveTo(cornerRadius + p, p);
            path.lineTo(getWidth() - cornerRadius-p, p);
            // The right cap spans the full inner height but is only 2 * cornerRadius wide. The
            // ends are true semicircles only when height - 2 * padding equals 2 * cornerRadius,
            // which is 44 dp with the 17 dp and 5 dp values; otherwise they are half-ellipses.
            rect.set(getWidth() - cornerRadius * 2 - p, p, getWidth() - p, getHeight() - p);
            LogUtils.d("blurMaskFilterView: " + rect.toString());
            // Starting at -90 puts the arc's start at the top-center of rect, the point where the
            // top line ended, so no joining segment is added. Sweeping 180 degrees ends the arc at
            // the bottom edge.
            path.arcTo(rect, -90, 180);
            path.lineTo(cornerRadius + p, getHeight() - p);
            rect.set(p, p, cornerRadius * 2 + p, getHeight() - p);
            // Sweeps from bottom-center around the left side back to (cornerRadius + p, p), the
            // path's start point, so the stroke closes without close().
            path.arcTo(rect, 90, 180);
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
            LogUtils.d("blurMaskFilterView: " + rect.toString());
        }
        // Called last so the text is drawn above the shape.
        super.onDraw(canvas);
    }
}
