/*
 * Draws a 6 by 4 grid whose cell index is the hour, and turns each tap into a toggle of that hour
 * in a sorted list. selects is the shared state: setSelects replaces it, onTouchEvent adds or
 * removes one hour, and onDraw reads it to colour each cell. Listeners receive a fresh ArrayList
 * copy, so changing that list does not alter the view's selection.
 */
package com.solvator.basiclib.widget.timeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the 24 hours of a day (4 rows of 6). Tapping an hour toggles it; the listener receives
 * the selected hours in ascending order after every change.
 */
public class SelectTimeView extends View {

    private static final int COLUMNS = 6;
    private static final int ROWS = 4;

    /**
     * Sorted ascending after every change made through setSelects or a tap.
     */
    private final List<Integer> selects = new ArrayList<>();
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISelectChangeListener listener;

    public interface ISelectChangeListener {
        void selectChange(List<Integer> selectList);
    }

    public SelectTimeView(Context context) {
        this(context, null);
    }

    public SelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the size 12 follow the user's font scale, as an sp
        // unit would.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSelectChangeListener(ISelectChangeListener listener) {
        this.listener = listener;
    }

    public void setSelects(List<Integer> hours) {
        selects.clear();
        if (hours != null) {
            selects.addAll(hours);
            Collections.sort(selects);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP, where
            // the toggle happens.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            // Clamping keeps a release outside the view on the nearest edge cell. At width 600, a
            // release at x=450 gives column 4, and any y beyond the height gives row 3.
            int column = Math.max(0, Math.min(COLUMNS - 1, (int) (event.getX() * COLUMNS / getWidth())));
            int row = Math.max(0, Math.min(ROWS - 1, (int) (event.getY() * ROWS / getHeight())));
            // Boxed as Integer so that remove drops this value rather than the element at that
            // index. Row 2, column 4 is hour 16.
            Integer hour = row * COLUMNS + column;
            if (!selects.remove(hour)) {
                selects.add(hour);
                Collections.sort(selects);
            }
            invalidate();
            if (listener != null) {
                // Sent after every tap, whether the hour was added or removed.
                listener.selectChange(new ArrayList<>(selects));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Laid out wrap_content, the grid is as wide as its box allows and its rows are 36dp each; a size the layout gives wins. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // getDefaultSize takes the full offered width under both AT_MOST and EXACTLY, so the 288dp
        // width is used only when the width is unconstrained. resolveSize caps the 144dp height at
        // an AT_MOST limit.
        setMeasuredDimension(getDefaultSize((int) (COLUMNS * 48 * density), widthMeasureSpec), resolveSize((int) (ROWS * 36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        for (int hour = 0; hour < COLUMNS * ROWS; hour++) {
            float left = (hour % COLUMNS) * cellWidth;
            float top = (hour / COLUMNS) * cellHeight;
            boolean selected = selects.contains(hour);
            cellPaint.setColor(selected ? Color.parseColor("#FF6200") : Color.parseColor("#F7F7F7"));
            canvas.drawRect(left + 1, top + 1, left + cellWidth - 1, top + cellHeight - 1, cellPaint);
            textPaint.setColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            // Shifting by half of ascent plus descent puts the text's vertical middle on the
            // cell's centre.
            float baseline = top + cellHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            // Hour 9 is drawn as 09:00.
            canvas.drawText(String.format("%02d:00", hour), left + cellWidth / 2, baseline, textPaint);
        }
    }
}
