/*
 * A FrameLayout that sets its own elevation to 4 dp when created, converted through the display
 * density, for example 12 px at density 3.0.
 */
package com.solvator.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** a frame drawn with an elevation shadow */
public class FpShadowLayout extends FrameLayout {

    public FpShadowLayout(Context context) {
        this(context, null);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(getResources().getDisplayMetrics().density * 4);
    }
}
