package com.solvator.basiclib.widget.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** a separator line; its color comes from the layout's background */
public class DividerLine extends View {

    public DividerLine(Context context) {
        super(context);
    }

    public DividerLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** the line takes the color of a color resource */
    public void setColor(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
