/*
 * A ViewGroup that creates one child per adapter item and flows the children in rows. onMeasure
 * and onLayout walk the children with the same wrap rule, so the height reported while measuring
 * matches where the children are laid out. The gash is added after each tab and between rows.
 */
package com.solvator.basiclib.widget.autowraptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its tabs out left to right and wraps to a new row when a row is full. The gash is the gap
 * between tabs, between rows and inside a row.
 */
public class AutoWrapTabView extends ViewGroup {

    public enum GashTYpe {
        VERTICAL
    }

    private int gash;
    private AutoWrapAdapter<?> adapter;

    public AutoWrapTabView(Context context) {
        this(context, null);
    }

    public AutoWrapTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGash(GashTYpe type, int gash) {
        this.gash = gash;
        // The new gap takes effect through requestLayout, which runs measure and layout again.
        requestLayout();
    }

    public void setAdapter(AutoWrapAdapter<?> adapter) {
        this.adapter = adapter;
        buildView();
    }

    /** Creates the tab views again from the adapter. */
    public void buildView() {
        // The children are rebuilt from scratch, so this must be called again after the adapter's
        // data changes; a null adapter leaves the view empty.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tab wraps only when its row already holds a tab, so a tab wider than the row still
            // gets a row of its own. Example: with width 300, gash 10 and tabs 120 wide, the
            // second tab starts at 130, while the third would end at 380 and so moves to the next
            // row.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + gash;
                x = 0;
                rowHeight = 0;
            }
            x += w + gash;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added without a trailing gap, and then the padding is added.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + gash;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + gash;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
