/*
 * Draws one short bar per page in a row centered in the view, with the bar of the current page in
 * the selected color and the others in the unselected color. Setters that change sizes call
 * requestLayout, because they change the measured width; color setters only redraw. onPageSelected
 * wraps the position onto the bars, and the scroll, state and attach callbacks do nothing.
 */
package com.solvator.basiclib.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** a row of short lines, one per page, the current one in the selected color */
public class LineNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalCount;
    private int lineWidth;
    private int lineHeight;
    private int lineSpacing;
    private int selectedColor = 0xFFFFFFFF;
    private int unSelectedColor = 0x80FFFFFF;
    private int current;

    public LineNavigator(Context context) {
        super(context);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        requestLayout();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        requestLayout();
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        requestLayout();
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnSelectedColor(int color) {
        unSelectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = totalCount * lineWidth + Math.max(totalCount - 1, 0) * lineSpacing;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = totalCount * lineWidth + Math.max(totalCount - 1, 0) * lineSpacing;
        // Centers the row when the view is wider than the row. When it is narrower, left goes
        // negative and the row is cut off equally at both ends.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - lineHeight) / 2f;
        for (int i = 0; i < totalCount; i++) {
            paint.setColor(i == current ? selectedColor : unSelectedColor);
            float x = left + i * (lineWidth + lineSpacing);
            canvas.drawRect(x, top, x + lineWidth, top + lineHeight, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = totalCount == 0 ? 0 : position % totalCount;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
