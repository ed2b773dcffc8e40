/*
 * A text view that centers its compound drawable together with its text, and reports a fixed
 * default size. onDraw shifts the canvas so that a left drawable plus the text sit centered across
 * the width, or a top drawable plus the text sit centered down the height. onMeasure resolves a
 * width of one third of the display width and a height of 40 dp against the parent's measure
 * specs.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.utils.DisplayUtils;

public class TextDrawable extends AppCompatTextView {

    /**
     * Computed once per instance from element 0 of DisplayUtils.getWidthHeight. The field
     * initializer runs after the superclass constructor, so getContext is already set.
     */
    int oneThirdWidth = DisplayUtils.getWidthHeight(getContext())[0]/3;

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * EXACTLY takes the parent's size, and UNSPECIFIED keeps the wanted size. AT_MOST caps the
     * wanted size: wanted 360 with a limit of 300 gives 300.
     */
    public int resolveDimension(int size, int measureSpec){
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        switch (specMode){
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            default:
                result = size;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Drawable[] drawable = getCompoundDrawables();
        if (drawable != null) {
            Drawable left = drawable[0];
            if (left != null){
                float textWidth = getPaint().measureText(getText().toString());
                float drawablePadding = getCompoundDrawablePadding();
                float drawableWidth = left.getIntrinsicWidth();
                float bodyWidth = textWidth + drawablePadding + drawableWidth;
                // Example: a width of 400, text of 100, padding of 8 and a drawable of 24 give a
                // body of 132 and a shift of 134. A top drawable is checked only when there is no
                // left one.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }else {
                Drawable top = drawable[1];
                if (top != null) {
                    Rect rect = new Rect();
                    getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
                    float textHeight = rect.height();
                    float drawablePadding = getCompoundDrawablePadding();
                    float drawableHeight = top.getIntrinsicHeight();
                    float bodyHeight = textHeight + drawablePadding + drawableHeight;
                    canvas.translate(0, (getHeight() - bodyHeight) / 2);
                }
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The sizes from super.onMeasure are replaced. An exact size from the parent still wins,
        // while an AT_MOST spec caps these defaults.
        setMeasuredDimension(resolveDimension(oneThirdWidth, widthMeasureSpec),
                resolveDimension(DisplayUtils.dip2px(getContext(), 40.0F), heightMeasureSpec));
    }
}
