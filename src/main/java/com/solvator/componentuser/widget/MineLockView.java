/*
 * Horizontal row of equal-width text cells with one shared outline path drawn over them. Callers
 * add cells with addTextItems or appendTextItems, or build their own with the create methods.
 * onLayout rebuilds the path from the children's final bounds, and onDraw strokes it. Only the
 * last child contributes a line: a vertical stroke down its left edge with a small notch pointing
 * right at its middle. setWillNotDraw(false) in the constructor is what lets onDraw run for this
 * layout.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;
import com.solvator.componentuser.R;

/**
 * 解锁 view
 */
public class MineLockView extends LinearLayout {

    /**
     * One path is reused for every layout pass and reset at the start of onLayout, so it only ever
     * holds the latest outline.
     */
    private Path path;

    private Paint paint;

    private void initPaint(@NonNull Context context) {
        paint = new Paint();
        paint.setColor(ResUtils.getColor(R.color.color_e4e5ea));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is half the pixel width of 1 dp, giving a hairline divider.
        paint.setStrokeWidth(DisplayUtils.dip2px(context, (float) 1.0) / 2);
        path = new Path();
    }

    public MineLockView(@NonNull Context context) {
        this(context, null);
    }

    public MineLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLockView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75
     * + 0.5 = 14.25, which becomes 14.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is drawn after the view's own drawing, using the bounds captured in the last
        // onLayout; before the first layout the path is empty.
        canvas.drawPath(path, paint);
    }

    /**
     * The first cell of this call is left-aligned with 20 dp of left padding, and the rest are
     * centered. A count of zero or less adds nothing.
     */
    public void addTextItems(int count) {
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                TextView tv = createTextView(getContext());
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tv.setPadding(DisplayUtils.dip2px(getContext(), 20), 0, 0, 0);
                addView(tv);
            } else {
                addView(createTextView(getContext()));
            }
        }
    }

    /**
     * Builds the same cells as addTextItems. In both methods i == 0 means the first cell of this
     * call, so calling either on a row that already has children puts a left-aligned cell in the
     * middle.
     */
    public void appendTextItems(int count) {
        for (int i = 0; i < count; i++) {
            TextView view = createTextView(getContext());
            if (i == 0) {
                view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                view.setPadding(DisplayUtils.dip2px(getContext(), 20), 0, 0, 0);
            }
            addView(view);
        }
    }

    public TextView createTextView(@NonNull Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // The extra line spacing comes in pixels from a dimension resource, with the multiplier
        // left at 1.
        tv.setLineSpacing(ResUtils.getDimensionPixelOffset2(R.dimen.y20), 1);
        tv.setTextSize(12);
        // MATCH_PARENT width with weight 1 makes every cell share the row width equally inside the
        // horizontal LinearLayout.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);
        // The font is loaded from assets on each call; Typeface.createFromAsset throws if the file
        // is absent.
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf"));
        return tv;
    }

    /**
     * Like createTextView, but builds a DrawableCenterTextView with larger extra line spacing and
     * no asset font. The caller must add it to the row.
     */
    public DrawableCenterTextView createCenterTextView(@NonNull Context context) {
        DrawableCenterTextView tv = new DrawableCenterTextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setLineSpacing(ResUtils.getDimensionPixelOffset2(R.dimen.y30), 1);
        tv.setTextSize(12);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);
        return tv;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A 5 dp size used for the depth of the notch and for its inset from the cell's middle.
        final int rightMargin = dpToPx(getContext(), 5);
        path.reset();
        // Starting at 1 and acting only on the last index means a row with zero or one child gets
        // an empty path.
        for (int i = 1; i < getChildCount(); i++) {
            // This local is the same object as the field.
            Path path = this.path;
            View child = getChildAt(i);
            if (i == getChildCount() - 1) {
                //最后一个加个锁的 noti
                int pathHeight = child.getMeasuredHeight() / 2 - rightMargin;
                path.moveTo(child.getLeft(), child.getTop());
                path.lineTo(child.getLeft(), child.getTop() + pathHeight);
                path.lineTo(child.getLeft() + rightMargin, child.getTop() + pathHeight + rightMargin);
                path.lineTo(child.getLeft(), child.getTop() + pathHeight + rightMargin * 2);
                path.lineTo(child.getLeft(), child.getBottom());
            }
        }
    }
}
