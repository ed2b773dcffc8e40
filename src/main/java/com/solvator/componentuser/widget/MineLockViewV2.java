/*
 * Variant of the lock row that keeps a separate Path for each child after the first and paints on
 * a light grey background. onLayout rebuilds that list. Each middle child gets a short vertical
 * divider at its left edge, inset 5 dp at the top and bottom. The last child gets a closed
 * outline: its left edge with a notch pointing left into the previous cell, plus its bottom and
 * right edges. onDraw fills that outline white and strokes the other paths. The first cell built
 * by addTextItems is a FrameLayout holding a centered TextView with left gravity, instead of a
 * plain TextView.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;
import com.solvator.componentuser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 解锁 view
 */
public class MineLockViewV2 extends LinearLayout {

    /**
     * Rebuilt on each layout: entry k belongs to child k+1, and onDraw treats the last entry as
     * the filled shape.
     */
    private List<Path> paths;

    private Paint linePaint, fillPaint;

    private void initPaint(@NonNull Context context) {
        linePaint = new Paint();
        linePaint.setColor(ResUtils.getColor(R.color.color_ebecf2));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        // The width is 2 raw pixels, not dp, so the divider's thickness does not scale with screen
        // density.
        linePaint.setStrokeWidth(2);

        fillPaint = new Paint();
        fillPaint.setColor(ResUtils.getColor(android.R.color.white));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public MineLockViewV2(@NonNull Context context) {
        this(context, null);
    }

    public MineLockViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLockViewV2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paths = new ArrayList<>();

        setBackgroundColor(ResUtils.getColor(R.color.color_f8f8f8));
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With two children, the only path is the last cell's outline, so only the fill is drawn;
        // with one child or none, the list is empty.
        for (int i = 0; i < paths.size(); i++) {
            if (i != paths.size() - 1) {
                canvas.drawPath(paths.get(i), linePaint);
            } else {
                canvas.drawPath(paths.get(i), fillPaint);
            }
        }
        super.onDraw(canvas);
    }

    public void addTextItems(int count) {
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                // The wrapper takes weight 1 so it gets the same share of width as the other
                // cells. To reach the TextView, callers must look inside getChildAt(0).
                FrameLayout layout = new FrameLayout(getContext());
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.gravity = Gravity.CENTER_VERTICAL;
                layout.setLayoutParams(params);

                TextView tv = new TextView(getContext());
                // The text block wraps its content and is centered in the frame, while its lines
                // align left. No text size is set here, unlike createTextView.
                tv.setGravity(Gravity.LEFT);
                tv.setLineSpacing(dpToPx(getContext(), 10), 1);

                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.CENTER;
                tv.setLayoutParams(params2);

                layout.addView(tv);

                addView(layout);
            } else {
                addView(createTextView(getContext()));
            }
        }
    }

    /**
     * Adds only centered cells, with no FrameLayout first cell, so it suits extending a row that
     * addTextItems already started.
     */
    public void appendTextItems(int count) {
        for (int i = 0; i < count; i++) {
            addView(createTextView(getContext()));
        }
    }

    public TextView createTextView(@NonNull Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setLineSpacing(dpToPx(getContext(), 10), 1);
        tv.setTextSize(12);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);
        return tv;
    }

    /**
     * Same setup as createTextView but returns a DrawableCenterTextView; the caller adds it to the
     * row.
     */
    public DrawableCenterTextView createCenterTextView(@NonNull Context context) {
        DrawableCenterTextView tv = new DrawableCenterTextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setLineSpacing(dpToPx(getContext(), 10), 1);
        tv.setTextSize(12);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);
        return tv;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Clearing first stops repeated layout passes from piling up stale paths.
        paths.clear();
        final int rightMargin = dpToPx(getContext(), 5);
        for (int i = 1; i < getChildCount(); i++) {
            Path path = new Path();
            View child = getChildAt(i);
            if (i == getChildCount() - 1) {
                //最后一个加个锁的 noti
                int pathHeight = child.getMeasuredHeight() / 2 - rightMargin * 2;
                path.moveTo(child.getLeft(), child.getTop());
                path.lineTo(child.getLeft(), child.getTop() + pathHeight);
                // Subtracting moves the notch tip left of the child into the previous cell; the
                // parent's canvas draws it without clipping to the child.
                path.lineTo(child.getLeft() - rightMargin, child.getTop() + pathHeight + rightMargin);
                path.lineTo(child.getLeft(), child.getTop() + pathHeight + rightMargin * 2);
                path.lineTo(child.getLeft(), child.getBottom());
                path.lineTo(child.getRight(), child.getBottom());
                path.lineTo(child.getRight(), child.getTop());
                path.close();
            } else {
                // Middle children get only a divider along their left edge, shortened by 5 dp at
                // each end.
                path.moveTo(child.getLeft(), child.getTop() + rightMargin);
                path.lineTo(child.getLeft(), child.getBottom() - rightMargin);
            }
            paths.add(path);
        }
    }
}
