/*
 * Shifts the whole drawing of a TextView sideways so that its left compound drawable and its text
 * sit centred together across the view's width.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** a TextView whose left drawable and text are centered together */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Adds the single-line text width, the drawable's width and the padding between them.
            // At width 300, content 100 and left padding 10, the canvas moves right by 90.
            float content = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Saving and restoring keep the shift from affecting any drawing done after this
            // view's own.
            canvas.save();
            canvas.translate((getWidth() - content) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
